package com.dravadex.zhangtengkeji.view.zs.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The private chats of the live room for the whole process: per other user's id, the messages
 * exchanged with that user in arrival order. A message whose id is already held in that chat is
 * not added again.
 */
public class PrivateChatManager {

    private static final PrivateChatManager INSTANCE = new PrivateChatManager();

    private final Map<Long, List<PrivateChatMessage>> mChats = new HashMap<>();

    private PrivateChatManager() {
    }

    public static PrivateChatManager getIns() {
        return INSTANCE;
    }

    public synchronized void addMsg(long userId, PrivateChatMessage msg) {
        if (msg == null) {
            return;
        }
        List<PrivateChatMessage> msgs = mChats.get(userId);
        if (msgs == null) {
            msgs = new ArrayList<>();
            mChats.put(userId, msgs);
        }
        String id = msg.getId();
        if (!TextUtils.isEmpty(id)) {
            for (PrivateChatMessage m : msgs) {
                if (id.equals(m.getId())) {
                    return;
                }
            }
        }
        msgs.add(msg);
    }

    /**
     * A copy of the messages of the chat with that user, oldest first; empty when there are none.
     */
    public synchronized List<PrivateChatMessage> getMsgs(long userId) {
        List<PrivateChatMessage> msgs = mChats.get(userId);
        return msgs == null ? new ArrayList<PrivateChatMessage>() : new ArrayList<>(msgs);
    }
}
