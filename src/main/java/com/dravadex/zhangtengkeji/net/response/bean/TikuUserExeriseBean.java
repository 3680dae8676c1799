/*
 * Gathers one exercise record and its answers, with an optional batch and batch-topic list, into
 * one object filled through setters before submission.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserBatchTopicNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;

import java.util.List;

/**
 * 一次待同步的做题记录：练习、作答、以及(章节/随机练习时)批次和批次题目。提交时整体转成 json。
 */
public class TikuUserExeriseBean {

    /**
     * All four types come from the database bean package, so this class only groups them.
     */
    private TikuUserExerciseNet tikuUserExercise;//练习
    private List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerList;//作答
    /**
     * The batch fields can stay null for exercise kinds that have no batch, so code reading them
     * must allow for null.
     */
    private TikuUserBatchNet tikuUserBatch;//批次
    private List<TikuUserBatchTopicNet> tikuUserBatchTopicList;//批次题目

    public TikuUserExerciseNet getTikuUserExercise() {
        return tikuUserExercise;
    }

    public void setTikuUserExercise(TikuUserExerciseNet tikuUserExercise) {
        this.tikuUserExercise = tikuUserExercise;
    }

    public List<TikuUserExerciseAnswerNet> getTikuUserExerciseAnswerList() {
        return tikuUserExerciseAnswerList;
    }

    /**
     * Each list setter stores the caller's list itself, not a copy, so changes made to it after
     * the call show up here.
     */
    public void setTikuUserExerciseAnswerList(List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerList) {
        this.tikuUserExerciseAnswerList = tikuUserExerciseAnswerList;
    }

    public TikuUserBatchNet getTikuUserBatch() {
        return tikuUserBatch;
    }

    public void setTikuUserBatch(TikuUserBatchNet tikuUserBatch) {
        this.tikuUserBatch = tikuUserBatch;
    }

    public List<TikuUserBatchTopicNet> getTikuUserBatchTopicList() {
        return tikuUserBatchTopicList;
    }

    public void setTikuUserBatchTopicList(List<TikuUserBatchTopicNet> tikuUserBatchTopicList) {
        this.tikuUserBatchTopicList = tikuUserBatchTopicList;
    }
}
