/*
 * Stand-in for the CC player's own error callback (com.bokecc.sdk.mobile.play.OnDreamWinErrorListener),
 * which no registry serves. Calls arrive on the main thread.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface OnDreamWinErrorListener {
    void onPlayError(DreamwinException e);
}
