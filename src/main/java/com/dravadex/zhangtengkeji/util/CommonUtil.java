/*
 * Static helpers for the app: money and time formatting, URL and query-string building, joining
 * and splitting lists, dp/px conversion, resource lookup by theme mode, and choosing a live lesson
 * by time. It also starts the video and live SDKs. The two init paths for the video SDKs share a
 * guard flag with YunApplation, so repeated calls do nothing unless forced, and any failure resets
 * the flag. Most helpers return an empty string or null on empty input instead of throwing.
 */
package com.dravadex.zhangtengkeji.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.live.PolyvLiveConfig;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.bean.TemplateStyle;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.net.response.bean.VideoCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoLecture;
import com.dravadex.zhangtengkeji.view.activity.cc.ConfigUtil;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CommonUtil {

	public final static String app_identity = "yunduo";

	// 图片等静态资源的根地址
	private final static String URL_ROOT = "http://static.media-host.example";

	public  static  int getColor(int id){
		return YunApplation.context.getResources().getColor(id);
	}

	/**
	 * The int casts split yuan from fen, for example 3.456 becomes 345.6, which rounds to 346 and
	 * prints as "3.46".
	 */
	public static String covertYuanToString(double mC) {

		double c = Math.round(mC * 100.0);
		// The amount is rounded to the nearest fen before being split into yuan and fen. The
		// remainder is zero-padded, so 5.0 gives "5.00".
		return String.format("%d.%02d", (int) c / 100, (int) c % 100);
	}

	public static double covertYuanToUp(double mC) {
		// The BigDecimal is built from the double's exact binary value, so half-up rounding to two
		// places applies to that value, not to the decimal text the caller wrote.
		return new BigDecimal(mC).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static String getImageUrl(String mUrl) {
		String imgUrl = "";
		if (CheckUtil.isEmpty(mUrl))
			return imgUrl;
		String QN_URL_PREFFIX = URL_ROOT.substring(7) + "/";

		imgUrl = mUrl.trim();

		// Values that already carry a scheme are returned trimmed but otherwise unchanged.
		// Anything else is resolved against URL_ROOT, for example "img/a.png" becomes URL_ROOT +
		// "/img/a.png".
		if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {

			if (imgUrl.startsWith(QN_URL_PREFFIX))
				imgUrl = "http://" + imgUrl;
			else if (imgUrl.startsWith("/"))
				imgUrl = URL_ROOT + imgUrl;
			else
				imgUrl = URL_ROOT + "/" + imgUrl;
		}
		return imgUrl;
	}

	public static String getDomain(String mUrl) {
		String imgUrl = "";
		if (CheckUtil.isEmpty(mUrl))
			return imgUrl;

		imgUrl = mUrl.trim();

		if (imgUrl.startsWith("http://")) {
			imgUrl = imgUrl.substring(7);

		} else if (imgUrl.startsWith("https://")) {

			imgUrl = imgUrl.substring(8);
		}
		return imgUrl;
	}

	// 获取显示昵称，如果为空则显示登录的用户名
	public static String getUserNickName(UserInfo pUserInfo) {
		if (CheckUtil.isEmpty(pUserInfo))
			return "";

		String name = null;
		// The first non-empty value wins, in the order nickname, mobile, username, email. If all
		// are empty the result is "" rather than null.
		if (!CheckUtil.isEmpty(pUserInfo.getNickName())) {
			name = pUserInfo.getNickName();
		} else if (!CheckUtil.isEmpty(pUserInfo.getMobile())) {
			name = pUserInfo.getMobile();
		} else if (!CheckUtil.isEmpty(pUserInfo.getUsername())) {
			name = pUserInfo.getUsername();
		} else if (!CheckUtil.isEmpty(pUserInfo.getEmail())) {
			name = pUserInfo.getEmail();
		} else
			name = "";

		return name;
	}

	/**
	 * Comma separator, shared by the parser below and both list joiners.
	 */
	private final static String SEP1 = ",";

	/**
	 *
	 * 函数名称 : StringToIntegerList 功能描述 : 把逗号分隔的数字字符串转换成Integer列表
	 *
	 * @param listText 如1,2,3
	 * @return
	 */

	public static List<Integer> StringToIntegerList(String listText) {
		List<Integer> list = null;
		// Null or "" returns null, not an empty list. Empty pieces such as the middle of "1,,2"
		// are skipped, but a non-numeric piece or one with spaces makes parseInt throw
		// NumberFormatException.
		if (listText == null || listText.equals(""))
			return null;

		list = new ArrayList<Integer>();
		String[] text = listText.split(SEP1);

		for (String str : text) {
			if (CheckUtil.isNotEmpty(str)) {
				list.add(Integer.parseInt(str));
			}
		}
		return list;
	}

	public static String getUrlParamsByMap(Map<String, Object> map) {
		if (map == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		// Keys and values are joined without URL encoding, in the map's iteration order. A null
		// value becomes the text "null".
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			sb.append(entry.getKey() + "=" + entry.getValue());
			sb.append("&");
		}
		String s = sb.toString();
		// Removes the trailing separator from the last pair. An empty map gives "".
		if (s.endsWith("&")) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	public static String getUrlParamsByStrMap(Map<String, String> map) {
		if (map == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			sb.append(entry.getKey() + "=" + entry.getValue());
			sb.append("&");
		}
		String s = sb.toString();
		if (s.endsWith("&")) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	/**
	 * Single-quote character used to wrap each element in ListToSqlString.
	 */
	static private final String SEP2 = "'";

	/**
	 * list转成","分割字符串
	 * @param list
	 * @return
	 */
	public static String ListToString(List<String> list) {
		StringBuffer sb = new StringBuffer();
		int size = 0;
		if (list != null && (size = list.size()) > 0) {

			for (int i = 0; i < size; i++) {
				// Empty elements are skipped, so the comma is only added once something has
				// already been written. This means no leading or doubled commas appear.
				if (!CheckUtil.isEmpty(list.get(i))) {
					if (sb.length() > 0) {
						sb.append(SEP1);
					}
					sb.append(list.get(i));
				}

			}
		}
		return sb.toString();
	}
	/**
	*将List<String>转为带''（单引号）拼接的string
	**/
	public static String ListToSqlString(List<String> list) {
		StringBuffer sb = new StringBuffer();
		int size = 0;
		if (list != null && (size = list.size()) > 0) {
			for (int i = 0; i < size; i++) {
				if (!CheckUtil.isEmpty(list.get(i))) {
					if (sb.length() > 0) {
						sb.append(SEP1);
					}
					sb.append(SEP2);
					// 转义单引号，避免破坏SQL字面量
					sb.append(list.get(i).replace(SEP2, SEP2 + SEP2));
					sb.append(SEP2);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * dp转px
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive results to the nearest pixel. At density
		// 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, which becomes 21.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px转dp
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 *
	 * 函数名称 : secToTime 功能描述 : 秒转换为小时，分钟，秒的字符串
	 *
	 */
	public static String secToTime(int time) {
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Zero and negative input both give "0分".
		if (time <= 0)
			return "0分";
		else {
			minute = time / 60;
			if (minute < 60) {
				second = time % 60;
				timeStr = minute + "分" + second + "秒";
			} else {
				// With 3725 seconds, the minutes come to 62, so hour = 1, minute = 2 and second =
				// 3725 - 3600 - 120 = 5, giving "1时2分5秒". Under one hour only minutes and seconds
				// are shown, so 125 gives "2分5秒".
				hour = minute / 60;
				minute = minute % 60;
				second = time - hour * 3600 - minute * 60;
				timeStr = hour + "时" + minute + "分" + second + "秒";
			}
		}
		return timeStr;
	}

	public static String millsToTime(long time) {

		Date date = new Date(time);
		SimpleDateFormat format = null;
		if (android.os.Build.VERSION.SDK_INT >= 24) {
			format = new SimpleDateFormat("yyyy-MM-dd日 HH:mm:ss");
		}
		// android.icu.text.SimpleDateFormat exists only from API 24. Older devices get
		// Date.toString(), so the format seen depends on the device.
		return android.os.Build.VERSION.SDK_INT >= 24 ? format.format(date) : date.toString();
	}

	public static String unitFormat(int i) {
		String retStr = null;
		// Only 0 to 9 are padded, so 7 gives "07" while -3 stays "-3".
		if (i >= 0 && i < 10)
			retStr = "0" + Integer.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}

	/**
	 *
	 * 函数名称 : getDownLoadVideoByVCB 功能描述 : 把课程中保利威视和CC的课时转换成下载视频列表
	 *
	 */
	public static List<DownLoadVideo> getDownLoadVideoByVCB(CourseBean mCourseDetail, List<VideoCourseBean> vcbList,
			Context context) {

		List<DownLoadVideo> list = new ArrayList<DownLoadVideo>();
		// Returns an empty list, never null, when either the course or the lesson list is empty.
		if (CheckUtil.isNotEmpty(vcbList) && CheckUtil.isNotEmpty(mCourseDetail)) {

			for (VideoCourseBean vb : vcbList) {

				List<YunduoLecture> lectures = vb.getLectures();
				if (CheckUtil.isNotEmpty(lectures)) {
					for (YunduoLecture lct : lectures) {
						VideoStorageTypeEnum ve = VideoStorageTypeEnum.getTypeEnumByName(lct.getStorageType());
						// Lectures with any other storage type are skipped. The video id comes
						// from the web video id for BLVS and from the CC id for CC.
						if (ve == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS
								|| ve == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
							String vid = "";

							if (ve == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS) {
								vid = lct.getWebVideoId();
							} else if (ve == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
								vid = lct.getVideoCcId();
							}

							DownLoadVideo dv = new DownLoadVideo();
							dv.setStorageType(ve.getName());
							dv.setVid(vid);
							dv.setLessonId(lct.getId());
							dv.setVideoName(lct.getLectureName());
							dv.setCourseId(mCourseDetail.getId());
							dv.setCourseName(mCourseDetail.getName());
							dv.setCover(mCourseDetail.getCover());
							// The user id is read from Setting for each lecture, so every entry is
							// tagged with whoever is logged in at the time.
							dv.setUserId(Setting.getInstance(context).getUserId());
							list.add(dv);
						}
					}
				}

			}

		}
		return list;

	}

	/**
	* 保持屏幕常亮
	 * @param activity
	**/
	public static void keepScreenLongLight(Activity activity) {

		keepScreenLongLight(activity, true);

	}

	/**
	 * 保持屏幕常亮
	 **/
	public static void keepScreenLongLight(Activity activity, boolean isOpenLight) {

		Window window = activity.getWindow();
		if (isOpenLight) {

			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {

			window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		}
	}

	/**
	 * 初始化保利威视点播配置
	 * @param context
	 * @param secretKey 保利威视后台获取
	 * @param pramsKey 保利威视后台获取
	 * @param sdkScretStr 保利威视后台获取
	 */
	public static void initBlVSConfig(Context context, String secretKey, String pramsKey, String sdkScretStr) {
		initBlVSConfig(context, secretKey, pramsKey, sdkScretStr, false);
	}

	public static void initBlVSConfig(Context context, String secretKey, String pramsKey, String sdkScretStr, boolean isForce) {

		try {
			// The YunApplation flag makes repeat calls no-ops once setup has succeeded. Passing
			// isForce re-runs setup, for example after the keys change.
			if (isForce || !YunApplation.isInitBlvsConfiged()) {

				if (!CheckUtil.isEmpty(secretKey) && !CheckUtil.isEmpty(pramsKey) && !CheckUtil.isEmpty(sdkScretStr)) {

					PolyvSDKClient client = PolyvSDKClient.getInstance();
					client.setConfig(sdkScretStr, secretKey, pramsKey, context);
					client.initSetting(context);
					// The download directory is set inside the mount-info callback. The guard flag
					// is set to true on the line after this call, so it can be true before the
					// directory has been configured.
					PolyvDevMountInfo.getInstance().init(context, new PolyvDevMountInfo.OnLoadCallback() {
						@Override
						public void callback() {
							// 下载目录设置
							String dirPath = DeviceInfoManager.getInstance(context).getDownloadPath();
							File saveDir = new File(dirPath);
							if (!saveDir.exists()) {
								saveDir.mkdirs();
							}
							PolyvSDKClient.getInstance().setDownloadDir(saveDir);
						}
					});

					// Missing keys set the flag to false, and so does any exception in the catch
					// below, so a later call will try again.
					YunApplation.setInitBlvsConfiged(true);
				} else {
					YunApplation.setInitBlvsConfiged(false);
				}

			}

		} catch (Exception e) {
			YunApplation.setInitBlvsConfiged(false);
			e.printStackTrace();
		}

	}

	/**
	 * 初始化CC直播回放配置
	 * @param applation
	 * @param userId
	 * @param apiKey
	 */
	public static void initCCConfig(YunApplation applation,String userId,String apiKey){
		initCCConfig(applation,userId,apiKey,false);
	}

	public static void initCCConfig(YunApplation applation,String userId,String apiKey,boolean isForce){

		try {
			if (isForce || !YunApplation.isInitCCConfiged()){
				if (!CheckUtil.isEmpty(userId) && !CheckUtil.isEmpty(apiKey)){

					// The CC settings are held in static fields of ConfigUtil, shared across the
					// app. They are written before the DRM server is restarted.
					ConfigUtil.USERID = userId;
					ConfigUtil.API_KEY = apiKey;
					ConfigUtil.DOWNLOAD_DIR = DeviceInfoManager.getInstance(applation).getDownloadPath();

					// Stopping before starting restarts a server that is already running. The flag
					// is only set to true once both calls return without throwing.
					applation.stopDRMServer();
					applation.startDRMServer();

					YunApplation.setInitCCConfiged(true);

				}else {

					YunApplation.setInitCCConfiged(false);
				}

			}

		}catch (Exception e){

			YunApplation.setInitCCConfiged(false);
			e.printStackTrace();
		}
	}

	/**
	 * 获取最近时间直播（过了结束时间以后就不可以显示了）
	 * @param nowDate
	 * @param lives
	 * @return
	 */
	public static LiveFace getRecentLive(Date nowDate,List<LiveFace> lives){

		LiveFace currentLiveFace =null;

		if (!CheckUtil.isEmpty(lives)){

			for (LiveFace lf:lives
				 ) {
				// The date and start/end times are joined with a space and parsed with
				// DateUtil.FORMATOR_HM. An entry that fails to parse is silently skipped.
				String beginStr = lf.getLessonDate() + " " + lf.getLessonTimeStart();
				String endStr = lf.getLessonDate() + " " + lf.getLessonTimeEnd();


				try {
					Date beginDate = DateUtil.FORMATOR_HM.parse(beginStr);
					Date endDate = DateUtil.FORMATOR_HM.parse(endStr);

					// Returns the first entry in list order that passes. On today's date that
					// means the window from 30 minutes before the start up to the end, both ends
					// included. On any other date it means a start later than now. Null is
					// returned if nothing passes.
					if (DateUtil.isSameDay(nowDate,beginDate)){
						//判断是否在直播的半小时之前
						if (beginDate.getTime() - 30 * 60 * 1000L <=nowDate.getTime() && nowDate.getTime()<=endDate.getTime()){

							currentLiveFace = lf;
							break;
						}
					}else {
						//比当前时间晚，也默认为合法
						if (beginDate.getTime() >nowDate.getTime()){

							currentLiveFace = lf;
							break;
						}
					}
				}catch (Exception e){

				}

			}
		}


		return currentLiveFace;
	}


	/**
	 * 判断在直播期间的内
	 * @param nowDate
	 * @param lives
	 * @return
	 */
	public static LiveFace getCurrentFace(Date nowDate,List<LiveFace> lives){

		LiveFace currentLiveFace =null;

		if (!CheckUtil.isEmpty(lives)){

			for (LiveFace lf:lives
				 ) {
				String beginStr = lf.getLessonDate() + " " + lf.getLessonTimeStart();
				String endStr = lf.getLessonDate() + " " + lf.getLessonTimeEnd();


				try {
					Date beginDate = DateUtil.FORMATOR_HM.parse(beginStr);
					Date endDate = DateUtil.FORMATOR_HM.parse(endStr);

					// Entries on other days are ignored. Only a lesson that is running right now,
					// with start and end both included, is returned. The first match in list order
					// wins.
					if (DateUtil.isSameDay(nowDate,beginDate)){
						//判断当前时间是否在直播开始和结束之间
						if (beginDate.getTime() <=nowDate.getTime() && nowDate.getTime()<=endDate.getTime()){


							currentLiveFace = lf;
							break;
						}
					}
				}catch (Exception e){

				}

			}
		}



		return currentLiveFace;
	}

	/**
	 *
	 * 函数名称 : initPolvLive 功能描述 : 初始化
	 *
	 */
	public static boolean initPolvLive() {
		String appId = Setting.getInstance(YunApplation.context).getBlvsLiveAppId();
		String appSecret = Setting.getInstance(YunApplation.context).getBlvsLiveAppSecret();

		boolean flag = false;
		// Returns true only when both the app id and the secret stored in Setting are non-empty
		// and the live config has been initialised with them. Otherwise it does nothing.
		if (CheckUtil.isNotEmpty(appId) && CheckUtil.isNotEmpty(appSecret)) {
			PolyvLiveConfig.getInstance(YunApplation.context).init(appId, appSecret);
			flag = true;
		}
		return flag;
	}

	/**
	 * 获取用户名
	 * @param mUserInfo
	 * @return
	 */
	public static String getUserName(UserInfo mUserInfo) {

		String userName = "";
		if (CheckUtil.isEmpty(mUserInfo)) {
			// With no user, the name is "游客" followed by the device serial from Build.SERIAL.
			userName = "游客" + Build.SERIAL;
		} else {

			// Tries nickname, then name, then mobile, then username, keeping the first non-empty
			// one. The result can still be empty or null if all of them are.
			if (CheckUtil.isEmpty(userName))
				userName = mUserInfo.getNickName();

			if (CheckUtil.isEmpty(userName))
				userName = mUserInfo.getName();

			if (CheckUtil.isEmpty(userName))
				userName = mUserInfo.getMobile();

			if (CheckUtil.isEmpty(userName))
				userName = mUserInfo.getUsername();

		}
		return userName;
	}

	public static int getFontHeight(float fontSize)
	{
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// The height is measured from the top of the font to its descent, rounded up, plus 2 extra
		// pixels.
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	/**
	 * 获取颜色资源文件
	 * @param context
	 * @param resBaseName
	 * @param modeEnum
	 * @return
	 */
	public static int getColorByName(Context context, final String resBaseName,ThemeModeEnum modeEnum){
		int resId =  getAllResId(context,resBaseName,"color",modeEnum);
		// The id is looked up with the context passed in, but the colour value comes from
		// YunApplation.context's resources.
		return CommonUtil.getColor(resId);
	}

	/**
	 * 获取图片资源文件
	 * @param context
	 * @param resBaseName
	 * @param modeEnum
	 * @return
	 */
	public static int getResId(Context context, final String resBaseName, ThemeModeEnum modeEnum){
		return getAllResId(context,resBaseName,"mipmap",modeEnum);
	}

	public static int getAllResId(Context context, final String resBaseName,final String defType,
								  ThemeModeEnum modeEnum){

		int code = ThemeModeEnum.getTypeEnumCode(modeEnum);

		// The resource name is the base name, an underscore and the mode's code. For a mode whose
		// code is 2, "bg" looks up "bg_2" of the given type.
		int resId = ResourcesUtils.getResId(context,resBaseName+"_"+code, defType);

		return resId;

	}

	/**
	 * 查询模板样式
	 */
	public static int querryMode(){
		int mode = ThemeModeEnum.MODE_ONE.getModeCode();

		TemplateStyle templateStyle = null;
		try {
			// If the table is empty, get(0) throws. The exception is caught and the mode stays
			// MODE_ONE's code, so the first stored row decides the mode whenever one exists.
			templateStyle = YunApplation.getMDaoSession().getTemplateStyleDao().loadAll().get(0);
		}catch (Exception e){
			e.printStackTrace();
		}

		if (templateStyle != null){
			mode = templateStyle.getIndexTemplateStyle();
		}


		return mode;
	}
}
