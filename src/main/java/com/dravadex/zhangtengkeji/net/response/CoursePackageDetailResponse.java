/*
 * Carries a CoursePackageBean in data alongside the flag and message passed to BasicResponse. The
 * field has no Expose annotation, so a Gson instance that requires Expose would skip it.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;

public class CoursePackageDetailResponse extends BasicResponse {
    private CoursePackageBean data;

    public CoursePackageDetailResponse(int flag, String msg, CoursePackageBean data) {
        super(flag, msg);
        this.data = data;
    }

    public CoursePackageBean getData() {
        return data;
    }

    public void setData(CoursePackageBean data) {
        this.data = data;
    }
}
