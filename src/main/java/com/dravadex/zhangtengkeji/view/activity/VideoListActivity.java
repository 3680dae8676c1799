/*
 * Screen that only runs its base class's creation and sets no layout.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.os.Bundle;

public class VideoListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
