/*
 * Shows a two-level course package category picker and returns the chosen category's code to the
 * screen that started it. On create, the layout is bound, the toolbar is styled and both lists get
 * adapters. Then the category tree is fetched, an all-subjects entry is put first, and the first
 * server category is preselected. Tapping a left row with id -1 returns at once. Any other left
 * row fills the right list with its children, headed by an all-categories entry. Tapping a
 * right-hand title or one of its child buttons ends the activity with result code 1001 and a
 * categoryCode extra.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.CategoryResponse;
import com.dravadex.zhangtengkeji.net.response.bean.CategoryBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class CoursePackageCategoryActivity extends BaseActivity {

  private static final int TYPE_LV1 = 1000;
  private static final int TYPE_LV2 = 1002;

  @BindView(R.id.rv_left)
  RecyclerView rv_left;
  @BindView(R.id.rv_right)
  RecyclerView rv_right;

  @BindView(R.id.my_favorite_empty)
  ImageView emptyView;

  @OnClick(R.id.toolbar_left)
  void back() {
    finish();
  }

  @BindView(R.id.toolbar_left)
  Button mBack;
  @BindView(R.id.title)
  TextView mTitle;

  @Inject
  DaoSession mDaoSession;
  @Inject
  NetManager mNetManager;
  /**
   * The left adapter holds the first-level list and tracks which row is highlighted, while the
   * right adapter shows the selected row's children.
   */
  QuickAdapter leftAdapter;
  QuickAdapter rightAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_course_package_type);
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void createComponent() {
    // The base component is set up first, and then the application component fills this activity's
    // @Inject fields, including the NetManager that getTypeList uses.
    super.createComponent();
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  private void initView() {
    mTitle.setText(R.string.coursepackage);
    //返回按钮样式
    Drawable draw_back = getResources().getDrawable(R.mipmap.fanhui);
    // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are set
    // to its minimum size here.
    draw_back.setBounds(0, 0, draw_back.getMinimumWidth(), draw_back.getMinimumHeight());
    mBack.setCompoundDrawables(draw_back, null, null, null);

    rv_left.setLayoutManager(new LinearLayoutManager(mCtx));
    rv_left.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    rv_left.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx).
        color(mCtx.getResources().getColor(R.color.gray_five)).
        size(1).
        build());

    rv_right.setLayoutManager(new LinearLayoutManager(mCtx));
    rv_right.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    rv_right.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx).
        color(mCtx.getResources().getColor(R.color.gray_five)).
        size(1).
        build());

    leftAdapter = new QuickAdapter(R.layout.item_category_lv1, TYPE_LV1);
    rv_left.setAdapter(leftAdapter);
    leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row with id -1 finishes the screen with its code straight away and is never
        // highlighted. Any other row becomes the selection and drives the right list.
        CategoryBean cb = leftAdapter.getItem(position);
        if (cb != null && cb.getId() == -1) {
          //全部科目课程看 点击了之后也回传
          backPrePage(cb);
        } else {
          leftAdapter.setSelectPosition(position);
          if (CheckUtil.isNotEmpty(cb)) initRightRV(cb.getNextLeve(), cb);
        }
      }
    });

    rightAdapter = new QuickAdapter(R.layout.item_category_lv2, TYPE_LV2);
    rv_right.setAdapter(rightAdapter);

    //获取类型数据
    getTypeList();
  }

  /**
   * Puts an all-categories entry first that copies the parent's id and code, so choosing it
   * returns the parent's code. For a parent with no children, that entry is the only row. If the
   * first child already has the parent's id, nothing is added, so a second call with the same list
   * object leaves one such entry, because the list is changed in place.
   */
  private void initRightRV(ArrayList<CategoryBean> list, CategoryBean bean) {
    rv_right.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    CategoryBean bean_all = new CategoryBean();
    bean_all.setName("全部分类");
    //id·code 和它父层一致
    bean_all.setId(bean.getId());
    bean_all.setCode(bean.getCode());
    if (CheckUtil.isEmpty(list)) {
      //空的时候显示全部分类
      list = new ArrayList<>();
      list.add(bean_all);
    } else {
      //不等  和上次的父类一样 就不添加了
      if (bean.getId() != list.get(0).getId()) {
        list.add(0, bean_all);
      }
    }
    rightAdapter.setNewData(list);
  }

  List<CategoryBean> data = new ArrayList<>();

  /**
   * Only a parsed response with flag 0 counts as success. For any other flag the server message
   * goes to noticeError, and an unparseable body changes nothing.
   */
  private void getTypeList() {
    JsonObject params = BasicBean.newInstance(mCtx);
    params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
    params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
    mNetManager.getApiDataFirstNet("coursePackage/queryCategory", params)
        .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
      @Override
      protected void onHandleSuccess(Response<String> responses) {
        CategoryResponse response = JsonUtil.json2Bean(
            responses.body(), new TypeToken<CategoryResponse>() {
            });
        if (response != null && response.getFlag() == 0) {
          data = response.getData();
          //第一个显示全部科目课程看
          data.add(0, CategoryBean.createALLCategoryBean());
          leftAdapter.setNewData(data);
          if (CheckUtil.isNotEmpty(data)) {
            // Index 1 is the first server category because index 0 is the entry inserted above.
            // For example, server data [Math, English] becomes [All, Math, English], and Math is
            // highlighted with its children on the right.
            leftAdapter.setSelectPosition(1);
            CategoryBean cb = leftAdapter.getItem(1);
            if (CheckUtil.isNotEmpty(cb)) initRightRV(cb.getNextLeve(), cb);
          }
        } else {
          if (response != null) noticeError(response.getMsg());
        }
      }
    });
  }

  /**
   * Writes the code into the activity's own launch intent and returns that intent, so the caller
   * reads categoryCode from the result with code 1001.
   */
  private void backPrePage(CategoryBean item) {
    Intent intent = getIntent();
    intent.putExtra("categoryCode", item.getCode());
    setResult(1001, intent);
    finish();
  }

  /**
   * One class serves both lists. type picks the binding in convert, and selectPosition is read
   * only when binding first-level rows.
   */
  public class QuickAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    //当前选择位置  左侧
    int selectPosition = 0;
    int type;

    private QuickAdapter(@LayoutRes int layoutResId, int type) {
      super(layoutResId);
      this.type = type;
    }

    /**
     * Every row is rebound because both the old and the new highlighted row change background.
     */
    private void setSelectPosition(int position) {
      selectPosition = position;
      notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CategoryBean item) {
      switch (type) {
        case TYPE_LV1:
          helper.setText(R.id.tv_title, item.getName());
          // The background is set on every bind because holders are reused, so a row that was once
          // selected must be reset to the category color.
          if (selectPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.tv_title, R.color.white);
          } else
            helper.setBackgroundRes(R.id.tv_title, R.color.category_bg_color);
          break;
        case TYPE_LV2:
          final TextView tv_title = helper.getView(R.id.tv_title);
          TextViewUtils.setText(tv_title, item.getName());

          LinesRadioGroup item_course_type_gird = helper.getView(R.id.item_course_type_gird);
          final ArrayList<CategoryBean> nextLeve = item.getNextLeve();

          // Both branches empty the group so that a reused holder never shows an earlier item's
          // buttons, and only items with children get new ones.
          if (CheckUtil.isNotEmpty(nextLeve)) {
            //子类目不为空时显示RadioGroup
            //动态设置RadioGroup中按钮的高度和间距
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                (int) (30 * mCtx.getResources().getDisplayMetrics().density));
            // Sizes scale with screen density. At density 2.0 a button is 60 px tall with 4 px
            // margins and a 24 px bottom margin. One params object is shared by every button in
            // this row.
            int margin = (int) (2 * mCtx.getResources().getDisplayMetrics().density);
            layoutParams.setMargins(margin, margin, margin, margin * 6);

            //clear
            item_course_type_gird.removeAllViews();
            //inflate new
            for (int i = 0; i < nextLeve.size(); i++) {
              final int position = i;
              RadioButton radioButton = new RadioButton(mCtx);
              radioButton.setButtonDrawable(R.drawable.radio_button_style);
              radioButton.setBackgroundResource(R.drawable.radio_type_bg);
              radioButton.setText(nextLeve.get(i).getName());
              radioButton.setSingleLine();//显示一行  超出部分省略号
              radioButton.setEllipsize(TextUtils.TruncateAt.END);
              radioButton.setTextSize(12);
              radioButton.setTag(nextLeve.get(i));
              item_course_type_gird.addView(radioButton, layoutParams);
              // Returning true consumes every touch event, so the radio button never toggles or
              // clicks. ACTION_UP alone returns the result and finishes.
              radioButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                  switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                      //回到上个页面
                      backPrePage(nextLeve.get(position));
                      break;
                  }
                  return true;
                }
              });
            }
          } else {
            //没有就清空 处置内容
            item_course_type_gird.removeAllViews();
          }
          // The title returns this second-level item itself. For the leading all-categories entry
          // that is the parent's code, because the entry copied the parent's id and code.
          tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              //回到上个页面
              backPrePage(item);
            }
          });
      }
    }
  }
}
