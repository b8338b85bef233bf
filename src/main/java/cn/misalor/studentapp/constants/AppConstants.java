/*
 * Collects app-wide constants in several groups: string keys prefixed sp_, integer event ids,
 * string codes for exam content type and question order, gender codes, extra keys, page-origin
 * codes, cached login status codes and one request code. Nothing here holds state or runs logic.
 * Each value only works if every place that writes it and every place that reads it use the same
 * constant. The event ids run from 10001 to 10050 with no gaps, so a new event should take 10051
 * rather than reuse a number.
 */
package cn.misalor.studentapp.constants;

public class AppConstants {

    /**
     * These constants are key names, not stored values. Renaming a string leaves any data saved
     * under the old name unreachable through the new constant.
     */
    public static final String SP_IS_FIRST_ENTER = "sp_is_first_enter";
    public static final String SP_SHOW_PRIVACY_POLICY = "sp_key_show_privacy_policy";
    public static final String SP_IS_SHOW_BBS = "sp_is_show_bbs";
    public static final String SP_IS_TOURIST = "sp_is_tourist";

    /**
     * Each event id in the block below is distinct, so two different events never compare equal.
     * Keep that rule when adding one.
     */
    public static final int EVENT_EXAM_TYPE_CHANGE = 10001; // 考试类型改变
    public static final int EVENT_EXAM_THEME_MODE_CHANGE = 10002; // 考试主题模式改变 - 夜间/日间
    public static final int EVENT_EXAM_FONT_SIZE_CHANGE = 10003; // 考试字体大小改变
    public static final int EVENT_COURSE_ATTACH_DATA_INIT = 10004; // 网络获取到资料数据
    public static final int EVENT_COURSE_DETAIL_DATA_INIT = 10005; // 课程详情加载到数据
    public static final int EVENT_HEAD_EXAM_NAME_UPDATE = 10006; // 切换考目更新
    public static final int EVENT_DEL_USER_ADDRESS = 10007; // 删除地址
    public static final int EVENT_COURSE_PAY_SUCCESS = 10008; // 课程价格支付成功
    public static final int EVENT_WX_LOGIN_CODE = 10009; // 微信登录成功
    public static final int EVENT_WX_PAY_RESULT = 10010; // 微信支付结果
    public static final int EVENT_REFRESH_COURSE_LIST = 10011; // 刷新课程列表
    public static final int EVENT_UPLOAD_VIDEO_RECORD = 10012;//上传视频学习记录

    public static final int EVENT_MAIN_SWITCH_COURSE = 10013; // 切换到精品课页面

    // 切换到题库页面
    public static final int EVENT_MAIN_SWITCH_QUESTION = 10014;

    // 网络切换事件
    public static final int EVENT_NET_WORK_STATE_CHANGE = 10015;

    // 完成一题后逻辑刷新
    public static final int EVENT_FINISH_ONE_QUESTION_PRACTICE = 10016; //题库练习
    public static final int EVENT_FINISH_ONE_QUESTION_MOCK = 10017; //模拟考试
    public static final int EVENT_FINISH_ONE_QUESTION_COURSE = 10018; // 继续完成课程所有刷题
    public static final int EVENT_INIT_ALI_PUSH = 10019; //初始化阿里推送SDK 获取deviceId
    public static final int EVENT_INIT_ALI_PUSH_SUCCESS = 10020; //初始化阿里推送SDK成功
    public static final int EVENT_COURSE_CHAT_REPLY = 10021; //课程详情页对话回复
    public static final int EVENT_COURSE_CHAT_DEL = 10022; //删除课程详情页对话消息
    public static final int EVENT_COURSE_CHAT_FORBID = 10023; //课程详情页对话消息禁言
    public static final int EVENT_COURSE_DETAIL_PAGE_REFRESH = 10024; //刷新课程详情页的对话
    public static final int EVENT_REFRESH_CHAT_ROOM_LOGIN = 10025; //刷新直播间接口
    public static final int EVENT_REFRESH_COURSE_PLAY_LOGIN = 10026; //刷新头信息
    public static final int EVENT_INIT_ALL_SDK = 10027; //初始化微信  阿里支付宝sdk

    //分享相关
    public static final int EVENT_SHARE_WX_POSTERS = 10028; // 分享微信海报
    public static final int EVENT_SHARE_WX_CIRCLE_POSTERS = 10029; // 分享微信朋友圈海报
    public static final int EVENT_SHARE_QQ_POSTERS = 10030; // 分享QQ海报

    public static final int EVENT_SHARE_COPY_URL = 10031; // 分享复制链接
    public static final int EVENT_WX_SHARE_RESP = 10032; // 微信分享回调处理

