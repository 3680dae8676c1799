/*
 * Builds the common device and app parameters attached to requests, as a Gson JsonObject. Device
 * fields are read once into a lazily created static instance, and later calls reuse them. Domain
 * and school id are read from Setting on every call, so they reflect current values.
 * newInstanceIncludeMore adds the school id under a second key.
 */
package com.dravadex.zhangtengkeji.net.request;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dravadex.zhangtengkeji.data.AppInfoManager;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.util.Setting;

public class BasicBean{
    protected String osv;//用户手机系统版本
    protected String model;//手机机型
    protected String screen;//屏幕大小
    protected String density;//屏幕密度
    protected String os = "2";//客户端类型，2-android
    protected String v;//客户端版本号
    protected String uuid;//设备标识
    private String phoneNumber;
    /**
     * Created on the first newInstance call; the Context given then supplies all cached device
     * fields.
     */
    private static BasicBean instance ;
    public BasicBean(Context context){
        v  = AppInfoManager.getInstance(context).getVersionName();
        uuid =  DeviceInfoManager.getInstance(context).getUUID();
        osv = DeviceInfoManager.getInstance(context).getOSVersion();
        model = DeviceInfoManager.getInstance(context).getDeviceModule();
        // For example, a width of 1080 and a height of 1920 give "1080x1920".
        screen = DeviceInfoManager.getInstance(context).getScreenWidth()+"x" + DeviceInfoManager.getInstance(context).getScreenHeight();
        density = DeviceInfoManager.getInstance(context).getDensity()+"";
        phoneNumber = DeviceInfoManager.getInstance(context).getPhoneNumber();
    }

    public static JsonObject newInstance(Context context) {
        // The first call creates the cache, and later calls skip the device lookups.
        if(instance==null)
           instance = new BasicBean(context);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("v",instance.v);
        jsonObject.addProperty("os",instance.os+"");
        jsonObject.addProperty("osv",instance.osv);
        jsonObject.addProperty("model",instance.model);
        jsonObject.addProperty("screen",instance.screen);
        jsonObject.addProperty("density",instance.density+"");
        jsonObject.addProperty("uuid",instance.uuid);
        jsonObject.addProperty("phoneNum",instance.phoneNumber);
        jsonObject.addProperty("domain",Setting.getInstance(context).getSchoolUrl());
        jsonObject.addProperty("optType","android");//操作类型 ios/android
        // appType is fixed at 1 in every payload.
        int appType = 1;
        jsonObject.addProperty("appType",appType);
        long schoolId = Setting.getInstance(context).getSchoolId();
        // A school id of -1 leaves tSchoolId out, while any other value, such as 42, adds
        // tSchoolId 42.
        if(schoolId!=-1){
            jsonObject.addProperty("tSchoolId",schoolId);
        }
        return jsonObject;
    }

    public static JsonObject newInstanceIncludeMore(Context context) {
        JsonObject jsonObject = newInstance(context);
        long schoolId = Setting.getInstance(context).getSchoolId();
        // The same -1 rule applies; when an id is set, it appears under both tSchoolId and
        // schoolId.
        if(schoolId!=-1)
           jsonObject.addProperty("schoolId",schoolId);
        return jsonObject;
    }
}
