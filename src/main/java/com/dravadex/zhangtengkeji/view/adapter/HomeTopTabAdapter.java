/*
 * Shows a row of shortcut tabs, each with an icon and a name at a fixed width of the screen width
 * divided by 4.5. A tap on a tab that carries an activity class opens that class, or opens login
 * first when the tab requires it and no user is stored. Any other tab either switches MainActivity
 * to one of its own tabs or, for tag -1, shows a not-open toast. setNewData swaps the list and
 * redraws all rows.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.bean.HomeTopTabBean;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
* <p>
* 标签列表
*/
@Deprecated
public class HomeTopTabAdapter extends RecyclerView.Adapter<HomeTopTabAdapter.ViewHolder> {

    /**
     * The constructor or setNewData may replace this with null, and getItemCount treats null as
     * empty.
     */
    List<HomeTopTabBean> data = new ArrayList<>();
    int layoutResId = R.layout.item_home_top_tab;
    MainActivity activity;
    int item_width;

    public HomeTopTabAdapter(MainActivity context, @Nullable List<HomeTopTabBean> data) {
        this.data = data;
        this.activity = context;

        int screenWidth = ScreenUtils.getScreenWidth(context);
        // On a 1080 px wide screen each cell is 1080 / 4.5 = 240 px, so four and a half cells span
        // the width.
        item_width = (int) (screenWidth/4.5);
    }

    public void setNewData( List<HomeTopTabBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate is called without a parent, so the root's layout_* attributes are not
        // applied; the cell width is set on each bind instead.
        View itemView = View.inflate(activity, layoutResId, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeTopTabBean homeTopTabBean = data.get(position);
        holder.item_name.setText(homeTopTabBean.getName());
        holder.item_image.setImageResource(homeTopTabBean.getImgResId());
        holder.item_root.getLayoutParams().width = item_width;
        holder.item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtil.isNotEmpty(homeTopTabBean.getClazz())) {
                    // A user id of -1 from Setting counts as not logged in: login opens instead of
                    // the target, and this code does not open the target afterwards.
                    if (homeTopTabBean.isRequireLogin() && Setting.getInstance(activity).getUserId() == -1) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(activity, homeTopTabBean.getClazz());
                        activity.startActivity(intent);
                    }
                } else {
                    // A course tab clears CourseFragment's shared static mCourseTypeBean before
                    // switching. Resource ids are never -1, so this tab then takes the selectTab
                    // branch.
                    if (homeTopTabBean.getTag() == R.string.course) {
                        CourseFragment.mCourseTypeBean = null;
                    }
                    if (homeTopTabBean.getTag() == -1) {//  暂未开放
                        ToastUtil.showToast(activity, R.string.bar_no_open);
                    }else {
                        activity.selectTab(homeTopTabBean.getTabPosition());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_image;
        TextView item_name;
        LinearLayout item_root;

        public ViewHolder(View itemView) {
            super(itemView);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            item_root = (LinearLayout) itemView.findViewById(R.id.item_root);
        }
    }

}
