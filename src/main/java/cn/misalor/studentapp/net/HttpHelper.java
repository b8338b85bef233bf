/*
 * Provides the app's single entry point to its HTTP API. getInstance lazily creates one
 * HttpHelper, whose constructor assembles an OkHttp client, a Retrofit instance and the
 * RetrofitApiService implementation. Each public method turns a caller's String map into a JSON
 * request body and hands it to the service method of the same name. On the way out, an interceptor
 * stamps every request with User-Agent, ssotoken and zgdevicecode headers read from AppUtils at
 * send time. On the way back, another compares the response's Date header with the device clock
 * and only logs a mismatch above ten seconds. Results are parsed by Gson and delivered through
 * RxJava 1 Observables, with all configuration fixed at the first getInstance call.
 */
package cn.misalor.studentapp.net;

import android.text.TextUtils;
import android.util.Log;

import cn.misalor.studentapp.entity.AboutUsResEntity;
import cn.misalor.studentapp.entity.AddBBSPostResEntity;
import cn.misalor.studentapp.entity.AddPostCommentResEntity;
import cn.misalor.studentapp.entity.AddTeacherScoreResEntity;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.CourseForbidUserEntity;
import cn.misalor.studentapp.entity.CoursePromoteCenterResEntity;
import cn.misalor.studentapp.entity.ExamPracticeEntity;
import cn.misalor.studentapp.entity.ExamTypeEntity;
import cn.misalor.studentapp.entity.GetAllExamTypeResEntity;
import cn.misalor.studentapp.entity.GetAllLiveListResEntity;
import cn.misalor.studentapp.entity.GetAnnouncementListResEntity;
import cn.misalor.studentapp.entity.GetAreaDataResEntity;
import cn.misalor.studentapp.entity.GetAwardScoreRecordResEntity;
import cn.misalor.studentapp.entity.GetBBSPostDetailResEntity;
import cn.misalor.studentapp.entity.GetBBSPostListResEntity;
import cn.misalor.studentapp.entity.GetBBSReplyPostListResEntity;
import cn.misalor.studentapp.entity.GetBankByNumResEntity;
import cn.misalor.studentapp.entity.GetBankCardListResEntity;
import cn.misalor.studentapp.entity.GetCourseCouponResEntity;
import cn.misalor.studentapp.entity.GetCourseGroupResEntity;
import cn.misalor.studentapp.entity.GetCourseHistoryResEntity;
import cn.misalor.studentapp.entity.GetCourseIndexDataResEntity;
import cn.misalor.studentapp.entity.GetCourseIndexLiveResEntity;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.entity.GetCourseInviteRewardsListResEntity;
import cn.misalor.studentapp.entity.GetCourseListResEntity;
import cn.misalor.studentapp.entity.GetCoursePracticeQuestionResEntity;
import cn.misalor.studentapp.entity.GetCoursePracticeResEntity;
import cn.misalor.studentapp.entity.GetCoursePromotePostersResEntity;
import cn.misalor.studentapp.entity.GetCourseTaskDetailResEntity;
import cn.misalor.studentapp.entity.GetCourseTaskListResEntity;
import cn.misalor.studentapp.entity.GetCourseVideoInfoResEntity;
import cn.misalor.studentapp.entity.GetExamDirectionsResEntity;
import cn.misalor.studentapp.entity.GetExpressInfoResEntity;
import cn.misalor.studentapp.entity.GetFilterAreaResEntity;
import cn.misalor.studentapp.entity.GetIntegralTaskListResEntity;
import cn.misalor.studentapp.entity.GetMineAwardInfoResEntity;
import cn.misalor.studentapp.entity.GetMineCouponListResEntity;
import cn.misalor.studentapp.entity.GetMockExamListResEntity;
import cn.misalor.studentapp.entity.GetMockFavResEntity;
import cn.misalor.studentapp.entity.GetMockPagerListResEntity;
import cn.misalor.studentapp.entity.GetMockQuestionListByTypeResEntity;
import cn.misalor.studentapp.entity.GetMockQuestionListResEntity;
import cn.misalor.studentapp.entity.GetMockRecordResEntity;
import cn.misalor.studentapp.entity.GetMockReportResEntity;
import cn.misalor.studentapp.entity.GetMockResultResEntity;
import cn.misalor.studentapp.entity.GetMockWrongBookResEntity;
import cn.misalor.studentapp.entity.GetMorePostCommentResEntity;
import cn.misalor.studentapp.entity.GetMyCourseDayLiveResEntity;
import cn.misalor.studentapp.entity.GetMyCourseInfoResEntity;
import cn.misalor.studentapp.entity.GetNewCouponResEntity;
import cn.misalor.studentapp.entity.GetNoticeMessageDetailResEntity;
import cn.misalor.studentapp.entity.GetNoticeMessageListResEntity;
import cn.misalor.studentapp.entity.GetOrderGiveCouponInfoResEntity;
import cn.misalor.studentapp.entity.GetPaperQuestionListResEntity;
import cn.misalor.studentapp.entity.GetPaperResultResEntity;
import cn.misalor.studentapp.entity.GetPracticeAnswerInfoResEntity;
import cn.misalor.studentapp.entity.GetPracticeHistoryResEntity;
import cn.misalor.studentapp.entity.GetPromoteBalanceResEntity;
import cn.misalor.studentapp.entity.GetPromoterListResEntity;
import cn.misalor.studentapp.entity.GetQuestionChapterListResEntity;
import cn.misalor.studentapp.entity.GetQuestionStudyStatResEntity;
import cn.misalor.studentapp.entity.GetRealPagerListResEntity;
import cn.misalor.studentapp.entity.GetRecommendCourseResEntity;
import cn.misalor.studentapp.entity.GetScoreRuleResEntity;
import cn.misalor.studentapp.entity.GetStudentListResEntity;
import cn.misalor.studentapp.entity.GetSubjectChapterListResEntity;
import cn.misalor.studentapp.entity.GetSubjectListResEntity;
import cn.misalor.studentapp.entity.GetTodayPromoteResEntity;
import cn.misalor.studentapp.entity.GetUserAllAddressResEntity;
import cn.misalor.studentapp.entity.GetUserDefaultAddressResEntity;
import cn.misalor.studentapp.entity.GetUserExtInfoResEntity;
import cn.misalor.studentapp.entity.GetUserInfoResEntity;
import cn.misalor.studentapp.entity.GetUserPushSetInfoResEntity;
import cn.misalor.studentapp.entity.GetVideoStudyStatResEntity;
import cn.misalor.studentapp.entity.GetWithdrawRecordResEntity;
import cn.misalor.studentapp.entity.GetWxReadyChargeResEntity;
import cn.misalor.studentapp.entity.IndexDataEntity;
import cn.misalor.studentapp.entity.IntegralGoodsEntity;
import cn.misalor.studentapp.entity.IntegralMallHomeResEntity;
import cn.misalor.studentapp.entity.IntegralOrderEntity;
import cn.misalor.studentapp.entity.LikePostCommentResEntity;
import cn.misalor.studentapp.entity.LikePostResEntity;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.OrderListResEntity;
import cn.misalor.studentapp.entity.RemoveCourseChatMsgResEntity;
import cn.misalor.studentapp.entity.RobRedEnvelopeResEntity;
import cn.misalor.studentapp.entity.SaveCoursePracticeResultResEntity;
import cn.misalor.studentapp.entity.SavePagerResultResEntity;
import cn.misalor.studentapp.entity.SearchResEntity;
import cn.misalor.studentapp.entity.SetUserAddressResEntity;
import cn.misalor.studentapp.entity.SetUserInfoResEntity;
import cn.misalor.studentapp.entity.SignInToDayResEntity;
import cn.misalor.studentapp.entity.SmallClassTimeEntity;
import cn.misalor.studentapp.entity.SubmitPracticeResultResEntity;
import cn.misalor.studentapp.entity.SysInitInfoEntity;
import cn.misalor.studentapp.entity.WxLoginResEntity;
import cn.misalor.studentapp.presenter.GetAllCityResEntity;
import cn.misalor.studentapp.presenter.GetCourseMsgListResEntity;
import cn.misalor.studentapp.presenter.GetCourseTeacherListResEntity;
import cn.misalor.studentapp.presenter.GetPaperHistoryResEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;

