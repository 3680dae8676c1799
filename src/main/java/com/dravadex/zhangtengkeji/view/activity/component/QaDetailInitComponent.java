/*
 * View callbacks that report an added comment at a list position, with or without the new answer
 * entry.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.net.response.bean.TwoAnswersBean;

public interface QaDetailInitComponent {
    interface View{

        void update2AddCommentInit(int position, TwoAnswersBean.DataBean newAnswersBean);

        void update2AddComment(int position);
    }
}
