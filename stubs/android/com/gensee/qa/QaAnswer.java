/*
 * Stand-in for the Gensee live-class SDK class com.gensee.qa.QaAnswer, which no registry serves:
 * one answer to a room question.
 */
package com.gensee.qa;

public class QaAnswer {

    private final long ownerId;
    private final String ownerName;
    private final String content;

    public QaAnswer(long ownerId, String ownerName, String content) {
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.content = content;
    }

    public String getStrAnswerOwnerName() {
        return ownerName;
    }

    public long getLlAnswerOwnerId() {
        return ownerId;
    }

    public String getStrAnswerContent() {
        return content;
    }
}
