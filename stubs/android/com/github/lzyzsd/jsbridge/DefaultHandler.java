/* Stand-in for DefaultHandler of JsBridge (com.github.lzyzsd.jsbridge), which no registry here
 * serves: takes the page's messages that name no registered handler and answers each with an empty
 * string. Written from the project's callers only. */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
