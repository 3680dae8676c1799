/*
 * Stand-in for Baijiayun's playback room UI entry (com.baijia.playbackui.PBRoomUI), which no
 * registry serves. enterPBRoom checks its arguments (a bad one goes to the failure listener) and
 * records the room asked for in the fields below; it opens nothing, as there is no playback room in
 * this build.
 */
package com.baijia.playbackui;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;

public class PBRoomUI {

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    /** The last playback room entered. */
    public static volatile String lastRoomId;
    public static volatile String lastToken;
    public static volatile String lastSessionId;
    public static volatile LPConstants.LPDeployType lastDeployType;

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId,
                                   LPConstants.LPDeployType deployType, OnEnterPBRoomFailedListener listener) {
        String error = null;
        if (TextUtils.isEmpty(roomId)) {
            error = "room id is empty";
        } else if (TextUtils.isEmpty(token)) {
            error = "token is empty";
        }
        if (error != null) {
            if (listener != null) {
                listener.onEnterPBRoomFailed(error);
            }
            return;
        }
        lastRoomId = roomId;
        lastToken = token;
        lastSessionId = sessionId;
        lastDeployType = deployType;
    }
}
