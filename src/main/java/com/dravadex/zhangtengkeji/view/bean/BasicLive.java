/*
 * Read-only contract for a live lesson: implementers supply a service type, a company type, a room
 * number, an address, a lesson name, a watch password and two parameter objects.
 */
package com.dravadex.zhangtengkeji.view.bean;

import com.dravadex.zhangtengkeji.net.response.bean.YunduoBjy;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoBlvsParam;

public interface BasicLive {
    public String getServiceType();

    public YunduoBjy getBjy();

    public YunduoBlvsParam getBlvsParam();

    public String getLiveCompanyType();

    public String getLiveroomNo();

    public String getAddress();

    public String getLessonName();

    public String getWatchPassword();

}