import java.io.IOException;
import java.net.Proxy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Retrofit的一些自己的初始化操作
 */
public class HttpHelper {
    /**
     * Written only inside the synchronized block in getInstance. volatile makes a thread that
     * reads it without the lock see either null or a fully constructed HttpHelper. Without it, the
     * Java memory model would let double-checked locking publish a reference before the
     * constructor's writes are visible.
     */
    private volatile static HttpHelper singleton;
    /**
     * Created once in the constructor and used by every public method below. As a result, all
     * requests share one OkHttp client with the same interceptors, timeout and connection
     * settings.
     */
    private RetrofitApiService service ;
    private HttpHelper() {
        // Builds the whole network stack eagerly, so the first getInstance call pays for creating
        // the OkHttp client and the Retrofit instance. Nothing about them can change afterwards,
        // and the private constructor is only reached from getInstance.
        service = getRetrofitApiService();

    }

    /**
     * Double-checked lazy initialization: the unsynchronized null test keeps every call after the
     * first from taking the class lock, and the second test inside the lock stops a second
     * construction. Example: two threads both see null and one enters the lock and builds the
     * instance. The other then finds it non-null inside the lock and returns that same object.
     */
    public static HttpHelper getInstance() {
        if (singleton == null) {
            synchronized (HttpHelper.class) {
                if (singleton == null) {
                    singleton = new HttpHelper();
                }
            }
        }
        return singleton;
    }


