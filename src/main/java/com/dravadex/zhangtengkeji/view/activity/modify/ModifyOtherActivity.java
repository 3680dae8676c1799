/*
 * Edits two values, a type and a code, and returns them to the activity that opened this screen.
 * onCreate binds the views and sets the toolbar icon and the "done" label. It builds the title
 * from a modify prefix plus the "title" extra, then prefills both fields from the caller's "type"
 * and "code" extras. The left button and the back key finish with result code 0 and no data. The
 * right button puts the edited text under the same two extra names and finishes with result code
 * 1.
 */
package com.dravadex.zhangtengkeji.view.activity.modify;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;

import javax.inject.Inject;

public class ModifyOtherActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.modify_type_text)
    EditText mType;
    @BindView(R.id.modify_number_text)
    EditText mCode;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mReturn;
    @BindView(R.id.toolbar_right)
    Button mModify;

    @OnClick(R.id.toolbar_left)
    void clickLeft() {
        this.setResult(0, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        //返回
        super.onBackPressed();
        this.setResult(0, null);
        finish();

    }

    @OnClick(R.id.toolbar_right)
    void clickRight() {
        Intent intent = new Intent();
        // The two values travel as separate extras with the same keys used for input, so the
        // caller reads back exactly what it sent in.
        intent.putExtra("type", mType.getText().toString());
        intent.putExtra("code", mCode.getText().toString());
        this.setResult(1, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_other);
        ButterKnife.bind(this);
        // Bounds must be set before setCompoundDrawables, or the icon has no size and does not
        // show.
        Drawable white = getResources().getDrawable(R.mipmap.fanhui);
        white.setBounds(0, 0, white.getMinimumWidth(), white.getMinimumHeight());
        mReturn.setCompoundDrawables(white, null, null, null);
        mModify.setText(R.string.done);
        String text = getString(R.string.modify) + getIntent().getStringExtra("title");
        mTitle.setText(text);
        // A missing extra gives null here, which leaves the field empty.
        mType.setText(getIntent().getStringExtra("type"));
        mCode.setText(getIntent().getStringExtra("code"));
    }
}
