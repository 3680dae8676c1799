/*
 * Adds a progress dialog to BaseSubscriber. The dialog is fetched once from the IProgressDialog at
 * construction, shown on subscribe and dismissed in onHandleComplete. The base class reaches
 * onHandleComplete on normal completion and also after an error. isShowProgress gates both showing
 * and dismissing, so a dialog with it off is never touched.
 */
package com.dravadex.zhangtengkeji.net.subsciber;

import android.app.Dialog;
import android.content.Context;

import com.dravadex.zhangtengkeji.YunApplation;

import io.reactivex.disposables.Disposable;

public abstract class YunduoProgressSubscriber<T> extends BaseSubscriber<T> {
    /**
     * 是否显示现在dialog
     */
    private boolean isShowProgress = true;


    private Dialog mDialog;

    private IProgressDialog progressDialog;

    /**
     * Keeps the default isShowProgress of true and makes the dialog not cancelable.
     */
    public YunduoProgressSubscriber(Context context, IProgressDialog dialog) {
        super(context);

        this.progressDialog = dialog;

        init(false);
    }

    public YunduoProgressSubscriber(Context context, IProgressDialog dialog, boolean isShowProgress, boolean isCancel) {
        super(context);

        this.progressDialog = dialog;

        this.isShowProgress = isShowProgress;

        init(isCancel);
    }

    /**
     * Toasts use the application context, and the dialog is cancelable; the next constructor does
     * the same but lets the caller choose isShowProgress.
     */
    public YunduoProgressSubscriber(IProgressDialog dialog) {
        super(YunApplation.context);

        this.progressDialog = dialog;

        isShowProgress = true;

        init(true);
    }


    public YunduoProgressSubscriber(IProgressDialog dialog, boolean isShowProgress) {
        super(YunApplation.context);

        this.progressDialog = dialog;

        this.isShowProgress = isShowProgress;

        init(true);
    }

    /**
     * A null provider or a null dialog leaves mDialog null, and then showProgress and
     * dismissProgress do nothing.
     */
    private void init(boolean isCancel) {
        if (progressDialog != null) {

            mDialog = progressDialog.getIProgressDialog();

            if (mDialog != null) {
                // 设置dialog是否可取消
                mDialog.setCancelable(isCancel);
            }
        }
    }

    private void showProgress() {
        if (isShowProgress && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgress() {
        if (isShowProgress) {
            // Exceptions from dismissing are caught and printed so the completion path carries on.
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 在请求之前
     */
    @Override
    public void onSubscribe(Disposable d) {
        // Neither calls the base method nor keeps the Disposable; it only shows the dialog.
        showProgress();
    }

    /**
     * 在请求结束后
     */
    @Override
    protected void onHandleComplete() {
        dismissProgress();
        super.onHandleComplete();
    }


}
