/*
 * Shows a right-anchored, full-height popup with two single-choice tag rows, a classification row
 * and a tag row, and reports the choices through three listener interfaces. The constructor
 * inflates the layout and binds its views. Callers fill the rows with setOneFlowData and
 * setTwoFlowData, then call showPop, which dims the activity window until dismissal restores it.
 * Each row keeps its chosen bean, its index and its checked TagView in fields, and a tag click
 * updates these and calls FilterSelect. query hands both beans and both indexes to FilterClick,
 * reset clears them after calling ResetListenr, and both then close the popup.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.QaClassifiesBean;
import com.dravadex.zhangtengkeji.net.response.bean.QaTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

public class BbsQaFilterPopWin {

    private PopupWindow mPopupwinow;
    @BindView(R.id.tv_query)
    TextView tv_query;
    private Activity mActivity;
    /**
     * The checked tag in the first row. It is kept non-clickable so a second tap cannot uncheck
     * it, and it is made clickable again when another tag is chosen.
     */
    TagView currentOneTagView;
    TagView currentTwoTagView;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    String ShowCourseType;
    //问问分类
    @BindView(R.id.tv_qc)
    TextView tv_qc;
    @BindView(R.id.filter_flow_list)
    TagFlowLayout filter_flow_list;
    @BindView(R.id.filter_flow_list_next)
    TagFlowLayout filter_flow_list_next;
    private FilterClick mFilterClick;
    private TagAdapter<QaClassifiesBean.DataBean.QcListBean> adapterOne;
    private TagAdapter<QaTagBean.DataBean> adapter;
    private QaClassifiesBean.DataBean.QcListBean qcListBean;
    private QaTagBean.DataBean addList;
    private FilterSelect mFilterSelect;
    private ResetListenr mResetData;
    /**
     * Indexes of the chosen entries in the first and second lists. They are passed to FilterClick
     * with the beans, and reset sets them back to 0.
     */
    private int pos1;
    private int pos2;

    public void setCurrentMode(String mode) {
        this.ShowCourseType = mode;
    }

    public void setQcViewVisibility(boolean isShow) {
        if (tv_qc != null) {
            tv_qc.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    public void setQcFlowViewVisibility(boolean isShow) {
        if (filter_flow_list != null) {
            filter_flow_list.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    public void setTagViewVisibility(boolean isShow) {
        if (tv_tag != null) {
            tv_tag.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    public void setTagViewText(String text) {
        if (tv_qc != null) {
            tv_qc.setText(text);
        }
    }

    public void setTagFlowViewVisibility(boolean isShow) {
        if (filter_flow_list_next != null) {
            filter_flow_list_next.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    public BbsQaFilterPopWin(final Activity activity) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.bbs_qa_filter_popwin, null);
        mPopupwinow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background together with outside touch lets a tap outside the popup close it.
        // The last constructor argument makes the popup focusable.
        mPopupwinow.setBackgroundDrawable(new BitmapDrawable());
        mPopupwinow.setOutsideTouchable(true);
        ButterKnife.bind(this, view);
        // Undoes the 0.9 dimming that showPop applies, whichever way the popup is closed.
        mPopupwinow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    public void setData() {

    }

    public void showPop() {
        View decorView = mActivity.getWindow().getDecorView();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();

        mPopupwinow.setAnimationStyle(R.style.PopupAnimation);
        // Right gravity with zero offsets pins the popup to the right edge, and the MATCH_PARENT
        // height from the constructor makes it span the window height.
        mPopupwinow.showAtLocation(decorView, Gravity.RIGHT, 0, 0);
        // Lowers the activity window's alpha to 0.9 while the popup is shown.
        lp.alpha = 0.9f;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Fills the classification row and preselects index pos, which must be a valid index of a
     * non-empty list. An empty list leaves the title and row hidden and installs no adapter or
     * listener.
     */
    public void setOneFlowData(final List<QaClassifiesBean.DataBean.QcListBean> list, int pos) {
        // Both views start hidden, so a refill with an empty list leaves nothing from the previous
        // data visible.
        setQcViewVisibility(false);
        setQcFlowViewVisibility(false);
        if (list.size() <= 0) {
            setQcViewVisibility(false);
            setQcFlowViewVisibility(false);
        } else {
            setQcViewVisibility(true);
            setQcFlowViewVisibility(true);
            setOneFlowData(list, filter_flow_list, mActivity, pos);
            filter_flow_list.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view1, int position, FlowLayout parent) {
                    final TagView tagView = (TagView) view1;

                    // Example: with tag 0 chosen, tapping tag 2 first makes tag 0 clickable again.
                    // Tag 2, now checked, then becomes currentOneTagView, with pos1 = 2 and
                    // qcListBean = list.get(2).
                    if ((currentOneTagView != null) && (currentOneTagView != tagView)) {
                        currentOneTagView.setClickable(true);
                    }
                    //选中
                    if (tagView.isChecked()) {
                        currentOneTagView = tagView;
                        currentOneTagView.setClickable(false);
                        qcListBean = list.get(position);
                        pos1 = position;
                        if (mFilterSelect != null) {
                            mFilterSelect.selectItem(qcListBean);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Fills the tag row. A list with more than one entry gets a synthetic entry with id -1
     * inserted at index 0 of the passed list itself, so the caller's list grows by one and pos
     * indexes the list after insertion. Example: three tags become four entries and pos 0 selects
     * the synthetic one. A single tag is shown as is, and an empty list hides the row and returns.
     */
    public void setTwoFlowData(final List<QaTagBean.DataBean> list, int pos) {
        //二级标签清空数据
        setTagViewVisibility(false);
        setTagFlowViewVisibility(false);
        if (list.size() > 1) {
            QaTagBean.DataBean tagsBean = new QaTagBean.DataBean();
            tagsBean.setClassifyName("全部");
            tagsBean.setId(-1);
            list.add(0, tagsBean);
        } else if (list.size() < 1) {
            setTagViewVisibility(false);
            setTagFlowViewVisibility(false);
            return;
        }
        setTagViewVisibility(true);
        setTagFlowViewVisibility(true);
        setTwoFlowData(list, filter_flow_list_next, mActivity, pos);
        filter_flow_list_next.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view1, int position, FlowLayout parent) {
                final TagView tagView = (TagView) view1;

                if ((currentTwoTagView != null) && (currentTwoTagView != tagView)) {
                    currentTwoTagView.setClickable(true);
                }
                //选中
                if (tagView.isChecked()) {
                    currentTwoTagView = tagView;
                    currentTwoTagView.setClickable(false);
                    // position counts the inserted synthetic entry, so a tap on position 0 reports
                    // the bean with id -1.
                    addList = list.get(position);
                    pos2 = position;
                    if (mFilterSelect != null) {
                        mFilterSelect.selectItem(addList);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Builds a fresh adapter preselected at pos and records that entry as the current choice
     * before any click, so query reports it even if the user taps nothing.
     */
    private void setTwoFlowData(List<QaTagBean.DataBean> list, TagFlowLayout filter_flow_list_next, Activity mActivity, int pos) {
        adapter = new TagAdapter<QaTagBean.DataBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QaTagBean.DataBean bean) {
                TextView view = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_tag_bbs_qa, parent, false);
                view.setText(bean.getClassifyName());
                return view;
            }


        };
        adapter.setSelectedList(new int[]{pos});
        addList = list.get(pos);
        pos2 = pos;
        filter_flow_list_next.setAdapter(adapter);
        // Reads the child right after setAdapter, relying on the adapter having added the tag
        // views. The preselected view is made non-clickable, just like a clicked one.
        currentTwoTagView= (TagView) filter_flow_list_next.getChildAt(pos);
        currentTwoTagView.setClickable(false);
    }

    /**
     * Does for the classification row what the second-row helper does, using a different item
     * layout. Setting the adapter replaces any earlier one, so repeated calls rebuild the row.
     */
    private void setOneFlowData(final List<QaClassifiesBean.DataBean.QcListBean> list, TagFlowLayout flowLayout, final Context context, int pos) {
        adapterOne = new TagAdapter<QaClassifiesBean.DataBean.QcListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QaClassifiesBean.DataBean.QcListBean bean) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_classify_bbs_qa, parent, false);
                view.setText(bean.getClassifyName());
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }
        };
        adapterOne.setSelectedList(new int[]{pos});
        qcListBean = list.get(pos);
        pos1 = pos;
        flowLayout.setAdapter(adapterOne);
        currentOneTagView= (TagView) flowLayout.getChildAt(pos);
        currentOneTagView.setClickable(false);
    }

    /**
     * Calls ResetListenr and, only when one is set, clears both choices and indexes and refreshes
     * both rows. The popup closes in every case.
     */
    @OnClick(R.id.tv_reset)
    void reset() {
        //重置所有的条件
        if (mResetData != null) {
            mResetData.rest();
            qcListBean = null;
            addList = null;
            pos1 = 0;
            pos2 = 0;
            // Each adapter stays null until its row has been filled at least once.
            if (adapterOne != null) {
                adapterOne.notifyDataChanged();
            }
            if (adapter != null) {
                adapter.notifyDataChanged();
            }
        }
        mPopupwinow.dismiss();
    }

    void setViewEnable(boolean enable) {
        tv_query.setEnabled(enable);
    }

    /**
     * Closes the popup only when it is showing, so it may be called at any time.
     */
    public void dissmissPop() {
        if (mPopupwinow != null && mPopupwinow.isShowing()) {
            mPopupwinow.dismiss();
        }
    }

    /**
     * Passes the current beans and indexes to FilterClick. After reset they are null and 0, and
     * before any fill they are the field defaults.
     */
    @OnClick(R.id.tv_query)
    void query() {
        if (mFilterClick != null) {
            mFilterClick.queryItems(qcListBean, addList, pos1, pos2);
        }
        mPopupwinow.dismiss();
    }

    public void setmResetData(ResetListenr mResetData) {
        this.mResetData = mResetData;
    }

    public void setmFilterSelect(FilterSelect mFilterSelect) {
        this.mFilterSelect = mFilterSelect;
    }

    public void setFilterClick(FilterClick filterClick) {
        mFilterClick = filterClick;
    }


    /**
     * Called on each tag click that leaves a tag checked. The overload matches the row: first-row
     * beans or second-row beans.
     */
    public interface FilterSelect {
        void selectItem(QaClassifiesBean.DataBean.QcListBean QcListBean);

        void selectItem(QaTagBean.DataBean addList);
    }

    public interface ResetListenr {

        void rest();
    }

    /**
     * one and two are indexes into the lists given to setOneFlowData and setTwoFlowData; the
     * second counts the inserted synthetic entry.
     */
    public interface FilterClick {
        void queryItems(QaClassifiesBean.DataBean.QcListBean classification, QaTagBean.DataBean labelObj, int one, int two);
    }
}
