/*
 * Builds an empty-state panel from a layout, with a hint text, an image and an action button, each
 * of which callers can change or hide. Every constructor inflates the layout and looks up the
 * three children, so the setters can be used right after construction.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;

public class EmptyHintView extends LinearLayout {

    private TextView tv_empty_hint;
    private ImageView iv_empty_image;
    private TextView btn_empty_go;

    public EmptyHintView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // and the returned view is this layout itself.
        View view = View.inflate(context, R.layout.view_empty_hint,this);

        //提示
        tv_empty_hint = (TextView) view.findViewById(R.id.tv_empty_hint);
        //图片
        iv_empty_image = (ImageView) view.findViewById(R.id.iv_empty_image);
        //按钮
        btn_empty_go = (TextView) view.findViewById(R.id.btn_empty_go);

    }

    /**
     * 设置提示的内容
     * @param msg
     */
    public void setHintContent(String msg){
        tv_empty_hint.setText(msg);
    }

    /**
     * 设置提示的内容
     * @param msgid
     */
    public void setHintContent(int msgid){
        tv_empty_hint.setText(msgid);
    }

    /**
     * 设置图片是否显示
     * @param ishow
     */
    public void setVisibleImage(boolean ishow){
        iv_empty_image.setVisibility(ishow?VISIBLE:GONE);
    }

    /**
     * 设置按钮是否显示
     * @param ishow
     */
    public void setVisibleButton(boolean ishow){
        btn_empty_go.setVisibility(ishow?VISIBLE:GONE);
    }

    /**
     * 设置按钮的名称  点击事件
     * @param name
     * @param lister
     */
    public void setClickButtonLister(String name, OnClickListener lister){
        // The button is made visible before it gets its label and listener, so one call is enough
        // even when it was hidden.
        setVisibleButton(true);
        btn_empty_go.setText(name);
        btn_empty_go.setOnClickListener(lister);
    }

    public void setHintContent(SpannableStringBuilder builder){
        tv_empty_hint.setText(builder);
    }

    public void addClickListener(OnClickListener clickListener){
        // The listener goes on the whole panel, not on the button, so a tap anywhere on it fires.
        setOnClickListener(clickListener);
    }



}
