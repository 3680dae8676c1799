/* Stand-in for LQRRecyclerView (com.lqr.recyclerview), which no registry here serves: a support
 * RecyclerView that installs its own one-column GridLayoutManager, forwards scroll events to an
 * extension listener and can bring a row to the top. Written from the project's callers only. */
package com.lqr.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LQRRecyclerView extends RecyclerView {

    public interface OnScrollListenerExtension {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    private OnScrollListenerExtension scrollListenerExtension;

    public LQRRecyclerView(Context context) {
        this(context, null);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 1));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListenerExtension != null) {
                    scrollListenerExtension.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollListenerExtension != null) {
                    scrollListenerExtension.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setOnScrollListenerExtension(OnScrollListenerExtension listener) {
        scrollListenerExtension = listener;
    }

    /** Scrolls so that the row at position is the first one shown. */
    public void moveToPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }
}
