/*
 * Holds the server endpoint addresses as string constants; every one except GET_ALL_CITY is built
 * by appending a path to BASE_URL. Every operand is a compile-time constant, so each concatenation
 * is folded when compiled and the finished string is inlined into any class that reads it. A
 * change here therefore reaches other classes only after they are recompiled. The class has no
 * methods or mutable state. Paths are grouped by their first segment, such as /sso for login and
 * account, /question for chapter practice, /aiexamination for AI mock exams and
 * /CoursesetDistribution for promotion and bank cards. Segment casing is not uniform across
 * constants.
 */
package cn.misalor.studentapp.net;

/**
 * 该类统一存放所有网址
 */
public class UrlConfig {
    /**
     * Has no trailing slash, so each appended path starts with one and the join puts exactly one
     * slash between host and path; changing it moves every address below except GET_ALL_CITY.
     */
    public static final String BASE_URL = "https://api.study-portal.example";

    public static final String SYS_INIT_INFO = BASE_URL + "/index/initsysinfo";// 系统初始化信息
    /**
     * Reads the saved list, while FAV_MOCK_QUESTION under the same /aiexamination prefix is the
     * endpoint named for collecting a question.
     */
    public static final String GET_MOCK_FAV = BASE_URL + "/aiexamination/getAiExaminationCollections";// ai模考收藏
    /**
     * One of the /question chapter-practice endpoints, together with GET_PRACTICE,
     * SUBMIT_PRACTICE_RESULT, FAV_QUESTION and the two practice-history constants.
     */
    public static final String GET_PRACTICE_ANSWER_INFO = BASE_URL + "/question/getpracticeanswerinfo";// 获取章节练习页面获取答题卡
    /**
     * Shares /awardscore with GET_AWARD_SCORE_RECORD, GET_MINE_AWARD_INFO and GET_SCORE_RULE
     * further down.
     */
    public static final String SIGN_IN_TO_DAY = BASE_URL + "/awardscore/signintoday";// 每日任务签到
    /**
     * Read half of a pair whose paths differ only in the get or set prefix of UserConfig.
     */
    public static final String GET_USER_PUSH_SET_INFO = BASE_URL + "/user/getUserConfig";//获取推送设置信息
    /**
     * Write counterpart of GET_USER_PUSH_SET_INFO on the same /user controller.
     */
    public static final String SET_USER_PUSH_SET_INFO = BASE_URL + "/user/setUserConfig";
    /**
     * One of several /sso login addresses, alongside PWD_LOGIN, WX_LOGIN, ONE_PASS_LOGIN and the
     * three QR constants; GET_SMS_CODE is the /sso endpoint named for requesting a code.
     */
    public static final String SMS_CODE_LOGIN = BASE_URL + "/sso/smscodelogin";// 验证码登录

