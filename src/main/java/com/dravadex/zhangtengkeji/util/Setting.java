/*
 * Keeps the user's login state, school binding, service keys and playback preferences in one
 * private SharedPreferences file, with one getter and setter per key on a shared instance. Callers
 * must go through getInstance first. That call binds both mContext and the static preference
 * handle that the other members read, and until it runs mUserPreferences is null. Every setter
 * uses commit, which writes synchronously, so the value is on disk when the call returns. The two
 * clear methods reset groups of keys to their defaults and also empty two DAO tables reached
 * through YunApplation.
 */
package com.dravadex.zhangtengkeji.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.AppInfoManager;

/**
 * 用户偏好设置类
 */
public class Setting{

	// 默认值
	public static final int SET_DEFAULT_VALUE = -1;
	/**
	 * Public and not final, and getInstance reads it on every call, so changing it switches the
	 * file that later getInstance calls bind.
	 */
	public static String PREFERENCE_NAME = "user";
	/**
	 * Holds the application context from the last getInstance call; the clear methods rebind
	 * through it, and the version-keyed flags use it to look up the version name.
	 */
	private Context mContext;
	/**
	 * One shared instance. getInstance rebinds its context and preference file on every call, so
	 * the instance methods use the application context of the last caller.
	 */
	private static Setting mInstance = new Setting();
    /**
     * Static and shared by every holder of the instance; null until the first getInstance call.
     */
    private static SharedPreferences mUserPreferences;

	/**
	 * Opens the file on the passed context with MODE_PRIVATE and overwrites the static handle, so
	 * each call rebinds storage for every existing reference to the instance.
	 */
	public static Setting getInstance(Context context) {
		mInstance.mContext = context.getApplicationContext();
		mUserPreferences = (context).getSharedPreferences(PREFERENCE_NAME, context.MODE_PRIVATE);
		return mInstance;
	}

