/*
 * Binds a pinned-header timetable list in which type 1 rows are date headers and type 2 rows are
 * course entries, each wrapped in TimeTablePinnedHeaderEntity. A header row shows its date with
 * the weekday and, when the count is positive, the day's class count. A course row either shows an
 * empty hint or fills in the name, time range, classroom, course-type icon, circular teacher photo
 * and teacher name. Its status badge comes from inBetween, which compares the current time with
 * the course's start and end, so the label depends on the device clock at bind time.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseScheduleBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.zhangtengkeji.view.imagetransform.GlideCircleTransform;
import com.dravadex.zhangtengkeji.view.typeEnum.CourseTypeEnum;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeTableHeadAdapter extends BaseHeaderAdapter<TimeTablePinnedHeaderEntity<CourseScheduleBean>> {

    public TimeTableHeadAdapter(List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        // convert switches on these same numbers: 1 is the date header and 2 is the course row.
        addItemType(1, R.layout.item_itmetable_pinned_header);
        addItemType(2, R.layout.item_timetable_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeTablePinnedHeaderEntity<CourseScheduleBean> item) {
        switch (holder.getItemViewType()) {
            case 2:// 课程条目
                View tv_empty_hint = holder.getView(R.id.tv_empty_hint);
                View li_content = holder.getView(R.id.li_content);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_address = holder.getView(R.id.tv_address);
                ImageView img_zb_icon = holder.getView(R.id.img_zb_icon);
                ImageView img_teacher_icon = holder.getView(R.id.img_teacher_icon);
                TextView tv_teacher_name = holder.getView(R.id.tv_teacher_name);
                SuperButton sb_state = holder.getView(R.id.sb_state);

                CourseScheduleBean cb = item.getData();
                // An empty course shows only the hint; the content block is hidden and none of its
                // fields are filled.
                if (cb.isEmpty()) {
                    tv_empty_hint.setVisibility(View.VISIBLE);
                    li_content.setVisibility(View.GONE);
                } else {
                    tv_empty_hint.setVisibility(View.GONE);
                    li_content.setVisibility(View.VISIBLE);


                    TextViewUtils.setText(tv_name, cb.getName());
                    // The start and end strings are each reduced to hours and minutes, then joined
                    // with a dash.
                    String begStr = DateUtil.getHMFromDateStr(cb.getStartTime());
                    String endStr = DateUtil.getHMFromDateStr(cb.getEndTime());
                    TextViewUtils.setText(tv_time, begStr + "-" + endStr);

                    String address = cb.getClassroom();
                    // The address line is hidden when the classroom is empty.
                    if (CheckUtil.isNotEmpty(address)) {
                        tv_address.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(tv_address, address);
                    } else {
                        tv_address.setVisibility(View.GONE);
                    }
                    // Live courses use tb_zhibo, meet courses use yiduiyi, and any other result
                    // from getTypeEnumByName uses tb_mianshou.
                    CourseTypeEnum ce = CourseTypeEnum.getTypeEnumByName(cb.getType());
                    int imgid;
                    if (ce == CourseTypeEnum.TEACH_METHOD_LIVE) {
                        imgid = R.mipmap.tb_zhibo;
                    } else if (ce == CourseTypeEnum.TEACH_METHOD_MEET) {
                        imgid = R.mipmap.yiduiyi;
                    } else {
                        imgid = R.mipmap.tb_mianshou;
                    }
                    img_zb_icon.setImageResource(imgid);

                    // The teacher picture URL is resolved through CommonUtil, shown with a
                    // placeholder while it loads, and cropped to a circle.
                    GlideApp.with(mContext).load(CommonUtil.getImageUrl(cb.getTeacherPic())).
                            placeholder(R.mipmap.head_big).
                            fitCenter().transform(new GlideCircleTransform()).
                            into(img_teacher_icon);
                    TextViewUtils.setText(tv_teacher_name, "主讲教师：" + cb.getTeacherName());

                    /**
                     * 获取状态
                     */
                    Date begDate = DateUtil.getYMDHMFromDate(cb.getStartTime());
                    Date endDate = DateUtil.getYMDHMFromDate(cb.getEndTime());
                    // The dates are parsed from the same start and end strings used for the time
                    // label. inBetween returns -1, 0 or 1.
                    int isInBetween = inBetween(begDate, endDate);
                    // Colour and label start as 0 and empty, so an unexpected result leaves the
                    // badge with colour 0 and no text.
                    int col = 0;
                    String stateContent = "";
                    switch (isInBetween) {
                        case -1://未开始
                            col = mContext.getResources().getColor(R.color.timetable_item_text_color);
                            stateContent = "未开始";
                            break;
                        case 0://进行中
                            col = mContext.getResources().getColor(R.color.blue);
                            // Live and meet courses share one in-progress label and face courses
                            // have another. Any other type turns blue but keeps an empty label.
                            if (ce == CourseTypeEnum.TEACH_METHOD_LIVE || ce == CourseTypeEnum.TEACH_METHOD_MEET) {
                                stateContent = "直播中";
                            } else if (ce == CourseTypeEnum.TEACH_METHOD_FACE) {
                                stateContent = "上课中";
                            }
                            break;
                        case 1://已结束
                            col = mContext.getResources().getColor(R.color.timetable_item_text_color);
                            stateContent = "已结束";
                            break;
                        default:
                            break;
                    }
                    sb_state.setTextColor(col);
                    sb_state.setShapeStrokeColor(col);
                    sb_state.setText(stateContent);
                    sb_state.setUseShape();
                }


                break;
            case 1:// 日期头
                TextView tv_date = holder.getView(R.id.tv_date);
                TextView tv_class_num = holder.getView(R.id.tv_class_num);

                Date headDate = item.getHeadDate();

                StringBuffer sb = new StringBuffer();
                // The header text is the date, a space, then its weekday.
                sb.append(DateUtil.getStringYMDfromDate(headDate)).append(" ").append(DateUtil.getWeekOfYMD(headDate));
                TextViewUtils.setText(tv_date, sb.toString());

                // The class count line appears only for a positive count, e.g. 3 gives "今日课次:3节".
                if (item.getClassNum() > 0) {
                    tv_class_num.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tv_class_num, "今日课次:" + item.getClassNum() + "节");
                } else {
                    tv_class_num.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 断时间是否在某个区间范围内
     *
     * @param begDate
     * @param endDate
     * @return
     */
    private int inBetween(Date begDate, Date endDate) {
        Calendar cl = Calendar.getInstance();
        Calendar begcl = Calendar.getInstance();
        begcl.setTime(begDate);
        Calendar endcl = Calendar.getInstance();
        endcl.setTime(endDate);
        // Both ends count as in progress. With a 10:00 start and an 11:00 end, 09:59 gives -1,
        // anything from 10:00 through 11:00 gives 0, and 11:01 gives 1.
        return cl.getTimeInMillis() < begcl.getTimeInMillis() ? -1 : (cl.getTimeInMillis() > endcl.getTimeInMillis() ? 1 : 0);
    }

}
