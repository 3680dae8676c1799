/*
 * Shows the open-course detail screen by inflating its layout, adding no behaviour beyond
 * BaseActivity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.os.Bundle;

import com.dravadex.zhangtengkeji.R;

public class OpenCourseDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opencourse_detail);
    }
}
