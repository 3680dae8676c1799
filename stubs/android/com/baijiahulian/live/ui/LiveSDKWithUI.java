/*
 * Stand-in for Baijiayun's live room UI entry (com.baijiahulian.live.ui.LiveSDKWithUI), which no
 * registry serves. enterRoom checks its arguments (a bad one goes to the listener's onError) and
 * records the room asked for in the fields below; it opens nothing, as there is no live room in
 * this build.
 */
package com.baijiahulian.live.ui;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;

public class LiveSDKWithUI {

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }

    public static class LiveRoomUserModel {
        private final String name;
        private final String avatar;
        private final String number;
        private final LPConstants.LPUserType type;

        public LiveRoomUserModel(String name, String avatar, String number, LPConstants.LPUserType type) {
            this.name = name;
            this.avatar = avatar;
            this.number = number;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNumber() {
            return number;
        }

        public LPConstants.LPUserType getType() {
            return type;
        }
    }

    private static volatile boolean speakQueuePlaceholderDisabled;

    /** The last room entered: id, sign and user. */
    public static volatile long lastRoomId;
    public static volatile String lastSign;
    public static volatile LiveRoomUserModel lastUser;

    public static void disableSpeakQueuePlaceholder() {
        speakQueuePlaceholderDisabled = true;
    }

    public static boolean isSpeakQueuePlaceholderDisabled() {
        return speakQueuePlaceholderDisabled;
    }

    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user,
                                 LiveSDKEnterRoomListener listener) {
        String error = null;
        if (roomId <= 0) {
            error = "room id is invalid";
        } else if (TextUtils.isEmpty(sign)) {
            error = "sign is empty";
        } else if (user == null) {
            error = "user is null";
        }
        if (error != null) {
            if (listener != null) {
                listener.onError(error);
            }
            return;
        }
        lastRoomId = roomId;
        lastSign = sign;
        lastUser = user;
    }
}
