/*
 * Same as UserModeTwoFragment, except that getHeadViewId returns a different head layout.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import com.dravadex.zhangtengkeji.R;

public class UserModeThreeFragment extends UserModeTwoFragment{

    @Override protected int getHeadViewId() {
        return R.layout.fragment_user_mode3_head;
    }


}
