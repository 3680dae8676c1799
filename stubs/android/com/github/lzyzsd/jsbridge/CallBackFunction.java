/* Stand-in for CallBackFunction of JsBridge (com.github.lzyzsd.jsbridge), which no registry here
 * serves: carries a reply between the page and the app. Written from the project's callers only. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
