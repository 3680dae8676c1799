/*
 * Shows open courses grouped under dated headers, using BaseMultiItemQuickAdapter with two row
 * layouts. Each PinnedHeaderEntity's item type selects either the header layout or the data
 * layout. Header rows show the group name, and the first header hides the connecting line above
 * it. Data rows show the cover, the course name, the start-end time and a status badge with an
 * icon, a colour and a label chosen by the course status.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.OpenCourseBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.bean.PinnedHeaderEntity;

import java.util.List;

public class OpenCourseAdapter extends BaseMultiItemQuickAdapter<PinnedHeaderEntity, BaseViewHolder> {
	/**
	 * These values must equal the item types the PinnedHeaderEntity items report, because the base
	 * adapter picks each row's layout from that type.
	 */
	public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

	public OpenCourseAdapter(List<PinnedHeaderEntity> list) {
		super(list);
		// Maps each item type to its layout. Both must be registered before rows are created.
		addItemType(TYPE_HEADER, R.layout.item_open_course_pinned_header);
		addItemType(TYPE_DATA, R.layout.item_open_course_data);
	}

	@Override
	protected void convert(BaseViewHolder holder, PinnedHeaderEntity item) {

		switch (holder.getItemViewType()) {
		case TYPE_HEADER: {

			View view_first_top = holder.getView(R.id.view_first_top);
			
			TextView tv_icon = holder.getView(R.id.tv_icon);

			// The layout position decides whether this header is the first row of the list.
			int position = holder.getLayoutPosition();

			holder.setText(R.id.item_course_time, item.getPinnedHeaderName());

			// View的分割线
			tv_icon.setEnabled(position == 0);
			// The first header gets an enabled icon and an invisible top line, so the line does
			// not stick out above the start of the list. INVISIBLE rather than GONE keeps the
			// header the same height as the others.
			view_first_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
			}
			break;
		case TYPE_DATA:
			// A data row must carry an OpenCourseBean, otherwise this cast throws
			// ClassCastException.
			OpenCourseBean cb =((OpenCourseBean) item.getData());
			ImageView img_cover = holder.getView(R.id.img_cover);
			TextView item_course_name = holder.getView(R.id.item_course_name);
			TextView item_time = holder.getView(R.id.item_time);
			TextView item_state = holder.getView(R.id.item_state);
			holder.getView(R.id.li_root);
			// The default image is shown both while the cover is loading and if loading fails.
			GlideApp.with(mContext).load(CommonUtil.getImageUrl(cb.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(img_cover);
			TextViewUtils.setText(item_course_name,cb.getOpenCourseName());
			// A start of "09:00" and an end of "10:00" show as "09:00-10:00".
			TextViewUtils.setText(item_time,cb.getStartTime()+"-"+cb.getEndTime());
			// Status 2 shows "即将开始" in blue, -1 shows "未开始" in grey, 1 shows "直播中" in blue and 0
			// shows "已结束" in grey, each with its own icon.
			switch (cb.getStatus()){
				case 2:
					Drawable begin = mContext.getResources().getDrawable(R.mipmap.state_begining);
					// setCompoundDrawables draws a drawable using its own bounds, so the bounds
					// are set to the drawable's minimum size first; without bounds the icon would
					// not be drawn.
					begin.setBounds(0, 0,1*begin.getMinimumWidth(), 1*begin.getMinimumHeight());
					item_state.setCompoundDrawables(begin,null,null,null);
					item_state.setTextColor(mContext.getResources().getColor(R.color.state_blue_color));
					item_state.setText("即将开始");
					break;
				case -1:
					Drawable notstar = mContext.getResources().getDrawable(R.mipmap.state_notstar);
					// Same bounds step as the other cases, here for the not-started icon.
					notstar.setBounds(0, 0,1*notstar.getMinimumWidth(), 1*notstar.getMinimumHeight());
					item_state.setCompoundDrawables(notstar,null,null,null);
					item_state.setTextColor(mContext.getResources().getColor(R.color.state_gray_color));
					item_state.setText("未开始");
					break;
				case 1:
					Drawable livein = mContext.getResources().getDrawable(R.mipmap.state_livein);
					// Same bounds step, here for the live icon.
					livein.setBounds(0, 0,1*livein.getMinimumWidth(), 1*livein.getMinimumHeight());
					item_state.setCompoundDrawables(livein,null,null,null);
					item_state.setTextColor(mContext.getResources().getColor(R.color.state_blue_color));
					item_state.setText("直播中");
					break;
				case 0:
					Drawable ent = mContext.getResources().getDrawable(R.mipmap.state_ent);
					// Same bounds step, here for the ended icon.
					ent.setBounds(0, 0,1*ent.getMinimumWidth(), 1*ent.getMinimumHeight());
					item_state.setCompoundDrawables(ent,null,null,null);
					item_state.setTextColor(mContext.getResources().getColor(R.color.state_gray_color));
					item_state.setText("已结束");
					break;
			}

		break;
			}
		
	}
	

}