    /**
     * Shares the /zgbbs prefix with the forum post, comment, like, report and share endpoints
     * below.
     */
    public static final String TIWENTYPE = BASE_URL + "/zgbbs/tiwenType";//提问分类
    public static final String TIWENLIST = BASE_URL + "/zgbbs/tiwenlist";//提问列表
    /**
     * Paired with QR_SMALL_CLASS_TIME; both sit under /courseinfo and both paths contain the
     * xbkYuyue stem.
     */
    public static final String RESERVE_SMALL_CLASS = BASE_URL + "/courseinfo/xbkYuyue";//预约小班
    /**
     * Starts the /integral group, which runs through GET_INTEGRAL_HOME_DATA.
     */
    public static final String ADD_INTEGRAL_ORDER = BASE_URL + "/integral/addintegralorder";//新增积分兑换订单
    public static final String GET_INTEGRAL_GOODS_DETAIL = BASE_URL + "/integral/getigoodsinfo";//得到商品详情
    public static final String INTEGRAL_ORDER_LIST = BASE_URL + "/integral/getmyintegralorder";//得到我的兑换订单列表
    public static final String GET_INTEGRAL_TASK_LIST = BASE_URL + "/integral/getIntegralRuleList";//得到积分任务列表
    public static final String GET_INTEGRAL_HOME_DATA = BASE_URL + "/integral/getIntegralGoodsList";//得到积分商城首页
    /**
     * The three QR constants share the /sso/qrcodeLogin stem and differ only in the final word.
     */
    public static final String QR_CODE_LOGIN_SCAN = BASE_URL + "/sso/qrcodeLoginScan";//二维码登录
    public static final String QR_CODE_LOGIN_CLOSE = BASE_URL + "/sso/qrcodeLoginClose";//关闭二维码登录
    public static final String QR_CODE_LOGIN_CONFIRM = BASE_URL + "/sso/qrcodeLoginConfirm";//确定二维码登录
    public static final String QR_SMALL_CLASS_TIME = BASE_URL + "/courseinfo/getXbkYuyueTime";//小班直播时间
    /**
     * Uses lower-case /orderpay, as GET_ALI_READY_CHARGE does, while GET_WX_READY_CHARGE uses
     * /Orderpay; the strings keep their case exactly as written.
     */
    public static final String FREE_BUY_COURSE = BASE_URL + "/orderpay/freebuycourseset";//课程集免费购买
    /**
     * Shares /question with GET_PRACTICE_HISTORY, which reads the same practice records.
     */
    public static final String CLEAR_PRACTICE_HISTORY = BASE_URL + "/question/clearpracticehistory";//清空章节练习记录
    public static final String GET_QUESTION_CHAPTER_LIST = BASE_URL + "/question/getquestionchapterlist";//获取题目章节列表
    public static final String GET_PRACTICE = BASE_URL + "/question/getchapterpracticelist";//获取章节练习列表
    public static final String SUBMIT_PRACTICE_RESULT = BASE_URL + "/question/savepracticeresult";//提交章节练习结果
    public static final String FAV_QUESTION = BASE_URL + "/question/favquestion";//收藏题目
    /**
     * Starts the /CoursesetDistribution group, which also covers the bank card constants and
     * GET_STUDENT_LIST.
     */
    public static final String GET_WITHDRAW_RECORD = BASE_URL + "/CoursesetDistribution/getwithdrawalrecordlist";//获取推广提现记录
    public static final String APPLY_WITHDRAW = BASE_URL + "/CoursesetDistribution/applydistributionbalancewithdrawal";//申请提现
    public static final String GET_PROMOTER_LIST = BASE_URL + "/CoursesetDistribution/getpromoterlist";//获取推荐人列表
    public static final String GET_TODAY_PROMOTE = BASE_URL + "/CoursesetDistribution/getTodayPayCourseset";//推广中心今日推广课程
    public static final String REMOVE_PROMOTER = BASE_URL + "/CoursesetDistribution/relievedistributorbind";//解除与推广者的绑定关系
    public static final String GET_COURSE_PROMOTE_POSTERS = BASE_URL + "/CoursesetDistribution/getDistributionTemplate";//获取分销海报列表
    public static final String GET_COURSE_PROMOTE_CENTER = BASE_URL + "/CoursesetDistribution/getDistributorDetail";//获取推广中心信息
    public static final String GET_PROMOTE_BALANCE = BASE_URL + "/CoursesetDistribution/getUserDistributionBalance";//获取用户分销余额
    public static final String GET_COURSE_INVITE_REWARDS_LIST = BASE_URL + "/CoursesetDistribution/getCoursesetInviteRewardsList";//邀请奖励列表
    /**
     * /Coursesectiontask is capitalised here and in GET_COURSE_TASK_DETAIL, SAVE_COURSE_TASK and
     * GET_COURSE_TASK_LIST.
     */
    public static final String CHANGE_COURSE_TASK = BASE_URL + "/Coursesectiontask/changeCourseTask";//课程打卡接口
    public static final String GET_COURSE_TASK_DETAIL = BASE_URL + "/Coursesectiontask/getCoursesectionTaskDetail";//课程任务章节明细
    public static final String SAVE_COURSE_TASK = BASE_URL + "/Coursesectiontask/saveCourseTask";//课程任务卡接口
    public static final String ADD_TEACHER_SCORE = BASE_URL + "/courseinfo/addteacherscore";//新增老师评分
    public static final String COURSE_SHARE = BASE_URL + "/courseinfo/courseShare";//课程分享接口
    /**
     * Easy to confuse with GET_COURSE_TASK_LIST. The names differ only by one underscore, and both
     * paths end in getCourseTaskList, but this one is under /courseinfo and the other under
     * /Coursesectiontask.
     */
    public static final String GET_COURSETASK_LIST = BASE_URL + "/courseinfo/getCourseTaskList";//获取课程打卡任务列表
    public static final String GET_MY_COURSE_DAY_LIVE = BASE_URL + "/courseinfo/getMyTodayLiveList";//获取我的课程今日直播
    public static final String GET_MY_COURSE_INFO = BASE_URL + "/courseinfo/getMyCoursesetInfo";//获取我的课程集详情
    /**
     * The four bank card constants all live under /CoursesetDistribution, not /user.
     */
    public static final String ADD_BANK_CARD = BASE_URL + "/CoursesetDistribution/addbankcard";//新增绑定银行卡
    public static final String REMOVE_BANK_CARD = BASE_URL + "/CoursesetDistribution/removeBankCard";//删除银行卡
    public static final String GET_BANK_BY_NUM = BASE_URL + "/CoursesetDistribution/banknumbergetbank";//通过卡号获取银行信息
    public static final String GET_BANK_CARD_LIST = BASE_URL + "/CoursesetDistribution/UserBankCardList";//获取我的银行卡列表
    public static final String SAVE_COUPON = BASE_URL + "/coupon/savecoupon";//免费领取优惠券
    public static final String BBS_POST_REPORT = BASE_URL + "/zgbbs/postdatareport";//论坛帖子举报
    /**
     * Paired with DEL_FOLLOW_USER; the paths differ only in the add or del prefix.
     */
    public static final String ADD_FOLLOW_USER = BASE_URL + "/user/addfollow";//添加用户关注
    public static final String DEL_FOLLOW_USER = BASE_URL + "/user/delfollow";//删除用户关注
    public static final String GET_PRACTICE_HISTORY = BASE_URL + "/question/getpracticehistory";//获取章节练习历史记录
    /**
     * /studydata is shared with GET_RECOMMEND_COURSE, GET_COURSE_HISTORY, UPLOAD_VIDEO_SECOND,
     * GET_VIDEO_STUDY_STAT and GET_QUESTION_STUDY_STAT.
     */
    public static final String GET_PAPER_HISTORY = BASE_URL + "/studydata/getpaperhistory";//获取试卷历史记录
    public static final String GET_RECOMMEND_COURSE = BASE_URL + "/studydata/getrecommendcourse";//获取推荐课程
    public static final String GET_COURSE_HISTORY = BASE_URL + "/studydata/getcoursesethistorylist";//获取课程历史记录
    public static final String CHANGE_PHONE_NUMBER = BASE_URL + "/sso/changephonenumber";//修改手机号码
    /**
     * Shares /index with SYS_INIT_INFO, GET_AREA_DATA and GET_INDEX_DATA; GET_ALL_CITY also points
     * at /index but is written in full.
     */
    public static final String GET_SUBJECT_CHAPTER_LIST = BASE_URL + "/index/getonesubjectchapterlist";//获取某个科目下的考试大纲章节
    public static final String ADD_SUGGESTION = BASE_URL + "/user/addsuggestion";//添加问题反馈
    public static final String GET_EXPRESS_INFO = BASE_URL + "/user/getexpressinfo";//通过编号查询物流信息
    public static final String ADD_SHARE_COUNT = BASE_URL + "/zgbbs/sharepostdata";//分享成功后上传计数
    public static final String GET_ALL_EXAM_TYPE = BASE_URL + "/user/getallexamtypeslist"; //获取所有考试类型列表
    public static final String GET_ALL_EXAM_LIST = BASE_URL + "/user/getallexamlist"; //获取考试科目列表
    public static final String FAV_MOCK_QUESTION = BASE_URL + "/aiexamination/collectionsQuestions"; //模考收藏问题
    /**
     * The only constant under /sectionexam.
     */
    public static final String SEND_EXAM_ANSWER = BASE_URL + "/sectionexam/sendexamanswer"; //提交试题答案
    /**
     * The forum endpoints from here to ADD_BBS_POST all use lower-case /zgbbs, unlike
     * POST_USER_INFO.
     */
    public static final String LIKE_POST_COMMENT = BASE_URL + "/zgbbs/likepostcomment"; //点赞帖子评论
    public static final String ADD_POST_COMMENT = BASE_URL + "/zgbbs/sendcomment"; //发布帖子评论
    public static final String GET_MORE_POST_COMMENT = BASE_URL + "/zgbbs/getmorepostcomment"; //帖子评论详情获取
    public static final String GET_BBS_REPLY_POST_LIST = BASE_URL + "/zgbbs/getpostreplaylist"; //获取帖子回复列表
    public static final String LIKE_POST = BASE_URL + "/zgbbs/likepostdata"; //点赞帖子
    public static final String GET_BBS_POST_DETAIL = BASE_URL + "/zgbbs/getpostdetail"; //论坛帖子详情
    public static final String GET_BBS_POST_LIST = BASE_URL + "/zgbbs/postlist"; //论坛帖子列表
    public static final String ADD_BBS_POST = BASE_URL + "/zgbbs/sendpostdata"; //新增提问
    /**
     * Sits under /sso next to WX_LOGIN, the other WeChat entry point.
     */
    public static final String WX_BIND_MOBILE = BASE_URL + "/sso/wxbindphonenumber";//微信绑定手机号接口
    public static final String ABOUT_US = BASE_URL + "/user/aboutus";//关于我们
    /**
     * Shares /sectionmsg with REMOVE_FORBID_USER and FORBID_USER_LIST, the other two
     * forbidden-user endpoints.
     */
    public static final String FORBID_USER_MSG = BASE_URL + "/sectionmsg/forbiddenusermsg";//禁止用户某一条留言接口
    public static final String GET_COURSE_MSG_LIST = BASE_URL + "/sectionmsg/getmsglist";//获取直播消息列表
    public static final String SEND_TEXT_MSG = BASE_URL + "/sectionmsg/sendtextmsg";//发送文本聊天
    /**
     * Spelled /Orderpay with a capital O, unlike the /orderpay used by GET_ALI_READY_CHARGE and
     * FREE_BUY_COURSE.
     */
    public static final String GET_WX_READY_CHARGE = BASE_URL + "/Orderpay/getWxReadycharge";//获取支付微信预充值数据
    public static final String GET_ALI_READY_CHARGE = BASE_URL + "/orderpay/getalireadycharge";//获取支付宝预充值
    public static final String ROB_RED_ENVELOPE = BASE_URL + "/sectionmsg/robredenvelope";//抢红包
    public static final String WX_LOGIN = BASE_URL + "/sso/wxlogin";//微信登录接口
    public static final String GET_AWARD_SCORE_RECORD = BASE_URL + "/awardscore/getawardscorelog";//获取奖学金记录
    public static final String GET_MINE_AWARD_INFO = BASE_URL + "/awardscore/getmyawardInfo";//获取我的奖学金
    public static final String GET_SCORE_RULE = BASE_URL + "/awardscore/getrule";//获取我的奖学金规则
    public static final String SEARCH = BASE_URL + "/search/contentsearch";//内容搜索接口
    public static final String GET_EXAM_DIRECTIONS = BASE_URL + "/courseinfo/getexamdirections";//获取考试方向
    public static final String GET_ORDER_GIVE_COUPON_INFO = BASE_URL + "/courseinfo/getordergivecouponinfo";//获取优惠券信息
    public static final String SAVE_COURSE_PRACTICE_RESULT = BASE_URL + "/courseinfo/savecoursesetpracticeresult";//提交课程集练习结果
    public static final String GET_COURSE_PRACTICE_QUESTION = BASE_URL + "/courseinfo/getpracticequestion";//获取课程集练习问题
    public static final String GET_COURSE_PRACTICE = BASE_URL + "/courseinfo/getcoursesetpractice";//获取课程集练习（章节练习）
    public static final String UPLOAD_VIDEO_SECOND = BASE_URL + "/studydata/uploadvideosecond";//上传播放记录位置
    public static final String GET_VIDEO_STUDY_STAT = BASE_URL + "/studydata/getvideostudystat";//学习统计数据
    /**
     * The mock exam endpoints from here to GET_MOCK_EXAM_LIST, plus GET_MOCK_FAV and
     * FAV_MOCK_QUESTION, all share /aiexamination.
     */
    public static final String SAVE_MOCK_ANSWER = BASE_URL + "/aiexamination/saveAiexaminationAnswer";// 保存ai模考答案
    public static final String GET_MOCK_RESULT = BASE_URL + "/aiexamination/getAiexaminationResult";// ai模考考试结果
    public static final String GET_MOCK_RECORD = BASE_URL + "/aiexamination/getAiExaminationHistory";// ai模考考试记录
    public static final String GET_MOCK_WRONG_BOOK = BASE_URL + "/aiexamination/getErrorBook";// ai模考获取错题本
    public static final String GET_MOCK_REPORT = BASE_URL + "/aiexamination/getMyreport";// ai模考获取考试报告
    public static final String GET_MOCK_QUESTION_LIST_BY_TYPE = BASE_URL + "/aiexamination/getAnalysis";// ai模考根据答题方式获取题目列表
    public static final String CHECK_SMS_CODE_IS_CORRECT = BASE_URL + "/sso/checksmscodeIscorrect";//检查验证码是否正确
    public static final String GET_STUDENT_LIST = BASE_URL + "/CoursesetDistribution/getstudentlist";//获取学员列表
    public static final String GET_MOCK_QUESTION_LIST = BASE_URL + "/aiexamination/getAiExaminationQuestionList";// ai模考试题目列表
    public static final String GET_MOCK_EXAM_LIST = BASE_URL + "/aiexamination/getaiexaminationlist";// 获取ai模考列表
    public static final String GET_QUESTION_STUDY_STAT = BASE_URL + "/studydata/getquestionstudystat";//练题统计数据
    public static final String GET_MYCOURSE_SET_TEACHER = BASE_URL + "/courseinfo/getMyCoursesetTeacher";//获取我的课程集老师
    public static final String COLLECT_USER_INFO = BASE_URL + "/user/collectUserInfo";//收集用户信息
    /**
     * Uses /Zgbbs with a capital Z and is a different address from GET_USER_INFO under /user.
     */
    public static final String POST_USER_INFO = BASE_URL + "/Zgbbs/postuserinfo";//获取用户信息
    /**
     * Shares /exampaper with GET_PAPER_RESULT, SAVE_PAGER_RESULT, GET_REAL_PAGER_LIST and
     * GET_MOCK_PAGER_LIST.
     */
    public static final String GET_PAGER_QUESTION_LIST = BASE_URL + "/exampaper/getpaperquestionlist";//获取试卷题目列表
    public static final String GET_PAPER_RESULT = BASE_URL + "/exampaper/getpaperresult";//获取试卷做题结果
    public static final String GET_ALL_LIVE_LIST = BASE_URL + "/livecourse/getalllivelist";//获取课程直播录播列表
    public static final String SAVE_PAGER_RESULT = BASE_URL + "/exampaper/savepaperresult";//提交试卷答案
    /**
     * A different controller from GET_ALL_EXAM_LIST: this path is under /question, that one under
     * /user.
     */
    public static final String GET_SUBJECT_LIST = BASE_URL + "/question/getsubjectlist";//获取考试科目列表
    public static final String SET_USER_INFO = BASE_URL + "/user/setuserinfo";//修改用户信息
    /**
     * Shares /gg with GET_FILTER_AREA.
     */
    public static final String GET_ANNOUNCEMENT_LIST = BASE_URL + "/gg/getgglist";//获取所有通知公告
    /**
     * Ends in getareadata like GET_FILTER_AREA, but under /index rather than /gg, so the two are
     * different addresses.
     */
    public static final String GET_AREA_DATA = BASE_URL + "/index/getareadata";//获取地区列表
    public static final String GET_SMS_CODE = BASE_URL + "/sso/getsmscode";// 获取短信验证码
    public static final String WRITTEN_OFF_SELF = BASE_URL + "/user/writtenoffself";// 注销账号
    public static final String REMOVE_FORBID_USER = BASE_URL + "/sectionmsg/removeforbiddenusermsg";// 用户解禁
    public static final String FORBID_USER_LIST = BASE_URL + "/sectionmsg/forbiddenusermsglist";// 获取被禁言用户列表
    /**
     * The /user address endpoints are this one, DEL_USER_ADDRESS, GET_USER_ALL_ADDRESS and
     * GET_USER_DEFAULT_ADDRESS.
     */
    public static final String SET_USER_ADDRESS = BASE_URL + "/user/setuseraddress";//增改用户地址
    public static final String DEL_USER_ADDRESS = BASE_URL + "/user/deluseraddress";//删除用户地址
    public static final String GET_FILTER_AREA = BASE_URL + "/gg/getareadata";//获取筛选地区
    public static final String GET_REAL_PAGER_LIST = BASE_URL + "/exampaper/getrealpaperlist";// 获取真题列表
    public static final String GET_MOCK_PAGER_LIST = BASE_URL + "/exampaper/getsimulationpaperlist";// 获取模拟试卷列表
    /**
     * The last /sectionmsg constant; the others are the live message, text chat, red envelope and
     * forbidden-user endpoints.
     */
    public static final String REMOVE_COURSE_CHAT_MSG = BASE_URL + "/sectionmsg/removesectionmsg";// 删除课程通知消息
    public static final String GET_COURSE_TASK_LIST = BASE_URL + "/Coursesectiontask/getCourseTaskList";// 获取课程任务列表
    public static final String GET_COURSE_TEACHER_LIST = BASE_URL + "/courseinfo/getcoursesettearcherlist";// 获取课程老师列表
    public static final String GET_USER_INFO = BASE_URL + "/user/getuserinfo";// 获取用户信息
    public static final String PHONE_NUMBER_REG_NEW = BASE_URL + "/sso/phonenumberregnew";//注册接口
    public static final String GET_USER_ALL_ADDRESS = BASE_URL + "/user/getuseralladdress";// 获取用户地址
    public static final String ONE_PASS_LOGIN = BASE_URL + "/sso/smsoneclicklogin";// 一键登录
    public static final String GET_USER_DEFAULT_ADDRESS = BASE_URL + "/user/getuserdefaultaddress";// 获取用户默认地址
    public static final String GET_USER_EXT_INFO = BASE_URL + "/user/getuserextinfo";// 获取用户扩展信息
    /**
     * Shares /coupon with SAVE_COUPON, GET_MINE_COUPON_LIST and GET_NEW_COUPON_LIST.
     */
    public static final String GET_COURSE_COUPON = BASE_URL + "/coupon/getcoursesetcoupons";// 获取课程集下的优惠券列表
    public static final String GET_MINE_COUPON_LIST = BASE_URL + "/coupon/getmycouponlist";// 获取我的优惠券列表
    public static final String GET_NEW_COUPON_LIST = BASE_URL + "/coupon/getnewcouponlist";// 获取新用户优惠券列表
    /**
     * Paired with GET_NOTICE_MESSAGE_DETAIL; the list path is camel case and the detail path is
     * all lower case.
     */
    public static final String GET_NOTICE_MESSAGE_LIST = BASE_URL + "/notice/getNoticeMessageList";// 获取站内消息列表
    public static final String GET_NOTICE_MESSAGE_DETAIL = BASE_URL + "/notice/getnoticemessagedata";// 获取站内消息详情
    public static final String PWD_LOGIN = BASE_URL + "/sso/pwdlogin";// 密码登录
    /**
     * Stays under /sso with the login endpoints, while MODIFY_PWD is under /user.
     */
    public static final String RESET_PWD = BASE_URL + "/sso/resetpwdwithsmscode";// 通过短信验证码重置密码
    public static final String GET_INDEX_DATA = BASE_URL + "/index/getindexdata";// 获取首页数据
    public static final String MODIFY_PWD = BASE_URL + "/user/modifypwd";// 修改密码
    /**
     * The course set constants from here through GET_COURSE_GROUP all use /courseinfo.
     */
    public static final String GET_COURSE_LIST = BASE_URL + "/courseinfo/getcoursesetlist";// 获取课程集列表
    public static final String GET_COURSE_INFO = BASE_URL + "/courseinfo/getcoursesetinfo";// 获取课程集详情
    public static final String GET_COURSE_INDEX_LIVE = BASE_URL + "/courseinfo/getcourseindexlive";// 获取首页课程集直播信息
    public static final String GET_COURSE_INDEX_DATA = BASE_URL + "/courseinfo/getcourseindexdata";// 获取首页课程集数据
    public static final String GET_COURSE_VIDEO_INFO = BASE_URL + "/courseinfo/getonesesectioninfo";// 获取课程视频信息
    public static final String GET_COURSE_GROUP = BASE_URL + "/courseinfo/getcoursesetgroups";// 获取课程集分组
    /**
     * Kept under /user, not the /orderpay payment paths.
     */
    public static final String MY_COURSE_SET_ORDER_LIST = BASE_URL + "/user/mycoursesetorderlist";// 获取我的课程集订单列表

    /**
     * Repeats the host as a literal instead of using BASE_URL, so changing BASE_URL alone leaves
     * this address pointing at the old host.
     */
    public static final String GET_ALL_CITY = "https://api.study-portal.example/index/getallcitylist";// 获取所有城市列表
}
