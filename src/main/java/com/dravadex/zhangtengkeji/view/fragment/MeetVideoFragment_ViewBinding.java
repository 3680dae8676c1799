/*
 * Connects MeetVideoFragment's view fields to the inflated layout and clears them again. The
 * constructor first lets the base binding handle the base fragment's fields, then finds each
 * required view by id and casts it to the field's type. unbind sets the same fields to null, then
 * calls the base unbind, and it can run only once.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class MeetVideoFragment_ViewBinding extends BaseFragment_ViewBinding{
    private MeetVideoFragment target;

    @UiThread
    public MeetVideoFragment_ViewBinding(MeetVideoFragment target, View source) {
        super(target,source);
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, so a
        // layout mismatch shows up at bind time.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", EmptyHintView.class);
        target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
        target.tv_studylength = Utils.findRequiredViewAsType(source, R.id.tv_studylength, "field 'tv_studylength'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetVideoFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.recyclerView = null;
        target.tv_hint_msg = null;
        target.li_content = null;
        target.tv_studylength = null;

        super.unbind();
    }
}
