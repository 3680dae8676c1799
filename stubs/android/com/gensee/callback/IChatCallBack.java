/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.IChatCallBack, which no registry
 * serves: the chat events of a room.
 */
package com.gensee.callback;

import com.gensee.entity.ChatMsg;

public interface IChatCallBack {

    void onChatMessage(ChatMsg msg);

    void onChatJoinConfirm(boolean result);

    void onChatEnable(boolean enable);

    void onChatCensor(long censorId, String content);
}