	/**
	 * A user counts as valid only when the stored userId is above zero; the default -1, zero or
	 * any negative id all give true.
	 */
	public boolean isUnValidUser(){
		if(getUserId() > 0){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 清空用户登录信息
	 */
	public void clearUserInfo() {
		// Each step goes through getInstance(mContext), which rebinds before writing, so mContext
		// must already have been set by an earlier getInstance call. Only the user ids, VIP flag
		// and playback and push flags are reset; school, company, token and splash values stay as
		// they were.
		getInstance(mContext).setUserId(SET_DEFAULT_VALUE);
		getInstance(mContext).setStuId(SET_DEFAULT_VALUE);
		getInstance(mContext).setVipFlag(SET_DEFAULT_VALUE);
		getInstance(mContext).setAutoPlay(false);
		getInstance(mContext).setReceivePush(false);
		getInstance(mContext).setUnWifiPlay(false);
		YunApplation.getMDaoSession().getQaSaveDataDao().deleteAll();
		YunApplation.getMDaoSession().getQaHistoryDao().deleteAll();
	}

	public void clearLoginSchool(){
		// Unlike clearUserInfo, this also drops the school binding, company id, token and splash
		// URL. School URL and suffix are written as a single space, so afterwards getSchoolUrl and
		// getSchoolSuffix return " " rather than the "" given for a key that was never stored.
		getInstance(mContext).setSchoolUrl(" ");
		getInstance(mContext).setSchoolSuffix(" ");
		getInstance(mContext).setCompanyId(SET_DEFAULT_VALUE);
		getInstance(mContext).setUserId(SET_DEFAULT_VALUE);
		getInstance(mContext).setStuId(SET_DEFAULT_VALUE);
		getInstance(mContext).setVipFlag(SET_DEFAULT_VALUE);
		getInstance(mContext).setSchoolId(SET_DEFAULT_VALUE);
		getInstance(mContext).setToken("");
		getInstance(mContext).setAutoPlay(false);
		getInstance(mContext).setReceivePush(false);
		getInstance(mContext).setUnWifiPlay(false);
		getInstance(mContext).setSplashUrl("");
		YunApplation.getMDaoSession().getQaSaveDataDao().deleteAll();
		YunApplation.getMDaoSession().getQaHistoryDao().deleteAll();
	}
	
	/**
	 * Static, so it can be used without an instance, but it returns null until getInstance has
	 * run.
	 */
	public static SharedPreferences getPreferences() {
		return mUserPreferences;
	}

	/**
	 * 清空用户所有数据
	 */
	public static void clearAll() {
		// Removes every key in the file, including the version-keyed first-run and app-info flags,
		// not just the user fields.
		getPreferences().edit().clear().commit();
	}
	
	/**
	 * 设置用户Id
	 */
	public void setUserId(long userId){
		mUserPreferences.edit().putLong("userId", userId).commit();
	}
	/**
	 * 设置学生Id
	 */
	public void setStuId(long stuId){
		mUserPreferences.edit().putLong("stuId", stuId).commit();
	}
	/**
	 * 设置VIP标志
	 */
	public void setVipFlag(int vipFlag){
		// Stored with putInt while getVipFlag reads it with getInt and widens it to long; the
		// stored type must stay int, because SharedPreferences throws ClassCastException when an
		// entry is read as a different type.
		mUserPreferences.edit().putInt("vipFlag", vipFlag).commit();
	}
	/**
	 * 设置blvsSdkScretStr
	 */
	public void setBlvsSdkScretStr(String sdkScretStr){
		mUserPreferences.edit().putString("blvsSdkScretStr", sdkScretStr).commit();
	}
	/**
	 * 获取blvsSdkScretStr
	 */
	public String getBlvsSdkScretStr(){
		return mUserPreferences.getString("blvsSdkScretStr", "");
	}
	/**
	 * 设置blvsSecretKey
	 */
	public void setBlvsSecretKey(String secretKey){
		// The key is spelled "blvssecretKey" with a lower-case s, and the getter must use exactly
		// the same spelling.
		mUserPreferences.edit().putString("blvssecretKey", secretKey).commit();
	}
	/**
	 * 获取blvsSecretKey
	 */
	public String getBlvsSecretKey(){
		return mUserPreferences.getString("blvssecretKey", "");
	}
	/**
	 * 设置blvsPramsKey
	 */
	public void setBlvsPramsKey(String pramsKey){
		mUserPreferences.edit().putString("blvsPramsKey", pramsKey).commit();
	}
	/**
	 * 获取blvsPramsKey
	 */
	public String getBlvsPramsKey(){
		return mUserPreferences.getString("blvsPramsKey", "");
	}
	/**
	 * 设置appId
	 */
	public void setBlvsLiveAppId(String appId){
		mUserPreferences.edit().putString("blvsLiveAppId", appId).commit();
	}
	/**
	 * 获取appId
	 */
	public String getBlvsLiveAppId(){
		return mUserPreferences.getString("blvsLiveAppId", "");
	}
	/**
	 * 设置appSecret
	 */
	public void setBlvsLiveAppSecret(String appId){
		mUserPreferences.edit().putString("blvsLiveAppSecret", appId).commit();
	}
	/**
	 * 获取appSecret
	 */
	public String getBlvsLiveAppSecret(){
		return mUserPreferences.getString("blvsLiveAppSecret", "");
	}

	/**
	 * 设置CCUserId
	 */
	public void setCCUserId(String userId){
		mUserPreferences.edit().putString("CCUserId", userId).commit();
	}
	/**
	 * 获取CCUserId
	 */
	public String getCCUserId(){
		return mUserPreferences.getString("CCUserId", "");
	}

	/**
	 * 设置CCApiKey
	 */
	public void setCCApiKey(String apiKey){
		mUserPreferences.edit().putString("CCApiKey", apiKey).commit();
	}
	/**
	 * 获取CCApiKey
	 */
	public String getCCApiKey(){
		return mUserPreferences.getString("CCApiKey", "");
	}

	/**
	 * 设置手机号
	 */
	public void setPhoneNum(String num){
		mUserPreferences.edit().putString("phone", num).commit();
	}

	/**
	 * 获取手机号
	 */
	public String getPhoneNum(){
		return mUserPreferences.getString("phone", "");
	}

	/**
	 * 获取用户Id
	 */
	public long getUserId(){
		// Returns SET_DEFAULT_VALUE (-1) when no id has been stored or after a clear.
		return mUserPreferences.getLong("userId", SET_DEFAULT_VALUE);
	}	
	/**
	 * 获取学生Id
	 */
	public long getStuId(){
		 return mUserPreferences.getLong("stuId", SET_DEFAULT_VALUE);
	}	
	/**
	 * 获取VIP标记
	 */
	public long getVipFlag(){
		 return mUserPreferences.getInt("vipFlag", SET_DEFAULT_VALUE);
	}
	
	public long getCompanyId(){
		return mUserPreferences.getLong("companyId", SET_DEFAULT_VALUE);
	}

	/**
	 * 当前版本是否已清除应用信息
	 */
	public boolean isClearAppInfoed() {
		// The key is the current version name followed by "_AppInfo", so for version name v the
		// key is "v_AppInfo". The flag therefore reads false again whenever the version name
		// changes.
		return mUserPreferences.getBoolean(AppInfoManager.getInstance(mContext).getVersionName()+"_AppInfo",
				false);
	}

	/**
	 * 标记当前版本已清除应用信息
	 */
	public void setClearAppInfoed() {
		mUserPreferences.edit()
				.putBoolean(AppInfoManager.getInstance(mContext).getVersionName()+"_AppInfo", true).commit();
	}

	public boolean isFirst() {
		// Uses the bare version name as the key with a default of true, so each new version name
		// counts as a first run until setFirst writes false. The key differs from the "_AppInfo"
		// flag, so the two never overwrite each other.
		return mUserPreferences.getBoolean(AppInfoManager.getInstance(mContext).getVersionName(),
				true);
	}

	public void setFirst() {
		mUserPreferences.edit()
				.putBoolean(AppInfoManager.getInstance(mContext).getVersionName(), false).commit();
	}

	public void setCompanyId(long companyId){
		mUserPreferences.edit().putLong("companyId", companyId).commit();
	}

	public void setSchoolId(long schoolId){
		mUserPreferences.edit().putLong("schoolId", schoolId).commit();
	}
	public String getSplashUrl(){
		// The splash URL is stored under the key "showUrl", not a key named after the splash.
		return mUserPreferences.getString("showUrl", "");
	}
	public void setSplashUrl(String url){
		mUserPreferences.edit().putString("showUrl", url).commit();
	}
	public long getSchoolId(){
		return mUserPreferences.getLong("schoolId", SET_DEFAULT_VALUE);
	}
	public String getSchoolUrl(){
		return mUserPreferences.getString("schoolUrl", "");
	}
	public String getSchoolSuffix(){
		return mUserPreferences.getString("schoolSuffix", "");
	}
	public void setSchoolUrl(String url){
		mUserPreferences.edit().putString("schoolUrl", url).commit();
	}

	public void setSchoolSuffix(String url){
		mUserPreferences.edit().putString("schoolSuffix", url).commit();
	}

	public String getToken(){
		return mUserPreferences.getString("token", "");
	}
	public void setToken(String token){
		mUserPreferences.edit().putString("token", token).commit();
	}

	public void setUnWifiPlay(boolean play){
		mUserPreferences.edit().putBoolean("unWifiPlay", play).commit();
	}

	public boolean isUnWifiPlay(){
		return mUserPreferences.getBoolean("unWifiPlay", false);
	}

	public void setAutoPlay(boolean autoPlay){
		mUserPreferences.edit().putBoolean("autoPlay", autoPlay).commit();
	}

	public boolean isAutoPlay(){
		return mUserPreferences.getBoolean("autoPlay", false);
	}

	public boolean isReceivePush(){
		return mUserPreferences.getBoolean("receivePush", false);
	}

	public void setReceivePush(boolean receivePush){
		mUserPreferences.edit().putBoolean("receivePush", receivePush).commit();
	}

	public void setSDKEnvironment(int environmentID){
		mUserPreferences.edit().putInt("SDKEnvironment", environmentID).commit();
	}

	public int getSDKEnvironment(){
		// The default -1 is written as a literal, but it matches SET_DEFAULT_VALUE.
		return mUserPreferences.getInt("SDKEnvironment", -1);
	}

	public void setForceUpdate(boolean isForce) {
	    mUserPreferences.edit().putBoolean("ForceUpdate", isForce).commit();
	}

	public boolean getForceUpdate() {
		return mUserPreferences.getBoolean("ForceUpdate", false);
	}
}
