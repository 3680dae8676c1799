/*
 * Lets the user choose between scanning a school's QR code and entering a school address. Each
 * choice opens the matching screen and finishes this one, so pressing back there does not return
 * here.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;

/**
 * 选择登录方式
 */
public class ChoseLoginActivity extends BaseActivity {

    @BindView(R.id.title)
    protected TextView mTitle;

    @OnClick(R.id.scan)
    void scan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.login)
    void login() {
        Intent intent = new Intent(this, LoginSchoolActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_login);

        ButterKnife.bind(this);
        mTitle.setText("进入网校");
    }
}