    public static final int EVENT_REFRESH_BALANCE = 10033; //刷新余额
    public static final int EVENT_REMOVE_BANK_CARD = 10034; //解绑银行卡
    public static final int EVENT_REFRESH_PROMOTER_CENTER = 10035; //刷新推广中心
    public static final int EVENT_NEED_KICK_LOGOUT = 10036; //后台发现状态错误 判断需要退出登录的标志
    public static final int EVENT_ADD_NEW_POST_SUCCESS = 10037; //新增一条人才寻找讨论帖成功
    public static final int EVENT_MQTT_CONNECT_SUCCESS = 10038; //mqtt连接成功
    public static final int EVENT_MQTT_MESSAGE_ARRIVED = 10039; //mqtt收到消息
    public static final int EVENT_COURSE_MAIN_SWITCH_BUY = 10040; //课程主页面选项卡切换
    public static final int EVENT_COURSE_DETAIL_SWITCH_CHAPTER = 10041; //课程详情播放页面切换课程
    public static final int EVENT_COURSE_DETAIL_LEAVE_CHAPTER = 10042; //课程详情播放页面离开课程
    public static final int EVENT_COURSE_PLAY_PAGE_SWITCH_CHAT = 10043; //课程详情播放页面切换聊天室
    public static final int EVENT_COURSE_PLAY_PAGE_LEAVE_CHAT = 10044; //课程详情播放页面离开聊天室
    public static final int EVENT_MQTT_CONNECT_LOST = 10045; //mqtt连接断开
    public static final int EVENT_REFRESH_HOMEWORK_LIST = 10046; //刷新作业列表
    public static final int EVENT_COURSE_JUMP_FIRST_CLASS = 10047; //点击热门课程tabType
    public static final int EVENT_PUBLISH_VOICE_CALL_MSG = 10048; //发布语音通话消息
    public static final int EVENT_NOTIFY_CALLING_USER_INFO = 10049; //通知通话用户信息
    public static final int EVENT_REFRESH_CHAPTER_LIST = 10050; //刷新章节列表


    // 地点
    public static final String SP_LOCATION_CITY_NAME = "sp_key_location_city_name";  // 定位城市
    public static final String SP_POSITION_CITY_NAME = "sp_key_position_city_name";  // 当前城市
    public static final String SP_HEAD_EXAM_TITLE = "sp_key_head_exam_title";        // 标题
    public static final String SP_POSITION_CITY_ID = "sp_key_position_city_id";      // 当前城市id
    public static final String SP_NOT_UPLOAD_VIDEO_DATA = "sp_not_upload_video_data";//存储服务推出，没上传到服务器的数据
    public static final String SP_ALI_PUSH_DEVICE_ID = "sp_ali_push_device_id";//阿里云推送设备ID
    public static final String SP_IS_4G_PLAY = "sp_is_4g_play";//视频全局4G网络下是否可播放

    // 考试类型
    public static final String EXAM_CONTENT_TYPE_CHAPTER = "chapter"; // 章节
    public static final String EXAM_CONTENT_TYPE_CT = "ct";           // 题型
    public static final String EXAM_CONTENT_TYPE_HISTORY = "history"; // 历史错题
    public static final String EXAM_CONTENT_TYPE_FAV = "fav";         // 我的收藏
    public static final String EXAM_CONTENT_TYPE_AI = "ai";           // 精准AI

    // 做题模式
    public static final String EXAM_ORDER_MODE_SEQ = "seqorder";//顺序做题
    public static final String EXAM_ORDER_MODE_RANDOM = "random";//随机做题

    /**
     * Extra keys name values passed along with a request. The sender and the reader must use the
     * same constant, or the reader finds nothing under the key.
     */
    public static final String EXTRA_AWARD_SCORE_SCROLL_EARN = "extra_award_score_scroll_earn"; // 赚取积分跑马灯

    // 性别
    public static final String GENDER_WOMAN = "2";//女性
    public static final String GENDER_MAN = "1";//男性

    public static final String EXTRA_TODAY_IS_SIGN = "extra_today_is_sign";//今日是否已签到


    public static final String EXTRA_SUCCESS_BACK_LAST_PAGE = "success_back_last_page"; // 成功后返回上一页


    /**
     * Page-origin codes 1 to 3 share numbers with the login status codes below; STATUS_OFFLINE is
     * also 1. Keep the two groups in separate fields so they are never confused.
     */
    public static final int PAGE_ORIGIN_CODE_LOGIN = 1; // 从登录页进入
    public static final int PAGE_ORIGIN_REGISTER = 2; // 从注册页进入
    public static final int PAGE_ORIGIN_FORGET_PWD = 3; // 从忘记密码页进入


    // 缓存的登录状态
    public static final int STATUS_LOGOUT = 0;                 //未登录
    public static final int STATUS_OFFLINE = 1;                //离线,掉线了
    public static final int STATUS_ONLINE = 2;                 //上线了
    public static final int STATUS_KICK_OUT = 3;               //被踢下线
    public static final int STATUS_FORCE_KILLED = -1;          //适用应用于被强杀

    /**
     * 19003 lies outside the 10001 to 10050 event range, so this request code cannot be mistaken
     * for an event id.
     */
    public static final int REQUEST_CODE_UN_LOGIN = 19003;


}
