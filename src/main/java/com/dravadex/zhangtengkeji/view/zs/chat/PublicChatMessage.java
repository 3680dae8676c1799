package com.dravadex.zhangtengkeji.view.zs.chat;

/**
 * A chat message of the live room as shown in the chat list: its id (null for a message kept
 * only locally), sender name, plain text, rich (HTML) text and the time it was received or sent,
 * in milliseconds.
 */
public class PublicChatMessage {

    private String id;
    private String sendUserName;
    private String text;
    private String rich;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
