/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.IVoteCallBack, which no registry
 * serves: the vote and answer-card events of a room.
 */
package com.gensee.callback;

import com.gensee.card.Card;
import com.gensee.vote.VoteGroup;

public interface IVoteCallBack {

    void onVoteJoinConfirm(boolean result);

    void onVoteAdd(VoteGroup group);

    void onVoteDel(VoteGroup group);

    void onVotePublish(VoteGroup group);

    void onVotePublishResult(VoteGroup group);

    void onVoteSubmit(VoteGroup group);

    void onVoteDeadline(VoteGroup group);

    void onVotePostUrl(String url, long userId);

    void onCardPublish(Card card);

    void onCardResultPublish(int id, int index, int[] answers, int[] counts);

    void onCardSubmit(long userId, int[] answer);

    void onCardEnd();
}
