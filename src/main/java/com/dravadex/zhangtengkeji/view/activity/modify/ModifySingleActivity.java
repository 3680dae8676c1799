/*
 * Edits one line of text, such as a name, nickname or email, and hands it back as the activity
 * result. onCreate reads the "title" and "data" extras, builds the screen title and prefills the
 * field. It then caps the input length by comparing the title with string resources. clickRight
 * returns code 1 with the text under "data" only when isLegalType accepts it; the left button and
 * the back key return code 0.
 */
package com.dravadex.zhangtengkeji.view.activity.modify;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;

/**
 * 单行文本的修改--昵称，姓名，邮箱
 */

public class ModifySingleActivity extends BaseActivity {

  @BindView(R.id.modify_singleLine_text)
  EditText mEditText;
  @BindView(R.id.toolbar_left)
  Button mReturn;
  @BindView(R.id.toolbar_right)
  Button mModify;
  @BindView(R.id.title)
  TextView mTitle;
  /**
   * The caller's "title" extra, kept so the length limit can be chosen from it.
   */
  private String mCommonTitle;

  @OnClick(R.id.toolbar_left)
  void clickLeft() {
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
    if (isLegalType(name)) {
      Intent intent = new Intent();
      intent.putExtra("data", name);
      setResult(1, intent);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_single);
    ButterKnife.bind(this);
    Drawable img = getResources().getDrawable(R.mipmap.fanhui);
    // 这一步必须要做,否则不会显示.
    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
    mReturn.setCompoundDrawables(img, null, null, null);
    mModify.setText(R.string.done);
    mCommonTitle = getIntent().getStringExtra("title");
    String title = getString(R.string.modify) + mCommonTitle;
    mTitle.setText(title);
    // Unlike the signature screen, the field is set even when the extra is absent, which leaves it
    // empty.
    mEditText.setText(getIntent().getStringExtra("data"));
    // For example, a title equal to the email string gives a limit of 40 characters and a name or
    // nickname title gives 15. Any other title gets no length filter.
    if (TextUtils.equals(mCommonTitle, getString(R.string.name))
        || TextUtils.equals(mCommonTitle, getString(R.string.nick))) {
      setEtCoustomLength(15);
    } else if (TextUtils.equals(mCommonTitle, getString(R.string.email))) {
      setEtCoustomLength(40);
    }
  }

  /**
   * 实现自定输入框输入文字个数
   */
  public void setEtCoustomLength(int len) {
    // A zero or negative length leaves the current filters untouched; a positive one replaces all
    // existing filters with a single LengthFilter.
    if (len > 0) {
      mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(len) });
    }
  }

  /**
   * 针对 单行文本修改的错误信息提示
   */
  private boolean isLegalType(String name) {
    boolean flag = false;
    // Null or empty text shows the error and returns false, so clickRight keeps the screen open;
    // any other text passes.
    if (TextUtils.isEmpty(name)) {
      noticeError("输入为空");
      return flag;
    } else {
      flag = true;
    }
    return flag;
  }
}
