/*
 * Stand-in for Baijiayun's centre overlay presenter
 * (com.baijiahulian.player.playerview.BJCenterViewPresenter), which no registry serves: it holds the
 * player's centre view.
 */
package com.baijiahulian.player.playerview;

import android.view.View;

public class BJCenterViewPresenter {

    private final View view;

    public BJCenterViewPresenter(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
