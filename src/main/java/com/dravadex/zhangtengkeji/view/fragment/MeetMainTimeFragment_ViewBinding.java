/*
 * Finds the calendar view by id and assigns it to the fragment's field, nulls it on unbind, and
 * delegates the base fragment's views to the parent binding.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;

public class MeetMainTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeetMainTimeFragment target;

    @UiThread
    public MeetMainTimeFragment_ViewBinding(MeetMainTimeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mycalendarmeetview = Utils.findRequiredViewAsType(source, R.id.mycalendarmeetview, "field 'mycalendarmeetview'", MyCalendarMeetView.class);

    }

    @Override
    public void unbind() {
        MeetMainTimeFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mycalendarmeetview = null;
        super.unbind();
    }
}
