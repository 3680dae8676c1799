/*
 * Holds app-wide constants: build flags copied from BuildConfig, numeric codes for practice modes,
 * course types, sort orders and profile edits, and string keys used to pass values between
 * screens.
 */
package com.dravadex.zhangtengkeji;

public class Common {

    /**
     * These fields are static but not final, so they start from the BuildConfig values but can be
     * reassigned at runtime, and readers see whatever was last written.
     */
    public static String COMPANY_DOMAIN = BuildConfig.COMPANY_DOMAIN;

    public static boolean IS_DEVELOP = BuildConfig.IS_DEVELOP;
    public static boolean IS_PRIVATE = BuildConfig.IS_PRIVITE;

    public static String PRIVATE_URL = BuildConfig.PRIVATE_URL;

    /**
     * 1000 ms times 60 times 10 gives 600000 milliseconds, which is ten minutes.
     */
    public static final long REFRESH_INTER = 1000 * 60 * 10;

    /**
     * These codes are boxed Integer objects, so compare them with equals rather than ==, because
     * == checks references.
     */
    public static final Integer FOOT_CHANGED = 0;
    public static final Integer SCHOOL_CHANGED = 1;
    public static final Integer SCHOOLS_CHANGED = 2;
    public static final Integer COLLECT_STATUS = 3;
    public static final Integer FILTER_COURSE = 4;
    public static final Integer COURESE_CHANGED = 5;

    public final static int VERIFICATIONTIME = 60;

    /**
     * Several of these codes share values: CHAPTER and TOPIC are 0, QUICK and ANALYSIS are 1,
     * WRONG and PAPER are 2, and EXAM and TOPIC_COLLECT are 3. A number alone therefore identifies
     * a mode only within one context, and two equal codes cannot both be case labels in the same
     * switch.
     */
    public static final int CHAPTER = 0;// 章节练习
    public static final int QUICK = 1;// 快速刷题
    public static final int WRONG = 2;// 错题练习
    public static final int PAPER = 2;// 模拟试卷
    public static final int EXAM = 3;// 考试
    public static final int TOPIC = 0;// 话题
    public static final int CHAPTER_TEST = 4;// 章节测试
    public static final int TOPIC_COLLECT = 3;
    public static final int ANALYSIS = 1;// 解析

    /**
     * COURSE_ALL is 10, which lies outside the 1 to 7 range of the single course types.
     */
    public static final int COURSE_ALL = 10;
    public static final int COURSE_LIVE = 1;
    public static final int COURSE_VIDEO = 2;
    public static final int COURSE_OHTER = 3;
    public static final int COURSE_MIX = 4;
    public static final int COURSE_MEET = 5;// meeting
    public static final int COURSE_VIP = 6;
    public static final int COURSE_FACE = 7;// ftf

    /**
     * Course sort codes run from 1001 to 1005 and package sort codes from 1101 to 1105, so the two
     * sets never overlap.
     */
    public static final int COURSE_ORDER_ALL = 1001;
    public static final int COURSE_ORDER_ASC = 1002;
    public static final int COURSE_ORDER_DSC = 1003;
    public static final int COURSE_ORDER_HOT = 1004;
    public static final int COURSE_ORDER_PRICE = 1005;

    public static final int COURSE_PKG_ORDER_ALL = 1101;
    public static final int COURSE_PKG_ORDER_ASC = 1102;
    public static final int COURSE_PKG_ORDER_DSC = 1103;
    public static final int COURSE_PKG_ORDER_HOT = 1104;
    public static final int COURSE_PKG_ORDER_NEW = 1105;

    public static final boolean HAS_GUIDE = BuildConfig.HAS_GUIDE;
    public static final String FIR_TOKEN = BuildConfig.FIR_TOKEN;

    public static final int MODIFY_NICK = 0;
    public static final int MODIFY_SIGN = 1;
    public static final int MODIFY_EMAIL = 2;
    public static final int MODIFY_PASSWORD = 3;
    public static final int MODIFY_NAME = 4;
    public static final int MODIFY_ADDRESS = 5;
    public static final int MODIFY_OTHER = 6;

    /**
     * Unlike the intent keys below, these payment keys are not final.
     */
    public static String PAY_KEY_PACKAGEID = "packageId";
    public static String PAY_KEY_STAGEID = "stageId";
    public static String PAY_KEY_MEMBERID = "memberId";
    public static String PAY_KEY_MEMBERTYPE = "membertype";

    public static final String COURSE_ID = "COURSE_ID";
    public static final String COURSE_TYPE = "course_type";
    public static final String WEB_LOAD_URL = "web_load_url";
    public static final String IS_SHOW_TITLE = "is_show_title";
    public static final String TITLE = "title";
    public static final String NICK = "nick";
    public static final String SIGN = "sign";
    public static final String PASSWORD = "password";
    public static final String EMAIL = "email";
    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String HOME_TAB_TITLES = "homeTabTitle";
    public static final String DATA = "data";
}
