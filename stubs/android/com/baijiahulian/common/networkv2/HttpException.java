/*
 * Stand-in for Baijiayun's network error (com.baijiahulian.common.networkv2.HttpException), which
 * no registry serves.
 */
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
