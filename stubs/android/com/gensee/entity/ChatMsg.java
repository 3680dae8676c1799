/*
 * Stand-in for the Gensee live-class SDK class com.gensee.entity.ChatMsg, which no registry
 * serves: one chat message. Type 0 is public chat, 2 is private chat. The sender setters are what
 * the stand-in RtSdk fills in when it delivers a message.
 */
package com.gensee.entity;

public class ChatMsg {

    private String id;
    private String content;
    private String richText;
    private long receiverId;
    private int chatMsgType;
    private long senderId;
    private String sender;
    private int senderRole;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public int getChatMsgType() {
        return chatMsgType;
    }

    public void setChatMsgType(int chatMsgType) {
        this.chatMsgType = chatMsgType;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public void setSenderRole(int senderRole) {
        this.senderRole = senderRole;
    }
}
