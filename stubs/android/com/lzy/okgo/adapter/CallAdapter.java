/*
 * Part of the OkGo stand-in (com.lzy.okgo), which no registry here serves: what adapt(...) takes,
 * turning a built request into another form (OkRx2's ObservableResponse makes an Observable).
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {

    R adapt(Request<T, ? extends Request> request);
}
