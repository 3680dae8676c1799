/*
 * Looks up the fragment's empty hint, RecyclerView and SwipeToLoadLayout by id and assigns them to
 * its fields, and nulls them again on unbind. The parent binding handles the base fragment's own
 * views.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class MeetMainTeachersFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetMainTeachersFragment target;

    @UiThread
    public MeetMainTeachersFragment_ViewBinding(MeetMainTeachersFragment target, View source) {
        super(target, source);
        this.target = target;

        target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);

    }

    @Override
    public void unbind() {
        MeetMainTeachersFragment target = this.target;
        // A second unbind throws because target was already cleared; the fields are nulled before
        // the parent unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.empty = null;
        target.recyclerView = null;
        target.swipeToLoadLayout = null;

        super.unbind();
    }
}
