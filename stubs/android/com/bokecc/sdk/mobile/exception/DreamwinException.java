/*
 * Stand-in for the CC video SDK's error (com.bokecc.sdk.mobile.exception.DreamwinException), which
 * no registry serves.
 */
package com.bokecc.sdk.mobile.exception;

public class DreamwinException extends Exception {

    public DreamwinException(String message) {
        super(message);
    }

    public DreamwinException(String message, Throwable cause) {
        super(message, cause);
    }
}
