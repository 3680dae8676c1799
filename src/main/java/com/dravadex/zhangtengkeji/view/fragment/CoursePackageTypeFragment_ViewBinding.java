/*
 * Butter Knife binding that adds, on top of the base class bindings, click handling for the three
 * "more" views: each calls moreA, moreB or moreC through a DebouncingOnClickListener. The views
 * are kept in fields so unbind can remove their listeners, drop the references, and then let the
 * base class unbind its own.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class CoursePackageTypeFragment_ViewBinding extends BaseCourseTypeFragment_ViewBinding {
    private CoursePackageTypeFragment target;

    private View view2131822002;
    private View view2131822006;

    private View view2131822010;

    @UiThread
    public CoursePackageTypeFragment_ViewBinding(final CoursePackageTypeFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the method in that error.
        view = Utils.findRequiredView(source, R.id.type_moreA, "method 'moreA'");
        view2131822002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreA();
            }
        });
        view = Utils.findRequiredView(source, R.id.type_moreC, "method 'moreC'");
        view2131822010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreC();
            }
        });
        view = Utils.findRequiredView(source, R.id.type_moreB, "method 'moreB'");
        view2131822006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreB();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131822002.setOnClickListener(null);
        view2131822002 = null;
        view2131822006.setOnClickListener(null);
        view2131822006 = null;
        view2131822010.setOnClickListener(null);
        view2131822010 = null;

        // The base bindings are released after this class's own listeners.
        super.unbind();
    }
}
