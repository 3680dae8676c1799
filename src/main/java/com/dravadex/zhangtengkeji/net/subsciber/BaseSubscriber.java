/*
 * Base RxJava observer for network requests. onNext passes each value to the abstract
 * onHandleSuccess, and any exception thrown there goes to onHandleError, as upstream errors do;
 * onHandleError shows a network error toast and logs the message. onError then calls onComplete,
 * so the onHandleComplete hook runs after normal completion and also after upstream errors.
 */
package com.dravadex.zhangtengkeji.net.subsciber;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BaseSubscriber<T> implements Observer<T> {

    /**
     * Weak, so the subscriber does not stop the context from being garbage collected; it stays
     * null when no context is given.
     */
    public WeakReference<Context> contextWeakReference;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        if (context != null) {
            contextWeakReference = new WeakReference<>(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        onHandleComplete();
    }

    @Override
    public void onNext(T t) {

        try{
            onHandleSuccess(t);
        }catch (Exception e){
            onHandleError(e);
        }

    }

    protected abstract void onHandleSuccess(T t);

    @Override
    public void onError(Throwable e) {
        onHandleError(e);
        onComplete();
    }


    /**
     * 请求异常
     */
    protected void onHandleError(Throwable e) {
        Context cx;
        // Falls back to the application-wide context when no context was given or it has been
        // collected, so the toast is still shown.
        if(CheckUtil.isNotEmpty(contextWeakReference) && CheckUtil.isNotEmpty(contextWeakReference.get())){
            cx = contextWeakReference.get();
        }else {
            cx = YunApplation.context;
        }

        ToastUtil.showToast(cx, R.string.network_error);

        Logger.d("网络错误：" + e.getMessage());
    }

    protected  void onHandleComplete(){

    }
}
