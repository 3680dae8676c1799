package com.gensee.rtdemo.card;

/**
 * 答题卡结果: as the room publishes it (IVoteCallBack.onCardResultPublish). i1 is the card's
 * index, ints the positions of the right items, ints1 how many people chose each item, in item
 * order.
 */
public class CardAnswerBean {

    private int i1;
    private int[] ints;
    private int[] ints1;

    public int getI1() {
        return i1;
    }

    public void setI1(int i1) {
        this.i1 = i1;
    }

    public int[] getInts() {
        return ints;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public int[] getInts1() {
        return ints1;
    }

    public void setInts1(int[] ints1) {
        this.ints1 = ints1;
    }
}