    private OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                // 使用系统默认的主机名校验
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
    }
    /**
     * 初始化Retrofit
     */
    private RetrofitApiService getRetrofitApiService() {
        // Retrofit builds the implementation from the annotations on RetrofitApiService.
        // validateEagerly is not set, so a method declaration Retrofit cannot handle only fails
        // when that method is first called, not during this create call.
        return getRetrofit().create(RetrofitApiService.class);
    }

    private Retrofit getRetrofit() {
        // The level is set to BODY up front, but the interceptor is only added to the client if
        // the logging check below passes.
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(loggingLevel);
        // Proxy.NO_PROXY makes OkHttp connect straight to the server and ignore any proxy
        // configured on the device. retryOnConnectionFailure(true) lets OkHttp retry a failed
        // connection attempt. The connect timeout set at the end of this chain is 60 seconds,
        // while read and write timeouts stay at OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY);
        // Log.isLoggable returns true only when the level configured for this tag is DEBUG or
        // lower, and Android's default level for a tag is INFO. On a normally configured device
        // this is therefore false and the logging interceptor is not added. When it is added, it
        // goes in before the header interceptor, so it runs first and receives the request before
        // the three custom headers are attached.
        if (Log.isLoggable("======", Log.DEBUG)) {
            builder.addInterceptor(loggingInterceptor);
        }
        // Application interceptors run in the order they are added, so this one runs before the
        // Date check below. Both run once per call, not again for OkHttp's internal retries or
        // redirects.
        builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // addHeader appends, so a header of the same name already on the request
                        // stays and the server receives both. The three values are read from
                        // AppUtils each time a request is sent, so a token stored after login
                        // applies to every later request without rebuilding the client. OkHttp
                        // throws if a header value is null or contains characters outside
                        // printable ASCII, so each getter must return a string OkHttp accepts.
                        Request requestWithHeaders = request.newBuilder()
                                .addHeader("User-Agent", AppUtils.getUAStr())
                                .addHeader("ssotoken", AppUtils.getSSOToken())
                                .addHeader("zgdevicecode", AppUtils.getUmID())
                                .build();
                        // Passing on the rebuilt request is what carries the headers to the
                        // server; proceeding with chain.request() would send the original request
                        // without them.
                        return chain.proceed(requestWithHeaders);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Compares the device clock with the server's on every response, whatever
                        // its status code. The check only writes to the log and returns the
                        // response it received, so a clock mismatch never fails or alters a
                        // request.
                        try {
                            // An IOException from proceeding, such as a failed connection,
                            // propagates out of this interceptor unchanged and reaches the
                            // subscriber's onError through Retrofit.
                            Response response = chain.proceed(chain.request());
                            Headers header = response.headers();
                            String serverDate = "";
                            // Header names are compared case-sensitively, so only a header spelled
                            // exactly Date is picked up. If a response carried several, the last
                            // one wins, and serverDate stays empty when none matches.
                            for (int i = 0; i < header.size(); i++) {
                                if ("Date".equals(header.name(i))) {
                                    serverDate = header.value(i);
                                    Log.d("======", "======000000======" + header.name(i) + "~~" + header.value(i));
                                }
                            }
                            // 对比服务器时间与本机时间
                            if (!TextUtils.isEmpty(serverDate)) {
                                try {
                                    // A new SimpleDateFormat is created per response because that
                                    // class is not thread-safe, and requests on different threads
                                    // can run this code at the same time. Locale.US makes the
                                    // English day and month names in the HTTP date parse on
                                    // devices set to other languages.
                                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                                    // Interpreting the text in GMT makes the parsed instant
                                    // independent of the device's time zone, so only a wrong
                                    // clock, not a zone setting, produces a difference.
                                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                                    Date date = sdf.parse(serverDate);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(date);
                                    // The Calendar round trip yields the same epoch milliseconds
                                    // as date.getTime(). The value is the server's clock, accurate
                                    // only to the whole second because the header carries no
                                    // fractions.
                                    long time = calendar.getTime().getTime();
                                    // Math.abs catches device clocks that run fast as well as
                                    // slow. Example: server time 1,000,000 ms and device time
                                    // 1,012,000 ms differ by 12,000, which exceeds 10,000 and logs
                                    // the warning; a device time of 1,009,500 differs by 9,500 and
                                    // logs nothing. Network delay and the header's whole-second
                                    // precision both count toward the ten seconds.
                                    if (Math.abs(time - System.currentTimeMillis()) > 10 * 1000) {
                                        Log.d("======", "=====123===请校正手机系统时间=");
                                    }
                                    // These two lines log both timestamps for every response with
                                    // a parseable Date, not only when they differ, so the raw gap
                                    // can be read from the log.
                                    Log.d("======", "=====123===time=" + String.valueOf(time));
                                    Log.d("======", "=====123===current=" + String.valueOf(System.currentTimeMillis()));
                                } catch (ParseException e) {
                                    // Only a ParseException, for example from a Date value in
                                    // another format, is handled here; it is logged and the
                                    // response is still returned normally.
                                    Log.d("======", "=====123===Exception=" + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                            return response;
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                })
                .connectTimeout(60, TimeUnit.SECONDS);
        // GsonConverterFactory parses each response body into the type declared on the service
        // method, including generic ones such as BaseBean<List<ExamTypeEntity>>; a body that does
        // not match fails the call. RxJavaCallAdapterFactory.create() yields synchronous
        // Observables that run on the subscribing thread, so callers need subscribeOn with a
        // background scheduler, since Android forbids network calls on the main thread. A status
        // outside 200–299 arrives in onError as an HttpException, because the service methods
        // return body types rather than Response.
        return new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://api.example")
                .build();
    }

    /**
     * Turns the caller's parameter map into the JSON request body used by every endpoint below. params
     * must not be null, since its entries are iterated directly.
     */
    private RequestBody getRequestBody(Map<String, String> params) {

        long millis = System.currentTimeMillis();
        long l = millis / 1000;//得到10位数的时间戳

        Map<String, String> timestampedParams = new HashMap<>();
        timestampedParams.put("ts", String.valueOf(l));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (StringUtils.isEmpty(entry.getKey()) || StringUtils.isEmpty(entry.getValue())) {
                continue;
            }
            timestampedParams.put(entry.getKey(), entry.getValue());
        }

        // The JSON body is built from params itself: each entry whose key StringUtils.isEmpty does
        // not reject is copied, and every value becomes a JSON string, so numbers and flags are
        // sent quoted. Example: {page=1, type=} becomes {"page":"1","type":""}. The empty type
        // value is kept because values are not checked here.
        JSONObject jsonBody = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (StringUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                // Android's JSONObject.put removes the key when the value is null, so a null value
                // leaves that field out of the body, while an empty string is still sent.
                jsonBody.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // If a put fails, the entries added before it remain and the body is still sent with
            // them.
            e.printStackTrace();
        }
        // OkHttp encodes the JSON text with the charset named here, so non-ASCII values such as
        // Chinese text are sent as UTF-8.
        MediaType jsonContentType
                = MediaType.parse("application/json; charset=utf-8");
        // The body holds the finished string, so the params map is read during the wrapper call
        // itself. Changing the map afterwards, even before subscribing, does not change what is
        // sent, and a repeated subscription sends the same bytes.
        return RequestBody.create(jsonContentType, jsonBody.toString());
    }

    //获取验证码
    public Observable<BaseBean<String>> getSmsCode(Map<String, String> params) {
        // Like every method below, this one only wraps params with getRequestBody and delegates to the
        // matching RetrofitApiService method. The Retrofit RxJava adapter does not send the
        // request until the returned Observable is subscribed, and each subscription sends it
        // again.
        return service.getSmsCode(getRequestBody(params));
    }

    //短信登陆
    public Observable<BaseBean<LoginResEntity>> smsCodeLogin(Map<String, String> params) {
        // smsCodeLogin, onePassLogin, pwdLogin and wxBindMobile all resolve to LoginResEntity, so
        // one result handler can serve these login routes. wxLogin has its own WxLoginResEntity
        // instead.
        return service.smsCodeLogin(getRequestBody(params));
    }

    //一键登陆
    public Observable<BaseBean<LoginResEntity>> onePassLogin(Map<String, String> params) {
        // The header interceptor attaches ssotoken to login requests too, before any user is
        // signed in. AppUtils.getSSOToken() must therefore return a string OkHttp accepts even
        // when no token is stored yet.
        return service.onePassLogin(getRequestBody(params));
    }

    //密码登陆
    public Observable<BaseBean<LoginResEntity>> pwdLogin(Map<String, String> params) {
        return service.pwdLogin(getRequestBody(params));
    }

    //验证验证码是否正确
    public Observable<BaseBean<String>> checkSmsCodeIsCorrect(Map<String, String> params) {
        return service.checkSmsCodeIsCorrect(getRequestBody(params));
    }

    //手机号密码注册
    public Observable<BaseBean<String>> phoneNumberRegNew(Map<String, String> params) {
        return service.phoneNumberRegNew(getRequestBody(params));
    }

    //重置密码
    public Observable<BaseBean<String>> resetPwd(Map<String, String> params) {
        return service.resetPwd(getRequestBody(params));
    }

    //获取所有考试类型
    public Observable<BaseBean<List<ExamTypeEntity>>> getAllExamList(Map<String, String> params) {
        // Unlike getAllExamType, this returns the payload as a bare list. Retrofit passes the full
        // generic type to Gson, which then builds ExamTypeEntity elements rather than untyped
        // maps.
        return service.getAllExamList(getRequestBody(params));
    }

    //设置用户信息
    public Observable<BaseBean<SetUserInfoResEntity>> setUserInfo(Map<String, String> params) {
        return service.setUserInfo(getRequestBody(params));
    }

    //获取用户信息
    public Observable<BaseBean<GetUserInfoResEntity>> getUserInfo(Map<String, String> params) {
        // An empty params map is allowed and produces the body {}; the three interceptor headers
        // are still attached.
        return service.getUserInfo(getRequestBody(params));
    }

    //获取所有题目
    public Observable<BaseBean<ExamPracticeEntity>> getPractice(Map<String, String> params) {
        return service.getPractice(getRequestBody(params));
    }

    //获取章节列表的接口
    public Observable<BaseBean<GetQuestionChapterListResEntity>> getQuestionChapterList(Map<String, String> params) {
        return service.getQuestionChapterList(getRequestBody(params));
    }

    //提交答案
    public Observable<BaseBean<SubmitPracticeResultResEntity>> submitPracticeResult(Map<String, String> params) {
        // Answers must arrive already flattened into String values. getRequestBody stores each
        // value as a JSON string, so a list serialized by the caller reaches the server as one
        // quoted, escaped string, not as a JSON array or object.
        return service.submitPracticeResult(getRequestBody(params));
    }

    //收藏
    public Observable<BaseBean<String>> favQuestion(Map<String, String> params) {
        return service.favQuestion(getRequestBody(params));
    }

    //科目列表
    public Observable<BaseBean<GetSubjectListResEntity>> getSubjectList(Map<String, String> params) {
        return service.getSubjectList(getRequestBody(params));
    }

    //练习历史列表
    public Observable<BaseBean<GetPracticeHistoryResEntity>> getPracticeHistory(Map<String, String> params) {
        return service.getPracticeHistory(getRequestBody(params));
    }

    //清空练习历史列表
    public Observable<BaseBean<String>> clearPracticeHistory(Map<String, String> params) {
        return service.clearPracticeHistory(getRequestBody(params));
    }

    //首页
    public Observable<BaseBean<IndexDataEntity>> getIndexData(Map<String, String> params) {
        return service.getIndexData(getRequestBody(params));
    }

    //科目章节列表
    public Observable<BaseBean<GetSubjectChapterListResEntity>> getSubjectChapterList(Map<String, String> params) {
        return service.getSubjectChapterList(getRequestBody(params));
    }

    //获取课程详情接口
    public Observable<BaseBean<GetCourseInfoResEntity>> getCourseInfo(Map<String, String> params) {
        return service.getCourseInfo(getRequestBody(params));
    }

    //获取考试须知
    public Observable<BaseBean<GetExamDirectionsResEntity>> getExamDirections(Map<String, String> params) {
        return service.getExamDirections(getRequestBody(params));
    }

    //获取课程首页数据
    public Observable<BaseBean<GetCourseIndexDataResEntity>> getCourseIndexData(Map<String, String> params) {
        return service.getCourseIndexData(getRequestBody(params));
    }

    //获取课程视频信息接口
    public Observable<BaseBean<GetCourseVideoInfoResEntity>> getCourseVideoInfo(Map<String, String> params) {
        return service.getCourseVideoInfo(getRequestBody(params));
    }

    //获取课程列表
    public Observable<BaseBean<GetCourseListResEntity>> getCourseList(Map<String, String> params) {
        return service.getCourseList(getRequestBody(params));
    }

    //获取消息中心列表的接口
    public Observable<BaseBean<GetNoticeMessageListResEntity>> getNoticeMessageList(Map<String, String> params) {
        return service.getNoticeMessageList(getRequestBody(params));
    }

    //获取消息详情的接口
    public Observable<BaseBean<GetNoticeMessageDetailResEntity>> getNoticeMessageDetail(Map<String, String> params) {
        return service.getNoticeMessageDetail(getRequestBody(params));
    }

    //获取所有直播课列表
    public Observable<BaseBean<GetAllLiveListResEntity>> getAllLiveList(Map<String, String> params) {
        return service.getAllLiveList(getRequestBody(params));
    }

    //获取课程聊天信息列表
    public Observable<BaseBean<GetCourseMsgListResEntity>> getCourseMsgListList(Map<String, String> params) {
        // The doubled List in the name matches the service method it calls; renaming either one
        // requires renaming the other, since each wrapper calls the service method of the same
        // name.
        return service.getCourseMsgListList(getRequestBody(params));
    }

    //发送文字消息
    public Observable<BaseBean<String>> sendTextMsg(Map<String, String> params) {
        return service.sendTextMsg(getRequestBody(params));
    }

    //提交考试答案
    public Observable<BaseBean<String>> sendExamAnswer(Map<String, String> params) {
        return service.sendExamAnswer(getRequestBody(params));
    }

    //初始化系统信息
    public Observable<BaseBean<SysInitInfoEntity>> sysInitInfo(Map<String, String> params) {
        return service.sysInitInfo(getRequestBody(params));
    }

    //初始化地域数据
    public Observable<BaseBean<GetAreaDataResEntity>> getAreaData(Map<String, String> params) {
        return service.getAreaData(getRequestBody(params));
    }

    //初始化所有城市接口
    public Observable<BaseBean<GetAllCityResEntity>> getAllCity(Map<String, String> params) {
        return service.getAllCity(getRequestBody(params));
    }

    //获取课程分组接口
    public Observable<BaseBean<GetCourseGroupResEntity>> getCourseGroup(Map<String, String> params) {
        return service.getCourseGroup(getRequestBody(params));
    }


    //获取阿里充值信息
    public Observable<BaseBean<String>> getAliReadyCharge(Map<String, String> params) {
        // Unlike getWxReadyCharge, which returns GetWxReadyChargeResEntity, this charge request's
        // payload is typed as a String, so Gson hands it over as text rather than as an entity.
        return service.getAliReadyCharge(getRequestBody(params));
    }

    //获取微信充值信息
    public Observable<BaseBean<GetWxReadyChargeResEntity>> getWxReadyCharge(Map<String, String> params) {
        return service.getWxReadyCharge(getRequestBody(params));
    }

    //设置用户地址
    public Observable<BaseBean<SetUserAddressResEntity>> setUserAddress(Map<String, String> params) {
        return service.setUserAddress(getRequestBody(params));
    }

    //获取用户默认地址
    public Observable<BaseBean<GetUserDefaultAddressResEntity>> getUserDefaultAddress(Map<String, String> params) {
        return service.getUserDefaultAddress(getRequestBody(params));
    }

    //获取用户所有地址列表
    public Observable<BaseBean<GetUserAllAddressResEntity>> getUserAllAddress(Map<String, String> params) {
        return service.getUserAllAddress(getRequestBody(params));
    }

    //删除用户地址
    public Observable<BaseBean<String>> delUserAddress(Map<String, String> params) {
        return service.delUserAddress(getRequestBody(params));
    }

    //新建意见反馈
    public Observable<BaseBean<String>> addSuggestion(Map<String, String> params) {
        return service.addSuggestion(getRequestBody(params));
    }

    //新建名师评价
    public Observable<BaseBean<AddTeacherScoreResEntity>> addTeacherScore(Map<String, String> params) {
        return service.addTeacherScore(getRequestBody(params));
    }

    //订单列表
    public Observable<BaseBean<OrderListResEntity>> orderList(Map<String, String> params) {
        return service.orderList(getRequestBody(params));
    }

    //微信登录接口
    public Observable<BaseBean<WxLoginResEntity>> wxLogin(Map<String, String> params) {
        return service.wxLogin(getRequestBody(params));
    }

    //微信绑定手机号接口
    public Observable<BaseBean<LoginResEntity>> wxBindMobile(Map<String, String> params) {
        return service.wxBindMobile(getRequestBody(params));
    }

    //免费购买课程
    public Observable<BaseBean<String>> freeBuyCourse(Map<String, String> params) {
        return service.freeBuyCourse(getRequestBody(params));
    }

    //上传课程学习记录
    public Observable<BaseBean<String>> uploadVideoSecond(Map<String, String> params) {
        // Each call builds its own body from the map's values at that moment, so one map can be
        // reused across repeated progress uploads as long as it is filled before each call.
        return service.uploadVideoSecond(getRequestBody(params));
    }

    //搜索接口
    public Observable<BaseBean<SearchResEntity>> search(Map<String, String> params) {
        return service.search(getRequestBody(params));
    }

    //课程教师列表
    public Observable<BaseBean<GetCourseTeacherListResEntity>> getCourseTeacherList(Map<String, String> params) {
        return service.getCourseTeacherList(getRequestBody(params));
    }

    //查询全部考试类型接口
    public Observable<BaseBean<GetAllExamTypeResEntity>> getAllExamType(Map<String, String> params) {
        return service.getAllExamType(getRequestBody(params));
    }

    //获取我的奖励信息
    public Observable<BaseBean<GetMineAwardInfoResEntity>> getMineAwardINfo(Map<String, String> params) {
        // The capitalised INfo is part of both this name and the service method's name, so callers
        // must spell it exactly as written.
        return service.getMineAwardINfo(getRequestBody(params));
    }

    //获取积分明细
    public Observable<BaseBean<GetAwardScoreRecordResEntity>> getAwardScoreRecord(Map<String, String> params) {
        return service.getAwardScoreRecord(getRequestBody(params));
    }

    //今日签到
    public Observable<BaseBean<SignInToDayResEntity>> signInToDay(Map<String, String> params) {
        return service.signInToDay(getRequestBody(params));
    }

    //获取我的页面用户信息
    public Observable<BaseBean<GetUserExtInfoResEntity>> getUserExtInfo(Map<String, String> params) {
        return service.getUserExtInfo(getRequestBody(params));
    }

    //获取视频学习进度统计
    public Observable<BaseBean<GetVideoStudyStatResEntity>> getVideoStudyStat(Map<String, String> params) {
        return service.getVideoStudyStat(getRequestBody(params));
    }

    //获取做题进度统计
    public Observable<BaseBean<GetQuestionStudyStatResEntity>> getQuestionStudyStat(Map<String, String> params) {
        return service.getQuestionStudyStat(getRequestBody(params));
    }

    //积分规则
    public Observable<BaseBean<GetScoreRuleResEntity>> getScoreRule(Map<String, String> params) {
        return service.getScoreRule(getRequestBody(params));
    }

    //获取课程观看历史
    public Observable<BaseBean<GetCourseHistoryResEntity>> getCourseHistory(Map<String, String> params) {
        return service.getCourseHistory(getRequestBody(params));
    }
    //获取新优惠券信息
    public Observable<BaseBean<GetNewCouponResEntity>> getNewCoupon(Map<String, String> params) {
        return service.getNewCoupon(getRequestBody(params));
    }

    //保存优惠券
    public Observable<BaseBean<String>> saveCoupon(Map<String, String> params) {
        return service.saveCoupon(getRequestBody(params));
    }

    //优惠券列表
    public Observable<BaseBean<GetMineCouponListResEntity>> getMineCouponList(Map<String, String> params) {
        return service.getMineCouponList(getRequestBody(params));
    }

    //优惠券列表 课程
    public Observable<BaseBean<GetCourseCouponResEntity>> getCourseCoupon(Map<String, String> params) {
        return service.getCourseCoupon(getRequestBody(params));
    }

    //获取用户推送设置
    public Observable<BaseBean<GetUserPushSetInfoResEntity>> getUserPushSetInfo(Map<String, String> params) {
        return service.getUserPushSetInfo(getRequestBody(params));
    }

    //保存用户推送设置
    public Observable<BaseBean<String>> setUserPushSetInfo(Map<String, String> params) {
        return service.setUserPushSetInfo(getRequestBody(params));
    }

    //修改密码
    public Observable<BaseBean<String>> modifyPwd(Map<String, String> params) {
        return service.modifyPwd(getRequestBody(params));
    }

    //关于我们
    public Observable<BaseBean<AboutUsResEntity>> aboutUs(Map<String, String> params) {
        return service.aboutUs(getRequestBody(params));
    }

    //获取真题列表
    public Observable<BaseBean<GetRealPagerListResEntity>> getRealPagerList(Map<String, String> params) {
        return service.getRealPagerList(getRequestBody(params));
    }

    //获取模拟卷列表
    public Observable<BaseBean<GetMockPagerListResEntity>> getMockPagerList(Map<String, String> params) {
        return service.getMockPagerList(getRequestBody(params));
    }

    //获取试卷详情
    public Observable<BaseBean<GetPaperQuestionListResEntity>> getPagerQuestionList(Map<String, String> params) {
        // The method name says Pager while its result type says Paper; both are kept exactly as
        // the service declares them.
        return service.getPagerQuestionList(getRequestBody(params));
    }

    //提交试卷答案
    public Observable<BaseBean<SavePagerResultResEntity>> savePagerResult(Map<String, String> params) {
        return service.savePagerResult(getRequestBody(params));
    }

    //修改手机号
    public Observable<BaseBean<String>> changePhoneNumber(Map<String, String> params) {
        return service.changePhoneNumber(getRequestBody(params));
    }

    //练习题详情
    public Observable<BaseBean<GetPracticeAnswerInfoResEntity>> getPracticeAnswerInfo(Map<String, String> params) {
        return service.getPracticeAnswerInfo(getRequestBody(params));
    }

    //课程练习列表
    public Observable<BaseBean<GetCoursePracticeResEntity>> getCoursePractice(Map<String, String> params) {
        return service.getCoursePractice(getRequestBody(params));
    }

    //获取课程试卷详情
    public Observable<BaseBean<GetCoursePracticeQuestionResEntity>> getCoursePracticeQuestion(Map<String, String> params) {
        return service.getCoursePracticeQuestion(getRequestBody(params));
    }

    //保存课程试卷结果
    public Observable<BaseBean<SaveCoursePracticeResultResEntity>> saveCoursePracticeResult(Map<String, String> params) {
        return service.saveCoursePracticeResult(getRequestBody(params));
    }

    //考试历史列表
    public Observable<BaseBean<GetPaperHistoryResEntity>> getPaperHistory(Map<String, String> params) {
        return service.getPaperHistory(getRequestBody(params));
    }

    //抢红包
    public Observable<BaseBean<RobRedEnvelopeResEntity>> robRedEnvelope(Map<String, String> params) {
        return service.robRedEnvelope(getRequestBody(params));
    }

    //禁言用户
    public Observable<BaseBean<String>> forbidUserMsg(Map<String, String> params) {
        return service.forbidUserMsg(getRequestBody(params));
    }

    //获取禁言用户列表
    public Observable<BaseBean<List<CourseForbidUserEntity>>> getForbidUserList(Map<String, String> params) {
        // One of the few methods whose payload is a list, here of CourseForbidUserEntity;
        // getAllExamList, integralOrderList and getSmallClassTime follow the same pattern.
        return service.getForbidUserList(getRequestBody(params));
    }
    //解除禁言用户
    public Observable<BaseBean<String>> removeForbidUser(Map<String, String> params) {
        return service.removeForbidUser(getRequestBody(params));
    }

    //删除聊天内容
    public Observable<BaseBean<RemoveCourseChatMsgResEntity>> removeCourseChatMsg(Map<String, String> params) {
        return service.removeCourseChatMsg(getRequestBody(params));
    }

    //查询物流信息
    public Observable<BaseBean<GetExpressInfoResEntity>> getExpressInfo(Map<String, String> params) {
        return service.getExpressInfo(getRequestBody(params));
    }

    //获取推荐课程
    public Observable<BaseBean<GetRecommendCourseResEntity>> getRecommendCourse(Map<String, String> params) {
        return service.getRecommendCourse(getRequestBody(params));
    }

    //主动注销
    public Observable<BaseBean<String>> writtenOffSelf(Map<String, String> params) {
        return service.writtenOffSelf(getRequestBody(params));
    }

    //获取试卷结果
    public Observable<BaseBean<GetPaperResultResEntity>> getPaperResult(Map<String, String> params) {
        return service.getPaperResult(getRequestBody(params));
    }

    //获取公告列表
    public Observable<BaseBean<GetAnnouncementListResEntity>> getAnnouncementList(Map<String, String> params) {
        return service.getAnnouncementList(getRequestBody(params));
    }

    //课程筛选条
    public Observable<BaseBean<GetFilterAreaResEntity>> getFilterArea(Map<String, String> params) {
        return service.getFilterArea(getRequestBody(params));
    }

    //获取课程推广海报
    public Observable<BaseBean<GetCoursePromotePostersResEntity>> getCoursePromotePosters(Map<String, String> params) {
        return service.getCoursePromotePosters(getRequestBody(params));
    }

    //获取课程推广中心
    public Observable<BaseBean<CoursePromoteCenterResEntity>> getCoursePromoteCenter(Map<String, String> params) {
        return service.getCoursePromoteCenter(getRequestBody(params));
    }

    //获取邀请奖励列表
    public Observable<BaseBean<GetCourseInviteRewardsListResEntity>> getCourseInviteRewordsList(Map<String, String> params) {
        // Rewords in this name matches the service method it calls, while the result type is
        // spelled with Rewards.
        return service.getCourseInviteRewordsList(getRequestBody(params));
    }

    //查询今日推广数据
    public Observable<BaseBean<GetTodayPromoteResEntity>> getTodayPromote(Map<String, String> params) {
        return service.getTodayPromote(getRequestBody(params));
    }

    //获取银行卡列表
    public Observable<BaseBean<GetBankCardListResEntity>> getBankCardList(Map<String, String> params) {
        return service.getBankCardList(getRequestBody(params));
    }

    //查询银行卡信息接口
    public Observable<GetBankByNumResEntity> getBankByNum(Map<String, String> params) {
        // The only method here whose result is not wrapped in BaseBean: Gson maps the entire
        // response body onto GetBankByNumResEntity. Callers therefore read the outcome from that
        // entity itself.
        return service.getBankByNum(getRequestBody(params));
    }

    //保存银行卡接口
    public Observable<BaseBean<String>> addBankCard(Map<String, String> params) {
        return service.addBankCard(getRequestBody(params));
    }

    //查询可提现额度接口
    public Observable<BaseBean<GetPromoteBalanceResEntity>> getPromoteBalance(Map<String, String> params) {
        return service.getPromoteBalance(getRequestBody(params));
    }

    //提现申请接口
    public Observable<BaseBean<String>> applyWithdraw(Map<String, String> params) {
        return service.applyWithdraw(getRequestBody(params));
    }

    //获取提现记录接口
    public Observable<BaseBean<GetWithdrawRecordResEntity>> getWithdrawRecord(Map<String, String> params) {
        return service.getWithdrawRecord(getRequestBody(params));
    }

    //获取推广学员列表接口
    public Observable<BaseBean<GetStudentListResEntity>> getStudentList(Map<String, String> params) {
        return service.getStudentList(getRequestBody(params));
    }

    //发布一条问题
    public Observable<BaseBean<AddBBSPostResEntity>> addBBSPost(Map<String, String> params) {
        return service.addBBSPost(getRequestBody(params));
    }

    //获取问题列表
    public Observable<BaseBean<GetBBSPostListResEntity>> getBBSPostList(Map<String, String> params) {
        return service.getBBSPostList(getRequestBody(params));
    }

    //获取问题详情
    public Observable<BaseBean<GetBBSPostDetailResEntity>> getBBSPostDetail(Map<String, String> params) {
        return service.getBBSPostDetail(getRequestBody(params));
    }

    //获取回复列表的信息
    public Observable<BaseBean<GetBBSReplyPostListResEntity>> getBBSReplyPostList(Map<String, String> params) {
        return service.getBBSReplyPostList(getRequestBody(params));
    }

    //发布一条评论
    public Observable<BaseBean<AddPostCommentResEntity>> addPostComment(Map<String, String> params) {
        return service.addPostComment(getRequestBody(params));
    }

    //点赞
    public Observable<BaseBean<LikePostResEntity>> likePost(Map<String, String> params) {
        return service.likePost(getRequestBody(params));
    }

    //关注
    public Observable<BaseBean<String>> addFollowUser(Map<String, String> params) {
        return service.addFollowUser(getRequestBody(params));
    }

    //取消关注
    public Observable<BaseBean<String>> delFollowUser(Map<String, String> params) {
        return service.delFollowUser(getRequestBody(params));
    }

    //获取更多回复
    public Observable<BaseBean<GetMorePostCommentResEntity>> getMorePostComment(Map<String, String> params) {
        return service.getMorePostComment(getRequestBody(params));
    }

    //点赞回复
    public Observable<BaseBean<LikePostCommentResEntity>> likePostComment(Map<String, String> params) {
        return service.likePostComment(getRequestBody(params));
    }

    //更新分享数
    public Observable<BaseBean<String>> addShareCount(Map<String, String> params) {
        return service.addShareCount(getRequestBody(params));
    }

    //推荐人列表
    public Observable<BaseBean<GetPromoterListResEntity>> getPromoterList(Map<String, String> params) {
        return service.getPromoterList(getRequestBody(params));
    }

    //删除银行卡
    public Observable<BaseBean<String>> removeBankCard(Map<String, String> params) {
        return service.removeBankCard(getRequestBody(params));
    }

    //删除推荐人
    public Observable<BaseBean<String>> removePromoter(Map<String, String> params) {
        return service.removePromoter(getRequestBody(params));
    }

    //通过订单获取优惠券信息接口
    public Observable<BaseBean<GetOrderGiveCouponInfoResEntity>> getOrderGiveCouponInfo(Map<String, String> params) {
        return service.getOrderGiveCouponInfo(getRequestBody(params));
    }

    //举报问题
    public Observable<BaseBean<String>> bbsPostReport(Map<String, String> params) {
        return service.bbsPostReport(getRequestBody(params));
    }

    //积分商城首页数据
    public Observable<BaseBean<IntegralMallHomeResEntity>> getIntegralHomeData(Map<String, String> params) {
        return service.getIntegralHomeData(getRequestBody(params));
    }

    //获取积分商品详情
    public Observable<BaseBean<IntegralGoodsEntity>> getIntegralGoodsDetail(Map<String, String> params) {
        return service.getIntegralGoodsDetail(getRequestBody(params));
    }

    //新增积分订单
    public Observable<BaseBean<String>> addIntegralOrder(Map<String, String> params) {
        return service.addIntegralOrder(getRequestBody(params));
    }

    //积分订单列表
    public Observable<BaseBean<List<IntegralOrderEntity>>> integralOrderList(Map<String, String> params) {
        return service.integralOrderList(getRequestBody(params));
    }

    //积分任务列表
    public Observable<BaseBean<GetIntegralTaskListResEntity>> getIntegralTaskList(Map<String, String> params) {
        return service.getIntegralTaskList(getRequestBody(params));
    }

    //模考试卷题目列表
    public Observable<BaseBean<GetMockQuestionListResEntity>> getMockQuestionList(Map<String, String> params) {
        return service.getMockQuestionList(getRequestBody(params));
    }

    //获取模拟考试试卷列表
    public Observable<BaseBean<GetMockExamListResEntity>> getMockExamList(Map<String, String> params) {
        return service.getMockExamList(getRequestBody(params));
    }

    //保存模拟考试结果
    public Observable<BaseBean<String>> saveMockAnswer(Map<String, String> params) {
        return service.saveMockAnswer(getRequestBody(params));
    }

    //获取模拟考试试卷考试结果
    public Observable<BaseBean<GetMockResultResEntity>> getMockResult(Map<String, String> params) {
        return service.getMockResult(getRequestBody(params));
    }

    //按类型获取模拟考试题目列表
    public Observable<BaseBean<GetMockQuestionListByTypeResEntity>> getMockQuestionListByType(Map<String, String> params) {
        return service.getMockQuestionListByType(getRequestBody(params));
    }

    //获取模拟考试试题报告
    public Observable<BaseBean<GetMockReportResEntity>> getMockReport(Map<String, String> params) {
        return service.getMockReport(getRequestBody(params));
    }

    //获取模拟考试记录
    public Observable<BaseBean<GetMockRecordResEntity>> getMockRecord(Map<String, String> params) {
        return service.getMockRecord(getRequestBody(params));
    }

    //收藏模拟考试试题
    public Observable<BaseBean<String>> favMockQuestion(Map<String, String> params) {
        return service.favMockQuestion(getRequestBody(params));
    }

    //获取模拟考试错题本列表
    public Observable<BaseBean<GetMockWrongBookResEntity>> getMockWrongBook(Map<String, String> params) {
        return service.getMockWrongBook(getRequestBody(params));
    }

    //获取模拟考试收藏列表
    public Observable<BaseBean<GetMockFavResEntity>> getMockFav(Map<String, String> params) {
        return service.getMockFav(getRequestBody(params));
    }

    //获取课程学习任务
    public Observable<BaseBean<GetCourseTaskListResEntity>> getCourseTaskList(Map<String, String> params) {
        return service.getCourseTaskList(getRequestBody(params));
    }

    //保存课程学习任务
    public Observable<BaseBean<String>> saveCourseTask(Map<String, String> params) {
        return service.saveCourseTask(getRequestBody(params));
    }

    //获取课程学习任务详情
    public Observable<BaseBean<GetCourseTaskDetailResEntity>> getCourseTaskDetail(Map<String, String> params) {
        return service.getCourseTaskDetail(getRequestBody(params));
    }

    //获取课程首页直播
    public Observable<BaseBean<GetCourseIndexLiveResEntity>> getCourseIndexLive(Map<String, String> params) {
        return service.getCourseIndexLive(getRequestBody(params));
    }

    //获取已购课程列表
    public Observable<BaseBean<GetMyCourseInfoResEntity>> getMyCourseInfo(Map<String, String> params) {
        return service.getMyCourseInfo(getRequestBody(params));
    }

    //获取已购课程直播
    public Observable<BaseBean<GetMyCourseDayLiveResEntity>> getMyCourseDayLive(Map<String, String> params) {
        return service.getMyCourseDayLive(getRequestBody(params));
    }

    //更换课程学习任务
    public Observable<BaseBean<String>> changeCourseTask(Map<String, String> params) {
        return service.changeCourseTask(getRequestBody(params));
    }

    //发送课程分享
    public Observable<BaseBean<String>> courseShare(Map<String, String> params) {
        return service.courseShare(getRequestBody(params));
    }

    //上传扫码登录的信息
    public Observable<BaseBean<String>> qrcodeLoginScan(Map<String, String> params) {
        return service.qrcodeLoginScan(getRequestBody(params));
    }

    //确认登录状态
    public Observable<BaseBean<String>> qrcodeLoginConfirm(Map<String, String> params) {
        return service.qrcodeLoginConfirm(getRequestBody(params));
    }

    //关闭登录状态
    public Observable<BaseBean<String>> qrcodeLoginClose(Map<String, String> params) {
        return service.qrcodeLoginClose(getRequestBody(params));
    }

    //获取小班课开课时间段
    public Observable<BaseBean<List<SmallClassTimeEntity>>> getSmallClassTime(Map<String, String> params) {
        return service.getSmallClassTime(getRequestBody(params));
    }

    //预约小班课
    public Observable<BaseBean<String>> reserveSmallClass(Map<String, String> params) {
        return service.reserveSmallClass(getRequestBody(params));
    }

    //收集用户信息
    public Observable<BaseBean<String>> collectUserInfo(Map<String, String> params) {
        // Like every method above, this checks no required keys; a key the caller leaves out, or
        // gives a null value, is simply absent from the JSON body.
        return service.collectUserInfo(getRequestBody(params));
    }
}
