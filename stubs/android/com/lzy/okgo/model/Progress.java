/*
 * Stand-in for OkGo's download progress (com.lzy.okgo.model.Progress), which no registry here
 * serves. The fields the app reads.
 */
package com.lzy.okgo.model;

public class Progress {

    /** Share done, 0..1 (0 while the total size is unknown). */
    public float fraction;
    /** Bytes written so far. */
    public long currentSize;
    /** Bytes expected, or -1 if the server did not say. */
    public long totalSize;
    /** The file being written. */
    public String filePath;

    public Progress copy() {
        Progress p = new Progress();
        p.fraction = fraction;
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        p.filePath = filePath;
        return p;
    }
}
