package com.dravadex.zhangtengkeji;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravadex.zhangtengkeji";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SampleFlavor";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.4.0";
  public static final String COMPANY_DOMAIN = "";
  public static final String FIR_TOKEN = "";
  public static final int[] ICONS_GUIDE = {R.mipmap.guideone, R.mipmap.guidetwo, R.mipmap.guidethree};
  public static final String IMAGE_URL = "http://static.school.example/";
  public static final int ICON_SPLASH = R.mipmap.appsplash;
  public static final boolean IS_DEVELOP = false;
  public static final String SOCKETCONFIG_URL = "http://203.0.113.10:3000";
  public static final boolean HAS_GUIDE = true;
  public static final boolean IS_PRIVITE = true;
  public static final String PRIVATE_URL = "mba.customer.example";
  public static final String ROOT_URL = "http://sdks.school.example/appApi/";
  public static final boolean CLEAR_APPINFO = false;
}
