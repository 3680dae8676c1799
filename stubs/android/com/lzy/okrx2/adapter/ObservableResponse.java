/*
 * Stand-in for OkRx2's adapter (com.lzy.okrx2.adapter.ObservableResponse), which no registry here
 * serves: makes an OkGo request into an RxJava 2 Observable. Each subscription sends the request
 * once on the subscribing thread; each answer (a cached one first, where the cache mode says so)
 * arrives as onNext, then onComplete; a failure arrives as onError.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

@SuppressWarnings("rawtypes")
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Request<T, ? extends Request> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(final ObservableEmitter<Response<T>> emitter) {
                try {
                    request.run(new Request.Sink<T>() {
                        @Override
                        public void accept(Response<T> response) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(response);
                            }
                        }
                    });
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                }
            }
        });
    }
}
