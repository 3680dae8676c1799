package com.dravadex.zhangtengkeji.view.widget.pageRecyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;

/**
 * A horizontally paged grid: each page as wide as the view holds rows x columns items in
 * reading order (left to right, then down), with the page margin on its left and right. A swipe
 * turns one page and always comes to rest on a whole page; the indicator, if any, shows the
 * current page.
 */
public class PageRecyclerView extends RecyclerView {

    private int mRows = 1;
    private int mColumns = 1;
    private int mPageMargin;
    private PageIndicatorView mIndicator;

    /** How far the content has been scrolled horizontally, in px. */
    private int mScrollX;
    private int mCurrentPage;
    private final int mMinFlingVelocity;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(new GridLayoutManager(context, mRows, GridLayoutManager.HORIZONTAL, false));
    }

    /**
     * Rows and columns of one page.
     */
    public void setPageSize(int rows, int columns) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        setLayoutManager(new GridLayoutManager(getContext(), mRows, GridLayoutManager.HORIZONTAL, false));
    }

    /**
     * Space in px left and right of each page's items.
     */
    public void setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
    }

    /**
     * The dots that show the current page, with dotMargin dp on each side of a dot.
     */
    public void setIndicator(PageIndicatorView indicator, int dotMargin) {
        mIndicator = indicator;
        mIndicator.setDotMargin((int) (dotMargin * getResources().getDisplayMetrics().density + 0.5f));
        updateIndicator();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        mScrollX = 0;
        mCurrentPage = 0;
        updateIndicator();
    }

    private int getPageCount() {
        Adapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount() / (mRows * mColumns);
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.initIndicator(getPageCount());
            mIndicator.setSelectedPage(mCurrentPage);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && getAdapter() != null) {
            // Item widths come from the page width: bind again, back on the first page.
            post(new Runnable() {
                @Override
                public void run() {
                    mScrollX = 0;
                    mCurrentPage = 0;
                    scrollToPosition(0);
                    getAdapter().notifyDataSetChanged();
                    updateIndicator();
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mScrollX += dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int width = getWidth();
        if (state != SCROLL_STATE_IDLE || width <= 0) {
            return;
        }
        int target = clampPage(Math.round((float) mScrollX / width));
        int distance = target * width - mScrollX;
        if (distance != 0) {
            smoothScrollBy(distance, 0);
        } else if (target != mCurrentPage) {
            mCurrentPage = target;
            if (mIndicator != null) {
                mIndicator.setSelectedPage(mCurrentPage);
            }
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int width = getWidth();
        if (width <= 0 || Math.abs(velocityX) < mMinFlingVelocity) {
            return false;
        }
        int page = (int) Math.floor((float) mScrollX / width);
        int target = clampPage(velocityX > 0 ? page + 1 : page);
        smoothScrollBy(target * width - mScrollX, 0);
        return true;
    }

    private int clampPage(int page) {
        return Math.max(0, Math.min(Math.max(0, getPageCount() - 1), page));
    }

    /**
     * Makes and binds the item views through the CallBack.
     */
    public interface CallBack {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        void onItemClickListener(View view, int position);

        void onItemLongClickListener(View view, int position);
    }

    /**
     * Lays dataList out page by page. Positions given to the CallBack are indexes in dataList;
     * the cells that fill up the last page stay empty.
     */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<?> mDataList;
        private final CallBack mCallBack;

        public PageAdapter(List<?> dataList, CallBack callBack) {
            mDataList = dataList;
            mCallBack = callBack;
        }

        private int getDataCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public int getItemCount() {
            int pageSize = mRows * mColumns;
            int pages = (getDataCount() + pageSize - 1) / pageSize;
            return pages * pageSize;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mCallBack.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int pageSize = mRows * mColumns;
            int page = position / pageSize;
            int indexInPage = position % pageSize;
            // The horizontal grid fills each column top to bottom; the data goes row by row.
            int row = indexInPage % mRows;
            int column = indexInPage / mRows;
            final int dataIndex = page * pageSize + row * mColumns + column;

            setItemWidth(holder.itemView, column);
            if (dataIndex < getDataCount()) {
                holder.itemView.setVisibility(View.VISIBLE);
                mCallBack.onBindViewHolder(holder, dataIndex);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onItemClickListener(v, dataIndex);
                    }
                });
                holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.onItemLongClickListener(v, dataIndex);
                        return true;
                    }
                });
            } else {
                holder.itemView.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                holder.itemView.setClickable(false);
                holder.itemView.setLongClickable(false);
            }
        }

        /**
         * Splits the page width less its margins evenly between the columns; the first column
         * also carries the left page margin and the last the right one (plus any rounding rest).
         */
        private void setItemWidth(View itemView, int column) {
            int pageWidth = getLayoutManager() != null && getLayoutManager().getWidth() > 0
                    ? getLayoutManager().getWidth() : getWidth();
            int contentWidth = Math.max(0, pageWidth - 2 * mPageMargin);
            int itemWidth = contentWidth / mColumns;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            GridLayoutManager.LayoutParams lp = params instanceof GridLayoutManager.LayoutParams
                    ? (GridLayoutManager.LayoutParams) params
                    : new GridLayoutManager.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = itemWidth;
            lp.leftMargin = column == 0 ? mPageMargin : 0;
            lp.rightMargin = column == mColumns - 1
                    ? mPageMargin + contentWidth - itemWidth * mColumns : 0;
            itemView.setLayoutParams(lp);
        }
    }
}
