/*
 * Shows a list of picture URLs full screen in a ViewPager. startImagePagerActivity puts the URLs,
 * the start index and the tapped thumbnail's size into the intent. When called from an activity
 * with a shared view, it starts with a shared-element transition. onCreate reads those extras back
 * and builds one ImageView per page on demand. It also keeps an "n/total" indicator matched to the
 * current page.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a question's or answer's pictures, opened at the tapped one. The tapped
 * thumbnail's size is shown first while the full picture loads; a tap closes the pager.
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Extra keys written by startImagePagerActivity and read back in onCreate.
     */
    private static final String INTENT_IMAGE_URLS = "image_urls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGE_SIZE = "image_size";

    /** Width and height of the thumbnail that was tapped. */
    public static class ImageSize implements Serializable {
        /**
         * Serializable so it can travel as an intent extra; the adapter reads these fields
         * directly inside the same outer class.
         */
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void startImagePagerActivity(Context context, List<String> imgUrls, String transitionName, View sharedView, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so any List from the caller is put into a
        // new one.
        intent.putStringArrayListExtra(INTENT_IMAGE_URLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGE_SIZE, imageSize);
        // The scene transition needs both an Activity and the shared view; from any other context,
        // or with no view, the screen opens without the animation.
        if (context instanceof Activity && sharedView != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sharedView, transitionName);
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        final List<String> urls = getIntent().getStringArrayListExtra(INTENT_IMAGE_URLS);
        // Null when the caller passed no size; the adapter then loads the picture with no
        // thumbnail step.
        final ImageSize imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGE_SIZE);
        final TextView indicator = (TextView) findViewById(R.id.image_pager_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // startImagePagerActivity always puts the URL list, so it is present when the
                // activity is opened that way.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check matches page to view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                String url = urls.get(position);
                // Example: a tapped thumbnail of 200x150 starts a second request for the same URL
                // sized to 200x150. It shows first, and the full picture replaces it when ready. A
                // size of zero in either direction skips that step; img_default is shown if the
                // load fails.
                if (imageSize != null && imageSize.width > 0 && imageSize.height > 0) {
                    GlideApp.with(ImagePagerActivity.this).load(url)
                            .thumbnail(GlideApp.with(ImagePagerActivity.this).load(url).override(imageSize.width, imageSize.height))
                            .error(R.mipmap.img_default).into(image);
                } else {
                    GlideApp.with(ImagePagerActivity.this).load(url).error(R.mipmap.img_default).into(image);
                }
                // The PagerAdapter contract leaves adding the page to the container to
                // instantiateItem; the pager does not add it.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page the pager no longer keeps, matching the addView above.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so the first of 5 pages reads "1/5".
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        // Set directly as well, because onPageSelected does not fire when the start page is
        // already page 0.
        indicator.setText((position + 1) + "/" + urls.size());
        // Opens at the index from the intent, or the first page when none was given.
        pager.setCurrentItem(position);
    }
}
