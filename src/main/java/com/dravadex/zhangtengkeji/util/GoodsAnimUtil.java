package com.dravadex.zhangtengkeji.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * "Add to cart" animation: a picture of the tapped view flies from it to the cart view, or, with
 * no target, shrinks away in place. When it ends the picture is removed and the listener set last
 * is told.
 */
public class GoodsAnimUtil {

    private static final long DURATION = 500;

    private static OnEndAnimListener mOnEndAnimListener;

    public interface OnEndAnimListener {
        void onEndAnim();
    }

    /** One listener for all animations; the last one set replaces the one before. */
    public static void setOnEndAnimListener(OnEndAnimListener listener) {
        mOnEndAnimListener = listener;
    }

    public static void setAnim(Activity activity, View startView, View endView) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);

        int width = Math.max(startView.getWidth(), 1);
        int height = Math.max(startView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        startView.draw(new Canvas(bitmap));
        final ImageView flying = new ImageView(activity);
        flying.setImageBitmap(bitmap);
        root.addView(flying, new FrameLayout.LayoutParams(width, height));

        float startX = startLocation[0] - rootLocation[0];
        float startY = startLocation[1] - rootLocation[1];
        flying.setX(startX);
        flying.setY(startY);

        AnimatorSet set = new AnimatorSet();
        if (endView == null) {
            set.playTogether(
                    ObjectAnimator.ofFloat(flying, "scaleX", 1f, 0f),
                    ObjectAnimator.ofFloat(flying, "scaleY", 1f, 0f),
                    ObjectAnimator.ofFloat(flying, "alpha", 1f, 0f));
        } else {
            int[] endLocation = new int[2];
            endView.getLocationInWindow(endLocation);
            // Centre of the picture onto the centre of the target.
            float endX = endLocation[0] - rootLocation[0] + endView.getWidth() / 2f - width / 2f;
            float endY = endLocation[1] - rootLocation[1] + endView.getHeight() / 2f - height / 2f;
            set.playTogether(
                    ObjectAnimator.ofFloat(flying, "x", startX, endX),
                    ObjectAnimator.ofFloat(flying, "y", startY, endY),
                    ObjectAnimator.ofFloat(flying, "scaleX", 1f, 0.2f),
                    ObjectAnimator.ofFloat(flying, "scaleY", 1f, 0.2f));
        }
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(flying);
                if (mOnEndAnimListener != null) {
                    mOnEndAnimListener.onEndAnim();
                }
            }
        });
        set.start();
    }
}
