/*
 * Stand-in for OkGo's body converter (com.lzy.okgo.convert.Converter), which no registry here
 * serves: turns one OkHttp response into the request's result type.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
