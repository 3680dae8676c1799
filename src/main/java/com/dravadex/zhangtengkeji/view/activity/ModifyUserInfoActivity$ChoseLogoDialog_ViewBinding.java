/*
 * Connects the photo-choice dialog's views to its handlers. The take-photo, choose-picture and
 * cancel buttons call takePhoto, chosePicture and closeDialog, and touches on the background view
 * go to onTouch. Each view it finds is kept in a field so that unbind can detach its listener, and
 * unbind may run only once per binding.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity.ChoseLogoDialog target;

  private View view2131821456;

  private View view2131821457;

  private View view2131821458;

  private View view2131821455;

  @UiThread
  public ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding(ModifyUserInfoActivity.ChoseLogoDialog target) {
    // Looks the views up under the dialog window's decor view, so the dialog's content must
    // already be set when this form is used.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding(final ModifyUserInfoActivity.ChoseLogoDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the text names the bound method
    // for that failure message.
    view = Utils.findRequiredView(source, R.id.userInfo_take_photo_btn, "method 'takePhoto'");
    view2131821456 = view;
    // DebouncingOnClickListener filters repeated clicks, so a quick double tap does not start two
    // flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_picture_btn, "method 'chosePicture'");
    view2131821457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cancel_btn, "method 'closeDialog'");
    view2131821458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'onTouch'");
    view2131821455 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserInfoActivity.ChoseLogoDialog target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared so that the views no longer hold the dialog through the anonymous
    // listeners.
    view2131821456.setOnClickListener(null);
    view2131821456 = null;
    view2131821457.setOnClickListener(null);
    view2131821457 = null;
    view2131821458.setOnClickListener(null);
    view2131821458 = null;
    view2131821455.setOnTouchListener(null);
    view2131821455 = null;
  }
}
