package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.dravadex.zhangtengkeji.BuildConfig;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.util.Setting;

import javax.inject.Inject;

/**
 * The launcher: shows the splash image, then goes to the guide on a version's first run, else on
 * as the guide does (company selection for a non-private build without a company, otherwise the
 * start-up screen). A private build's school address is its fixed PRIVATE_URL.
 */
public class SplashActivity extends BaseActivity {

    private static final long SPLASH_TIME = 1000;

    @Inject
    DaoSession mDaoSession;

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setScaleType(ImageView.ScaleType.FIT_XY);
        splash.setImageResource(BuildConfig.ICON_SPLASH);
        setContentView(splash);
        if (Common.IS_PRIVATE) {
            Setting.getInstance(this).setSchoolUrl(Common.PRIVATE_URL);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jump();
            }
        }, SPLASH_TIME);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void jump() {
        Intent intent;
        if (Common.HAS_GUIDE && Setting.getInstance(this).isFirst()) {
            intent = new Intent(this, GuideActivity.class);
        } else if (!Common.IS_PRIVATE && Setting.getInstance(this).getCompanyId() == -1) {
            intent = new Intent(this, ChoseLoginActivity.class);
        } else {
            intent = new Intent(this, ShowActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
