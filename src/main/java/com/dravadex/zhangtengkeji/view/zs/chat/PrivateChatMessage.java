package com.dravadex.zhangtengkeji.view.zs.chat;

/**
 * A private chat message: a chat message with the ids of its sender and receiver. It is a
 * PublicChatMessage so that a private message received can also be listed in the room's chat.
 */
public class PrivateChatMessage extends PublicChatMessage {

    private long sendUserId;
    private long receiveUserId;

    public long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
}
