/*
 * Stand-in for BasePopup 1.x (razerdp.basepopup.BasePopupWindow), which no registry here serves.
 * A popup backed by an android.widget.PopupWindow whose content is the subclass's
 * onCreatePopupView(), made in the constructor so subclasses can findViewById right after
 * super(context). Tapping getClickToDismissView() (or outside, or back) dismisses it; the view
 * from initAnimaView() plays initShowAnimation() (null: none) each time it shows.
 * showPopupWindow(anchor) places it at the anchor's top-left moved by the offsets, filling the
 * space below; showPopupWindow() fills the window.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final View popupView;
    private final View animaView;
    private final PopupWindow popupWindow;
    private int offsetX;
    private int offsetY;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupView = onCreatePopupView();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        animaView = initAnimaView();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Taps inside the popup's own panel do not fall through to the dismiss view.
            if (animaView != null && animaView != dismissView) {
                animaView.setClickable(true);
            }
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    public Context getContext() {
        return context;
    }

    public View createPopupById(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public View findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Lets the popup cover the status bar too. */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        popupWindow.setClippingEnabled(!fullScreen);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showPopupWindow() {
        if (!(context instanceof Activity)) {
            return;
        }
        View root = ((Activity) context).getWindow().getDecorView();
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, offsetX, offsetY);
        playShowAnimation();
    }

    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + offsetX;
        int y = location[1] + offsetY;
        int rootHeight = anchor.getRootView().getHeight();
        popupWindow.setHeight(rootHeight > y ? rootHeight - y : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        playShowAnimation();
    }

    private void playShowAnimation() {
        Animation animation = initShowAnimation();
        if (animation != null && animaView != null) {
            animaView.clearAnimation();
            animaView.startAnimation(animation);
        }
    }

    /**
     * The popup closes at once here. The library's BasePopupWindow can first play the exit
     * animation that a subclass returns from initExitAnimation().
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue,
                                          int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    protected Animation getDefaultAlphaAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        return animation;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
