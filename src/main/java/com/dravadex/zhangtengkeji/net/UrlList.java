/*
 * Holds the base addresses and relative API paths the app calls, plus helpers that turn them into
 * full request URLs. Relative paths are joined to ROOT_URL by getApiUrl, which NetManager calls
 * before every API request. Update and socket config lookups use their own bases through
 * getUpdateAppUrl and getSocketConfigUrl. The three base fields are public and not final, so a new
 * value takes effect on the next URL built.
 */
package com.dravadex.zhangtengkeji.net;

public class UrlList {
  /**
   * Prefix for every relative path below, so it must end with "/": "user/login" becomes ROOT_URL +
   * "user/login" with no separator added.
   */
  static public String ROOT_URL = "http://api.example/appApi/";
  /** Where the update check and the socket config are asked; the start and the tests point them at this machine. */
  static public String UPDATE_APP_URL = "http://api.fir.im/apps/latest/";
  /**
   * Taken from the Gradle build config, so each build variant can point socket config at a
   * different server.
   */
  static public String SOCKET_CONFIG_URL = com.dravadex.zhangtengkeji.BuildConfig.SOCKETCONFIG_URL;

  /**
   * 用户模块
   */
  static public final String USER_LOGIN = "user/login";
  /**
   * User paths. Like all constants here, they are given to NetManager without a host and resolved
   * through getApiUrl at request time.
   */
  static public final String USER_SEND_SMS = "user/sendSms";
  static public final String USER_REGISTER_CONFIG = "user/registerConfig";
  static public final String USER_REGISTER = "user/register";
  static public final String USER_GETSTUDENT_MESSAGE = "user/getStudentMessage";
  static public final String USER_MODIFYUSERHEADPIC = "user/modifyUserHeadPic";
  static public final String USER_MODIFYUSER = "user/modifyUser";
  static public final String USER_CHANGE_PWD = "user/changePwd";
  static public final String USER_GETCURRENTUSER = "user/getCurrentUser";
  static public final String USER_QUERYMYCOLLECTION = "user/queryMyCollection";
  static public final String USER_QUERYMYCOURSE = "user/queryMyCourse";
  static public final String USER_QUERYMYMESSAGE = "user/queryMyMessage";
  static public final String USER_READMESSAGE = "user/readMessage";
  static public final String USER_DELMESSAGE = "user/delMessage";
  static public final String USER_STUDENTREADSUM = "user/getStudentReadSum";
  /**
   * 系统模块
   */
  static public final String SYSTEM_QUERY_RECENT_LIVE = "system/queryRecentlive";
  /**
   * System paths, resolved against ROOT_URL like the rest.
   */
  static public final String SYSTEM_QUERY_CONFIG_ITEM = "system/queryConfigItem";
  /**
   * 课程模块
   */
  static public final String COURSE_QUERY_COURSE = "course/queryCourse";      // 课程列表
  /**
   * Course paths. Some have both an older and a "New" path, which are separate server endpoints;
   * this code does not map one to the other.
   */
  static public final String COURSE_QUERY_COURSE_NEW = "course/queryCourseNew";
  static public final String COURSE_FIND_TEACHER_CAN_MEET = "course/findTeacherCanMeet";     //谁讲的课排期
  static public final String COURSE_FIND_MEET_HOUR_BY_OPERATE_TIME = "course/findMeetHourByOperatTime";  //时段已预约人数
  static public final String COURSE_SAVE_MEET_HOUR = "course/saveMeetHour";   //点播排期预约
  static public final String COURSE_CHECKLIVEPERMISSION = "course/checkLivePermission";   //检测直播权限
  static public final String COURSE_CHECKVIDEOPERMISSION = "course/checkVideoPermission";    //检查点播权限
  static public final String COURSE_QUERYCOURSEVIDEOLIST = "course/queryCourseVideoList";
  static public final String COURSE_QUERYCOURSEVIDEOLISTNEW = "course/queryCourseVideoListNew";     // 点播课程详细列表
  static public final String COURSE_QUERYCOURSELIVEANDFACELIST = "course/queryCourseLiveAndFaceList";// 其他课详细列表
  static public final String COURSE_QUERYCOURSEDETAIL = "course/queryCourseDetail";     // 课程信息
  static public final String COURSE_COLLECTION_COURSE = "course/collectionCourse";
  static public final String COURSE_UNCOLLECTION_COURSE = "course/unCollectionCourse";
  static public final String COURSE_PLAYVIDEO = "course/playVideo";
  static public final String COURSE_GETCOURSEVIDEOPATH = "course/getCourseVideoPath";
  static public final String COURSE_SUBMITSTUDYPROGRESS = "course/submitStudyProgress";
  static public final String COURSE_SCHEDULE = "course/schedule";
  static public final String COURSE_FIND_MEET_HOUR_BY_TEACHER_ID = "course/findMeetHourByTacherId";
  static public final String COURSE_HAS_MEET_HOUR = "course/findStuHasMeetHour";
  static public final String COURSE_OPEN_COURSE = "course/getOpenClass";
  static public final String COURSE_OPEN_COURSE_CHECK_PERMISSION = "course/checkOpenCoursePermission";
  static public final String COURSE_MEET_CONFIG = "course/queryMeetConfig";
  static public final String COURSE_QUERY_NOT_BUY_MEET_COURESE_TEACHERS = "course/queryNotBuyMeetCourseTeachers";
  static public final String COURSE_GET_PROTOCOL = "course/getProtocol";
  static public final String COURSE_INSERT_PROTOCOL = "course/insertProtocol";
  /**
   * 单位模块
   */
  static public final String COMPANY_WELCOME = "company/welcome";
  /**
   * Company paths. COMPANY_GETUSERTOKEN holds the same string that NetManager.getSyncUserToken and
   * TokenInterceptor write out literally, so a change here does not reach those calls.
   */
  static public final String COMPANY_INDEX = "company/index";
  static public final String COMPANY_INDEX_NEW = "company/indexNew";
  static public final String COMPANY_QUERYSYSCONFIGSERVICE = "company/querySysConfigService";
  static public final String COMPANY_QUERYCOURSEITEM = "company/queryCourseItem";
  static public final String COMPANY_COURSE_OPEN_STATUS = "company/getStatusByFunctionCode";
  static public final String COMPANY_GETMENUBAR = "company/getMenuBar";
  static public final String COMPANY_LOADMENUBAR = "company/loadMenuBar";
  static public final String COMPANY_GETUSERTOKEN = "company/getUserToken";
  static public final String COMPANY_CURRT_COMPANY = "company/getCurrtCompany";
  /**
   * Question-bank paths under the "tiku/" prefix; they sit after the company group but are
   * resolved the same way.
   */
  static public final String TIKU_GETTIKUCONFIG = "tiku/getTikuConfig";
  static public final String TIKU_SUBMITPAPER = "tiku/submitPaper";
  static public final String TIKU_CHECKTIKUVERSION = "tiku/checkTikuVersion";
  static public final String TIKU_QUERYTIKULIST = "tiku/queryTikuList";
  static public final String TIKU_QUERYLASTEXERCISE = "tiku/queryLastExercise";
  static public final String TIKU_QUERYLASTANSWER = "tiku/queryLastAnswer";
  static public final String TIKU_SYNCUSERWRONG = "tiku/syncUserWrong";
  static public final String TIKU_SYNCUSERCOLLECT = "tiku/syncUserCollect";
  static public final String TIKU_QUERYUSERWRONG = "tiku/queryUserWrong";
  static public final String TIKU_QUERYUSERCOLLECT = "tiku/queryUserCollect";
  /**
   * 精简问答
   */
  static public final String QA_QUERY_QACATEGORY = "qa/queryQACategory";      //查找分类
  /**
   * Q&A paths, all under the "qa/" prefix.
   */
  static public final String QA_QUERY_QASEARCHTAG = "qa/searchBiaoqian";
  static public final String QA_QUERY_QUESTANSWERDETAIL = "qa/queryQuestAnswerDetail";
  static public final String QA_ADDQUESTION = "qa/addQuestion";      //添加问题
  static public final String QA_DELETE_QUESTION_BYID = "qa/deleteQuestionById";
  static public final String QA_UPLOAD_QUESTION_IMAGS = "qa/uploadQuestionImgs";
  static public final String QA_QUERY_MYQA = "qa/queryMyQA";
  static public final String QA_QUERY_MYQA_COUNT = "qa/queryMyQuestionAnswerCount";
  static public final String QA_ADDANSWER = "qa/addAnswer";
  static public final String QA_GETLABEL_STATUS = "qa/getLabelStatus";
  static public final String QA_QUERY_MYANSWERS = "qa/findMyAnswers";
  static public final String QA_LOADQUESTIONLIST = "qa/loadQuestionList";
  static public final String QA_LOAD_FIRSTLEVEANSWER = "qa/loadFirstLevelAnswer";
  static public final String QA_LOAD_SECONDLEVEANSWER = "qa/loadSecondLevelAnswer";
  /**
   * 会员模块
   */
  static public final String VIP_PRIVILEGE = "vip/vipPrivilege";
  /**
   * Membership and course package paths.
   */
  static public final String VIP_AREA = "vip/vipArea";
  static public final String VIP_MY = "vip/myVip";
  static public final String COURSEPACKAGE_QUERY_CATEGORY="coursePackage/queryCategory";    // 套餐类型
  static public final String COURSEPACKAGE_QUERYCLASSPACKAGE="coursePackage/queryClassPackage";
  static public final String COURSEPACKAGE_QUERYMYCLASSPACKAGE="coursePackage/queryMyClassPackage";    // 我购买的课程
  static public final String COURSEPACKAGE_QUERYMYCOLLCLASSPACKAGE="coursePackage/queryMyCollClassPackage";    // 我收藏的课程
  static public final String COURSEPACKAGE_COLL_PACKAGE="coursePackage/collClassPackage";    // 收藏课程
  static public final String COURSEPACKAGE_DEL_COLL_PACKAGE="coursePackage/delCollClassPackage";    // 删除收藏
  static public final String COURSEPACKAGE_PACKAGE_DETAIL="coursePackage/classPackageDetail";    // 课程套餐详情
  static public final String COURSEPACKAGE_QUERYCLASSPACKAGE_NEW="coursePackage/queryClassPackageNew";    // 在售课程新
  /**
   * 支付模块
   **/
 static public final  String PAYORDER_CREATE_ORDER="payOrder/createAppOrder";
 /**
  * Payment paths; PAYORDER_MAKEORDERZERO and PAYORDER_ZERO_ORDER are different endpoints and are
  * not interchangeable.
  */
 static public final  String PAYORDER_CHECKHASPROTOCAL="payOrder/checkHasProtocal";
 static public final  String PAYORDER_MAKEORDERZERO="payOrder/makeOrderZero";
 static public final  String PAYORDER_ORDER_INFO="payOrder/orderInfo";
 static public final  String PAYORDER_PAY_WX="payOrder/sdkpay";
 static public final  String PAYORDER_PAY_CONFIG="payOrder/appPayConfig";
 static public final String PAYORDER_ZERO_ORDER = "payOrder/appZeroOrder";
 /**
  * 订单模块
  **/
  static public final  String ORDER_QUERYMYORDER="order/queryMyOrder";
  /**
   * 咨讯模块
   **/
  static public final  String NEWS_TYPE="news/queryNewsType";
  /**
   * News paths, joined to ROOT_URL as written, character for character.
   */
  static public final  String NEWS_LIST="news/queryNewsList";
  static public final  String NEWS_DETAIL="news/queryNewsDetail ";


  public static String getApiUrl(String urlStr) {
    if (!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
      return ROOT_URL + urlStr;
    }
    return urlStr;

  }

  public static String getUpdateAppUrl(String packageName, String apiToken) {
    // Builds the update check URL with no encoding: packageName "a.b" and token "t" give
    // UPDATE_APP_URL + "a.b?type=android&api_token=t". Values holding "&" or "?" would break the
    // query.
    return UPDATE_APP_URL + packageName + "?type=android&api_token=" + apiToken;
  }
  public static String getSocketConfigUrl(long companyId) {
    // SOCKET_CONFIG_URL must not end with "/", since "/api/getdomain" is appended directly;
    // companyId 42 gives "…/api/getdomain?companyId=42".
    return SOCKET_CONFIG_URL + "/api/getdomain?companyId="+companyId;
  }
}
