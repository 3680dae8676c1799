/*
 * Stand-in for Polyv's download failure reason (com.easefun.polyvsdk.PolyvDownloaderErrorReason),
 * which no registry serves.
 */
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        /** No download folder is known (PolyvSDKClient.setDownloadDir not called, no context). */
        DOWNLOAD_DIR_IS_NULL,
        /** The server answered with an HTTP error. */
        HTTP_ERROR,
        /** The server could not be reached or the transfer broke off. */
        NETWORK_ERROR,
        /** The file could not be written. */
        WRITE_FILE_ERROR
    }

    private final ErrorType type;
    private final String message;

    public PolyvDownloaderErrorReason(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public ErrorType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
