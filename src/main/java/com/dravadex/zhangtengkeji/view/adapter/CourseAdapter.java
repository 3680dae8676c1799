/*
 * Shows a list of course cards and opens a course's detail screen when a card is tapped. The
 * adapter keeps its own copy of the courses, which setData replaces wholesale. Each CourseHolder
 * gets its views bound through ButterKnife, fills them from one CourseBean, and finds the tapped
 * course by adapter position. The adapter also serves as the paint, visibility and margin provider
 * for the divider decoration, giving every row a full-width one-pixel gray line.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.divider.FlexibleDividerDecoration;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder>
        implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider
        ,HorizontalDividerItemDecoration.MarginProvider{

    private Context mContext;
    private ArrayList<CourseBean> mDatas = new ArrayList<>();
    private ImageLoader mImageLoader;

    public CourseAdapter(Context context,ImageLoader imageLoader) {
        mContext = context;
        mImageLoader=imageLoader;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CourseHolder courseHolder = new CourseHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_course_course, parent, false));
        return courseHolder;
    }

    /**
     * Copies the given list into mDatas, so later changes to the caller's list do not show until
     * setData is called again; a null list throws from addAll.
     */
    public void setData(ArrayList<CourseBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, final int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * A new Paint is built each time a divider is queried.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mContext.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }


    public class CourseHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_course_image)
        ImageView imageView;
        @BindView(R.id.item_course_type)
        SuperButton type;
        @BindView(R.id.item_course_name)
        TextView name;
        @BindView(R.id.item_course_people)
        TextView people;
        @BindView(R.id.item_course_count)
        TextView count;
        @BindView(R.id.item_course_free)
        TextView free;

        public CourseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_course_root)
        void onClick() {
            // NO_POSITION occurs when the row has been removed or the adapter has pending changes;
            // returning then avoids reading a wrong or missing course.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            CourseBean cb = mDatas.get(pos);
            Intent intent = new Intent(mContext, MeetCourseDetailActivity.class);
            // Passes the course's class type id under the key COURSE_ID.
            intent.putExtra("COURSE_ID", cb.getClassTypeId());
            mContext.startActivity(intent);
        }

        public void setData(CourseBean courseCourse) {
            String typeName = courseCourse.getTypeName();
            type.setText(typeName);
            name.setText(courseCourse.getName());
            people.setText(String.format("%d", courseCourse.getBuyNum()));
            // Cast to long so that %d gets an integral value whatever numeric type getCourseNumNew
            // returns.
            count.setText(String.format("%d", (long) courseCourse.getCourseNumNew()));
            if(courseCourse.getVideoFlag()==1){
                count.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the count's space in the layout when the video
                // flag is not 1.
                count.setVisibility(View.INVISIBLE);
            }
            // A real price of zero reads "free" (免费); any other price is shown after a yuan sign.
            if (courseCourse.getRealPrice() == 0) {
                free.setText("免费");
            } else {
                free.setText("￥" + courseCourse.getRealPrice());
            }
            // The shared ImageLoader loads the cover URL into the image view asynchronously.
            mImageLoader.displayImage(courseCourse.getCover(), imageView);

        }
    }
}
