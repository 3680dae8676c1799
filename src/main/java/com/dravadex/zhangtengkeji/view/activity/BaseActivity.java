package com.dravadex.zhangtengkeji.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dravadex.zhangtengkeji.net.subsciber.IProgressDialog;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of the app's screens. onCreate injects the screen (createComponent) before the subclass's
 * own onCreate code runs, so injected fields are set when it uses them; it also supplies the
 * loading dialog that progress subscribers show, error toasts and the keyboard helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements IProgressDialog {

    protected final String TAG = getClass().getSimpleName();

    protected Context mCtx;

    protected ImmersionBar mImmersionBar;

    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;
        createComponent();
        mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * Dagger hook: screens with injected fields inject themselves here.
     */
    protected void createComponent() {
    }

    public Context getContext() {
        return this;
    }

    @Override
    public Dialog getIProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        return mProgressDialog;
    }

    public void noticeError(String msg) {
        ToastUtil.showStringToast(this, msg);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
