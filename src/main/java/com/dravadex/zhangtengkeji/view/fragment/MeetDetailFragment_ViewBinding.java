/*
 * Connects a MeetDetailFragment to its inflated layout. The constructor finds each required view
 * by id, checks it against the field's type and assigns it. It also hooks the more-members text
 * view to the fragment's viewClick. unbind reverses this and may run only once. super is called
 * first in the constructor and last in unbind.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

public class MeetDetailFragment_ViewBinding extends BaseFragment_ViewBinding{
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private MeetDetailFragment target;

    /**
     * Kept so unbind can still remove the click listener after the fragment's field has been
     * nulled.
     */
    private View tvMoreMemberView;

    @UiThread
    public MeetDetailFragment_ViewBinding(final MeetDetailFragment target,
                                                  View source) {
        super(target,source);
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'",
                RecyclerView.class);
        target.li_member = Utils.findRequiredViewAsType(source, R.id.li_member, "field 'li_member'",
                LinearLayout.class);
        target.mDescribe = Utils.findRequiredViewAsType(source, R.id.course_detail_describe, "field 'mDescribe'",
                X5WebView.class);
        View view;
        // This view is first found without a type because it is both a field and a click source;
        // castView then checks that it is a TextView. The descriptive string goes into the error
        // thrown if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_more_member, "field 'tv_more_member' and method 'viewClick'");
        target.tv_more_member = Utils.castView(view, R.id.tv_more_member, "field 'tv_more_member'", TextView.class);
        tvMoreMemberView = view;
        // The debouncing listener drops clicks that come right after another one, so a quick
        // double tap toggles the member list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        target.tv_desc_buy_info = Utils.findRequiredViewAsType(source, R.id.tv_desc_buy_info, "field 'tv_desc_buy_info'",
                TextView.class);
        target.tv_desc_price = Utils.findRequiredViewAsType(source, R.id.tv_desc_price, "field 'tv_desc_price'",
                TextView.class);
        target.sb_valid_time = Utils.findRequiredViewAsType(source, R.id.sb_valid_time, "field 'sb_valid_time'",
                SuperButton.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyHintView'",
                EmptyHintView.class);
    }

    @Override
    public void unbind() {
        MeetDetailFragment target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.tvName = null;
        target.recyclerview = null;
        target.li_member = null;
        target.mDescribe = null;
        target.tv_more_member = null;
        target.tv_desc_buy_info = null;
        target.tv_desc_price = null;
        target.sb_valid_time = null;
        target.emptyHintView = null;


        // Removing the listener stops the view from calling back into the released fragment.
        tvMoreMemberView.setOnClickListener(null);
        tvMoreMemberView = null;
        super.unbind();
    }
}
