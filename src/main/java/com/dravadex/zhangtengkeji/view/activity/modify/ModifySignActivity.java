/*
 * Lets the user edit a personal signature and returns it to the caller through the activity
 * result. onCreate fills the toolbar and prefills the text from the "data" extra. The right
 * toolbar button returns result code 1 with the non-empty text under "data". The left button and
 * the back key return code 0 with no intent.
 */
package com.dravadex.zhangtengkeji.view.activity.modify;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;

/**
 * 个性签名的修改
 */
public class ModifySignActivity extends BaseActivity {

  @BindView(R.id.modify_sign_text)
  EditText mEditText;
  @BindView(R.id.toolbar_left)
  Button mReturn;
  @BindView(R.id.toolbar_right)
  Button mModify;
  @BindView(R.id.title)
  TextView mTitle;

  @OnClick(R.id.toolbar_left)
  void clickLeft() {
    // Code 0 with no intent marks a cancel; only clickRight sends code 1.
    setResult(0, null);
    finish();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setResult(0, null);
    finish();
  }

  @OnClick(R.id.toolbar_right)
  void clickRight() {
    String name = StringUtils.getEditTextText(mEditText);
    // Empty means null or zero length; in that case the screen stays open and shows an error
    // notice.
    if (TextUtils.isEmpty(name)) {
      noticeError("输入为空");
    } else {
      Intent intent = new Intent();
      intent.putExtra("data", name);
      setResult(1, intent);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_sign);
    ButterKnife.bind(this);
    Drawable img = getResources().getDrawable(R.mipmap.fanhui);
    // 这一步必须要做,否则不会显示.
    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
    mReturn.setCompoundDrawables(img, null, null, null);
    mModify.setText(R.string.done);
    // The screen title is the modify string followed by the caller's "title" extra.
    String title = getString(R.string.modify) + getIntent().getStringExtra("title");
    mTitle.setText(title);
    String content = getIntent().getStringExtra("data");
    // Only non-empty content replaces the text; otherwise the layout's initial text stays.
    if (CheckUtil.isNotEmpty(content)) {
      mEditText.setText(content);
    }
  }

}
