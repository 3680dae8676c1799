package com.dravadex.zhangtengkeji.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows image URLs one below the other, each as wide as the view with its own aspect ratio.
 * A click reports the image's index; the listener may be set before or after setList.
 */
public class MultiImageVerticalViews extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;

    private final int pxImagePadding = DensityUtil.dip2px(getContext(), 6);

    public MultiImageVerticalViews(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiImageVerticalViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the images; a null or empty list leaves the view empty.
     */
    public void setList(List<String> lists) {
        removeAllViews();
        if (lists == null) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            addView(createImageView(lists.get(i), i));
        }
    }

    @SuppressLint("NewApi")
    private ImageView createImageView(String url, final int position) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, pxImagePadding, 0, 0);
        imageView.setLayoutParams(lp);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The name the image pager's shared element transition looks for.
        imageView.setTransitionName("sharedView");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        Glide.with(getContext())
                .load(url)
                .into(imageView);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
