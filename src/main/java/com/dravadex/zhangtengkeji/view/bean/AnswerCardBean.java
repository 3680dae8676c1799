package com.dravadex.zhangtengkeji.view.bean;

import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.view.typeEnum.TopicType;

import java.util.List;

/**
 * One group of the answer card: the topics of one topic type. correctList, positionList and
 * markerList hold one entry per topic, in the same order; positionList holds each topic's pager
 * page. The lists start null and are filled by the caller. It travels between activities as JSON.
 */
public class AnswerCardBean {

    private TopicType topicType;
    private int currentPosition;
    private List<TikuUserExerciseAnswerNet> correctList;
    private List<Integer> positionList;
    private List<Boolean> markerList;
    private boolean selected;
    private boolean addDecoration;

    public TopicType getTopicType() {
        return topicType;
    }

    public void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public List<TikuUserExerciseAnswerNet> getCorrectList() {
        return correctList;
    }

    public void setCorrectList(List<TikuUserExerciseAnswerNet> correctList) {
        this.correctList = correctList;
    }

    public List<Integer> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<Integer> positionList) {
        this.positionList = positionList;
    }

    public List<Boolean> getMarkerList() {
        return markerList;
    }

    public void setMarkerList(List<Boolean> markerList) {
        this.markerList = markerList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddDecoration() {
        return addDecoration;
    }

    public void setAddDecoration(boolean addDecoration) {
        this.addDecoration = addDecoration;
    }
}
