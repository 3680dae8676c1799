/* Stand-in for BridgeHandler of JsBridge (com.github.lzyzsd.jsbridge), which no registry here
 * serves: handles a message the page sends; function answers it. Written from the project's callers only. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
