/*
 * Binds GridHolder's checkbox for ButterKnife. The constructor finds the required view, stores it
 * in the holder's name field and routes debounced clicks to the holder's click method, and unbind
 * undoes all of this.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class GridCheckAdapter$GridHolder_ViewBinding implements Unbinder {
    private GridCheckAdapter.GridHolder target;

    private View view2131821796;

    @UiThread
    public GridCheckAdapter$GridHolder_ViewBinding(final GridCheckAdapter.GridHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the checkbox id; the description string names the field and
        // the method in that error.
        view = Utils.findRequiredView(source, R.id.item_course_sort_checkbox, "field 'name' and method 'click'");
        target.name = Utils.castView(view, R.id.item_course_sort_checkbox, "field 'name'", CheckBox.class);
        // Kept so unbind can detach the listener.
        view2131821796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(Utils.<CheckBox>castParam(p0, "doClick", 0, "click", 0, CheckBox.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GridCheckAdapter.GridHolder target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;

        view2131821796.setOnClickListener(null);
        view2131821796 = null;
    }
}
