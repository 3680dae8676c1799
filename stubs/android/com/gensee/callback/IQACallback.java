/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.IQACallback, which no registry
 * serves: the question-and-answer events of a room.
 */
package com.gensee.callback;

import com.gensee.qa.QaQuestion;

public interface IQACallback {

    void onQaSettingUpdate(boolean autoDispatch, boolean autoPublish, boolean qaEnable);

    void onQaQuestion(QaQuestion question, int state);

    void onQaJoinConfirm(int result);
}
