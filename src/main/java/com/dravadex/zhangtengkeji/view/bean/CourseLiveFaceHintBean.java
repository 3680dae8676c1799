/*
 * Mutable holder for a live-course hint: a show flag, a LiveFace object and two display strings,
 * each set and read on its own with no required order between calls.
 */
package com.dravadex.zhangtengkeji.view.bean;

import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;

public class CourseLiveFaceHintBean {
    boolean isShowHint;
    LiveFace liveFace;
    /**
     * Both strings start empty rather than null, so their getters return "" until a setter runs;
     * isShowHint starts false and liveFace starts null.
     */
    String liveStateHint = "";
    String liveTime = "";

    public void setLiveFace(LiveFace liveFace) {
        this.liveFace = liveFace;
    }

    public void setLiveStateHint(String liveStateHint) {
        this.liveStateHint = liveStateHint;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
    }

    public LiveFace getLiveFace() {
        return liveFace;
    }

    public String getLiveStateHint() {
        return liveStateHint;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public boolean isShowHint() {
        return isShowHint;
    }
}
