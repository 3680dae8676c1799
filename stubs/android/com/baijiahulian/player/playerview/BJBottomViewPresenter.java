/*
 * Stand-in for Baijiayun's bottom bar presenter
 * (com.baijiahulian.player.playerview.BJBottomViewPresenter), which no registry serves: it holds the
 * player's bottom view.
 */
package com.baijiahulian.player.playerview;

import android.view.View;

public class BJBottomViewPresenter {

    private final View view;

    public BJBottomViewPresenter(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
