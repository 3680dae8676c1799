/*
 * View contract for a question detail screen. Its callbacks report a favorite or comment at a list
 * position, and the Init variants also pass the second-level answer entry involved.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.net.response.bean.OneAnswersBean;

public interface QaDetailComponent {
    interface View{
        void update2AddFavorite(int position);

        void update2AddFavoriteInit(int position,OneAnswersBean.DataBean.TwoAnswersBean childbean);

        void update2AddComment(int position,OneAnswersBean.DataBean mAnswerBean);

        void update2AddCommentInit(int finalPosition,OneAnswersBean.DataBean.TwoAnswersBean child);

    }
}
