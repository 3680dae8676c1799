/*
 * Shows a list of image URLs as a single horizontal row of fixed-size rounded thumbnails, loaded
 * with Glide, inside this vertical LinearLayout. Each setList call rebuilds the row. Click and
 * long-click callbacks report the index of the tapped image, but only images built while
 * canSetClick was true get handlers, so setCanSetClick must come before setList. The listener
 * fields are read at tap time, so they may be set before or after setList.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.zhangtengkeji.config.GlideApp;

import java.util.List;

public class MultiHorizontalImageViews extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Read only while images are built, so changing it later does not affect images already shown.
     */
    private boolean canSetClick;


    /**
     * This is the right margin after each thumbnail: 3dp converted to pixels once per instance.
     */
    private int pxImagePadding = DensityUtil.dip2px(getContext(), 3);

    private List<String> imagesList;

    public MultiHorizontalImageViews(Context context) {
        super(context);
    }

    public MultiHorizontalImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSetClick(boolean canSetClick) {
        this.canSetClick = canSetClick;
    }

    public void setOnItemLongClickListener (OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null list is rejected. An empty list still removes the old images and adds an empty row.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        // The list is kept by reference and read by index when each image is built.
        imagesList = lists;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Removing the old children first makes repeated setList calls replace the row instead of
        // stacking new rows.
        removeAllViews();
        int allCount = imagesList.size();
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setOrientation(HORIZONTAL);
        // All images go into one row with no wrapping, so many images can run past the view's
        // width.
        for (int i = 0; i < allCount; i++) {
            linearLayout.addView(createImageView(i));
        }
        addView(linearLayout);
    }

    @SuppressLint("NewApi")
    private ImageView createImageView(final int position) {

        String photoInfo = imagesList.get(position);
        RoundedImageView imageView = new RoundedImageView(getContext());
        // Each thumbnail is 112 by 75 dp. On a 2x screen, each slot takes about 224 px plus a 6 px
        // margin in width.
        int width = DensityUtil.dip2px(getContext(), 112);
        int height = DensityUtil.dip2px(getContext(), 75);
        LayoutParams morePara = new LayoutParams(width, height);
        morePara.setMargins(0, 0, pxImagePadding, 0);

        imageView.setAdjustViewBounds(true);
        imageView.setCornerRadius(DensityUtil.dip2px(getContext(), 5));
        imageView.setLayoutParams(morePara);
        imageView.setTransitionName("sharedView");
        if (canSetClick) {
            imageView.setOnClickListener(new ImageOnClickListener(position));
            imageView.setOnLongClickListener(new ImageOnLongClickListener(position));
        }
        // Glide loads each URL into the thumbnail and centre-crops it to the fixed 112 by 75 dp
        // box.
        GlideApp.with(getContext())
            .load(photoInfo)
            .centerCrop()
            .into(imageView);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Each wrapper keeps the index its image had when built, which refers to the list from the
     * latest setList.
     */
    private class ImageOnLongClickListener implements OnLongClickListener {
        private int position;

        public ImageOnLongClickListener(int position) {
            this.position = position;
        }

        /**
         * Returning true consumes the long press even when no listener is set, so no click follows
         * it.
         */
        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, position);
            }
            return true;
        }
    }

    private class ImageOnClickListener implements View.OnClickListener {

        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The listener is read at tap time, so one set after setList still receives the click.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
        }
    }
}
