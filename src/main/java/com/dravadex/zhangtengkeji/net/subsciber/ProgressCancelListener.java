/*
 * Declares a single callback for when a progress indicator is cancelled.
 */
package com.dravadex.zhangtengkeji.net.subsciber;

public interface ProgressCancelListener {

    /**
     * 取消进度事件监听
     */
    void onCancelProgress();
}
