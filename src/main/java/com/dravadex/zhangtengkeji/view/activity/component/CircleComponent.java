/*
 * Defines the contract between a question-list screen and its presenter. Presenter receives
 * actions such as deleting, favoriting, commenting and tagging, and View declares the update2
 * callbacks that apply their results to the displayed list.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.net.response.bean.QaClassifiesBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaListBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaTagBean;

import java.util.List;

public interface CircleComponent {
    interface View{
        /**
         * Receives the loaded entries together with a separate allcount value and a type flag,
         * whose meanings are left to the implementations.
         */
        void update2loadData(long allcount,List<QaListBean.DataBean> dataBeanList, int type);

        void update2DeleteCircle(int circlePosition, int commentPosition);

        void update2DeleteComment(int circlePosition,String commentId);

        void update2DeleteFavort(int circlePosition, String favortId);

        void update2AddFavorite(int circlePosition);

        void update2AddTags(QaClassifiesBean.DataBean.QcListBean currentQcListBean, QaTagBean.DataBean dataBean, int position, int type);
    }
    interface Presenter{

        /**
         * questionId names the entry to act on, while position is its index in the displayed list.
         */
        void deleteCircle(int questionId, int position);

        void deleteComment(int position, String commentId);

        void deleteFavort(int position, String favortId);

        void addFavort(int questionId);

        void addComment(int questionId,int currentUserId,int position, String content);

        void addTags(int circlePosition);
    }
}
