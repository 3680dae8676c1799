/*
 * A bottom-aligned, single-choice wheel picker of strings that preselects the given index, shows
 * no divider lines and does not loop. It fades and slides in when shown, and it registers itself
 * as its own wheel listener.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import java.util.List;

public class CustomPicker extends SinglePicker<String> implements OnSingleWheelListener {

    public CustomPicker(Activity activity, List<String> list, int selctedPsoition) {
        super(activity, list);
        // selctedPsoition is an index into list.
        setSelectedIndex(selctedPsoition);

        setLineConfig(new LineConfig(0.06f));
        setOnSingleWheelListener(this);

        setOffset(1);

        setGravity(Gravity.BOTTOM);
        setWheelModeEnable(true);
        setLineVisible(false);
        setSelectedTextColor(Color.BLACK);
        setCanLinkage(false);//滚轮不联动效果
        setCanLoop(false);//滚轮不循环滚动

    }

    @Override
    protected void showAfter() {
        // Runs a fade from transparent to opaque and a slide up from 300 px below at the same
        // time, over 100 ms. The accelerate interpolator makes the motion speed up toward its end.
        View rootView = getRootView();
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator oa = ObjectAnimator.ofFloat(rootView, "alpha", 0F, 1.0f);
        ObjectAnimator trY = ObjectAnimator.ofFloat(rootView, "translationY", 300, 0f);
        as.playTogether(oa, trY);
        as.setDuration(100);
        as.setInterpolator(new AccelerateInterpolator());
        as.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onSubmit() {
        super.onSubmit();

    }

    @Override
    public void onWheeled(int index, String item) {

    }

    @Override
    protected void onCancel() {
        super.onCancel();
    }

}
