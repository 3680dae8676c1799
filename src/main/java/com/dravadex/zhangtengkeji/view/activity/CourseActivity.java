/*
 * Hosts a CourseFragment in the fl_root container and turns the fragment's back button into a way
 * to close the activity. The fragment is created once from the "homeTabTitle" intent extra, and
 * the fragment manager's copy is reused when the activity is recreated. getComponent builds the
 * activity's Dagger subcomponent on first use.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.view.activity.component.CourseActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.module.CourseActivityModule;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

public class CourseActivity extends BaseActivity{

    CourseActivityComponent mMainActivityComponent;
    private CourseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        mImmersionBar
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.blue)
                .init();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager restores the fragment, so looking it up first
        // avoids adding a second copy.
        fragment = (CourseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_root);
        if (fragment == null) {
            String name = getIntent().getStringExtra("homeTabTitle");
            fragment = CourseFragment.newInstance(name);
            transaction.add(R.id.fl_root, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the back button is shown and wired even when the fragment
        // was restored rather than newly created.
        fragment.getMBack().setVisibility(View.VISIBLE);
        fragment.getMBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the component lazily if createComponent has not run yet.
     */
    public CourseActivityComponent getComponent() {
        if (mMainActivityComponent == null) {
            createComponent();
        }
        return mMainActivityComponent;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        // plus creates a subcomponent of the application component, tied to this activity through
        // CourseActivityModule.
        mMainActivityComponent = ((YunApplation) getApplication()).getAppComponent()
                .plus(new CourseActivityModule(this));
    }

    @Override
    public void onBackPressed() {
        // The back key finishes the activity directly instead of calling super.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
