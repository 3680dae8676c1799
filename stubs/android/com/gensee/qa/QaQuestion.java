/*
 * Stand-in for the Gensee live-class SDK class com.gensee.qa.QaQuestion, which no registry
 * serves: one question asked in a room, with its answers.
 */
package com.gensee.qa;

import java.util.ArrayList;
import java.util.List;

public class QaQuestion {

    private final String id;
    private final String ownerName;
    private final String content;
    private final List answers = new ArrayList();

    public QaQuestion(String id, String ownerName, String content) {
        this.id = id;
        this.ownerName = ownerName;
        this.content = content;
    }

    public String getStrQuestionId() {
        return id;
    }

    public String getStrQuestionOwnerName() {
        return ownerName;
    }

    public String getStrQuestionContent() {
        return content;
    }

    /** The answers, as QaAnswer elements. */
    public List getQaAnswerList() {
        return answers;
    }
}
