/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one POST endpoint on
 * service.example, takes a caller-built OkHttp RequestBody and returns an RxJava 1 Observable of
 * the decoded reply. Retrofit generates the implementation at runtime. No request is sent until
 * the returned Observable is subscribed, and each subscription sends its own request. Every reply
 * except one is decoded into a BaseBean wrapper around an endpoint-specific entity, a String or a
 * List. The interface holds no state and enforces no call order, so any sequencing between related
 * endpoints is up to the callers.
 */
package cn.misalor.studentapp.net;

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

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every method takes a single RequestBody, so Retrofit applies no request converter and sends the
 * bytes and media type the caller built. A change of wire format therefore belongs in the code
 * that builds the bodies, not here. A null body is rejected by Retrofit and no request goes out.
 * Because the return types are rx.Observable, the Retrofit instance that creates this interface
 * must carry an RxJava 1 call adapter. Transport failures, non-2xx statuses and decode failures
 * all reach the subscriber through onError, not as values.
 */
public interface RetrofitApiService {



    @POST("https://service.example/index/initsysinfo")
    Observable<BaseBean<SysInitInfoEntity>> sysInitInfo(@Body RequestBody requestBody);

    /**
     * Posts to the index/ prefix, like the two methods below. The reply decodes into
     * IndexDataEntity inside BaseBean, so a change in the server's field names only shows up after
     * that entity is updated.
     */
    @POST("https://service.example/index/getindexdata")
    Observable<BaseBean<IndexDataEntity>> getIndexData(@Body RequestBody requestBody);

    /**
     * Shares its last path segment with getFilterArea, but this one posts under index/ and decodes
     * a different entity. The two endpoints are independent, and editing one leaves the other
     * unchanged.
     */
    @POST("https://service.example/index/getareadata")
    Observable<BaseBean<GetAreaDataResEntity>> getAreaData(@Body RequestBody requestBody);

    /**
     * The reply type is imported from the presenter package, not the entity package, so moving or
     * renaming that class requires updating this import.
     */
    @POST("https://service.example/index/getallcitylist")
    Observable<BaseBean<GetAllCityResEntity>> getAllCity(@Body RequestBody requestBody);

    /**
     * The method name drops the "one" that appears in the path getonesubjectchapterlist. Search by
     * the path string when matching this call to server behaviour.
     */
    @POST("https://service.example/index/getonesubjectchapterlist")
    Observable<BaseBean<GetSubjectChapterListResEntity>> getSubjectChapterList(@Body RequestBody requestBody);


    @POST("https://service.example/gg/getgglist")
    Observable<BaseBean<GetAnnouncementListResEntity>> getAnnouncementList(@Body RequestBody requestBody);

    /**
     * Posts under the gg/ prefix and decodes GetFilterAreaResEntity. It is a separate endpoint
     * from getAreaData, even though the final segment is the same.
     */
    @POST("https://service.example/gg/getareadata")
    Observable<BaseBean<GetFilterAreaResEntity>> getFilterArea(@Body RequestBody requestBody);

    @POST("https://service.example/user/getuserextinfo")
    Observable<BaseBean<GetUserExtInfoResEntity>> getUserExtInfo(@Body RequestBody requestBody);

    @POST("https://service.example/user/getallexamtypeslist")
    Observable<BaseBean<GetAllExamTypeResEntity>> getAllExamType(@Body RequestBody requestBody);

    /**
     * The payload is a List inside BaseBean. Retrofit reads the method's full generic return type,
     * so the converter receives List<ExamTypeEntity> and not a raw list.
     */
    @POST("https://service.example/user/getallexamlist")
    Observable<BaseBean<List<ExamTypeEntity>>> getAllExamList(@Body RequestBody requestBody);

    @POST("https://service.example/user/getuserinfo")
    Observable<BaseBean<GetUserInfoResEntity>> getUserInfo(@Body RequestBody requestBody);

    @POST("https://service.example/user/setuserinfo")
    Observable<BaseBean<SetUserInfoResEntity>> setUserInfo(@Body RequestBody requestBody);

    @POST("https://service.example/user/setuseraddress")
    Observable<BaseBean<SetUserAddressResEntity>> setUserAddress(@Body RequestBody requestBody);

    /**
     * Typed as BaseBean<String>, like the other write-style calls. If the server ever returns a
     * structured object in the payload, this type has to change before it can be read.
     */
    @POST("https://service.example/user/deluseraddress")
    Observable<BaseBean<String>> delUserAddress(@Body RequestBody requestBody);

    @POST("https://service.example/user/getuseralladdress")
    Observable<BaseBean<GetUserAllAddressResEntity>> getUserAllAddress(@Body RequestBody requestBody);

    @POST("https://service.example/user/getuserdefaultaddress")
    Observable<BaseBean<GetUserDefaultAddressResEntity>> getUserDefaultAddress(@Body RequestBody requestBody);

    @POST("https://service.example/user/getexpressinfo")
    Observable<BaseBean<GetExpressInfoResEntity>> getExpressInfo(@Body RequestBody requestBody);

    @POST("https://service.example/user/addsuggestion")
    Observable<BaseBean<String>> addSuggestion(@Body RequestBody requestBody);

    /**
     * The path uses camel case, collectUserInfo, unlike most user/ paths. Retrofit sends the
     * string exactly as written and does not change its case.
     */
    @POST("https://service.example/user/collectUserInfo")
    Observable<BaseBean<String>> collectUserInfo(@Body RequestBody requestBody);

    /**
     * The method name orderList differs from the path mycoursesetorderlist, so trace it on the
     * server by the path.
     */
    @POST("https://service.example/user/mycoursesetorderlist")
    Observable<BaseBean<OrderListResEntity>> orderList(@Body RequestBody requestBody);

    /**
     * Read half of a pair with setUserPushSetInfo just below, which posts to user/setUserConfig.
     * The method names talk about push settings while the paths say UserConfig.
     */
    @POST("https://service.example/user/getUserConfig")
    Observable<BaseBean<GetUserPushSetInfoResEntity>> getUserPushSetInfo(@Body RequestBody requestBody);
    @POST("https://service.example/user/setUserConfig")
    Observable<BaseBean<String>> setUserPushSetInfo(@Body RequestBody requestBody);
    /**
     * The body, built entirely by the caller, is posted unchanged. Retrofit adds no field and does
     * not transform the content.
     */
    @POST("https://service.example/user/modifypwd")
    Observable<BaseBean<String>> modifyPwd(@Body RequestBody requestBody);

    /**
     * addFollowUser and delFollowUser are separate POSTs. Subscribing to both at once gives no
     * ordering guarantee between the two requests.
     */
    @POST("https://service.example/user/addfollow")
    Observable<BaseBean<String>> addFollowUser(@Body RequestBody requestBody);

    @POST("https://service.example/user/delfollow")
    Observable<BaseBean<String>> delFollowUser(@Body RequestBody requestBody);

    @POST("https://service.example/user/aboutus")
    Observable<BaseBean<AboutUsResEntity>> aboutUs(@Body RequestBody requestBody);

    /**
     * Returns only a String payload. Any local follow-up after this call depends on what the
     * subscriber does in onNext.
     */
    @POST("https://service.example/user/writtenoffself")
    Observable<BaseBean<String>> writtenOffSelf(@Body RequestBody requestBody);


    /**
     * The interface does not link getSmsCode to checkSmsCodeIsCorrect or to the code-based login
     * and reset calls. Callers must subscribe to them in the order the server expects.
     */
    @POST("https://service.example/sso/getsmscode")
    Observable<BaseBean<String>> getSmsCode(@Body RequestBody requestBody);
    /**
     * The path mixes case (checksmscodeIscorrect) and is sent verbatim. Normalising it here would
     * change the URL the server receives.
     */
    @POST("https://service.example/sso/checksmscodeIscorrect")
    Observable<BaseBean<String>> checkSmsCodeIsCorrect(@Body RequestBody requestBody);

    @POST("https://service.example/sso/phonenumberregnew")
    Observable<BaseBean<String>> phoneNumberRegNew(@Body RequestBody requestBody);

    /**
     * Of the sso/ login calls, this is the only one that decodes WxLoginResEntity. wxBindMobile,
     * smsCodeLogin, pwdLogin and onePassLogin all decode LoginResEntity, so code that handles all
     * logins cannot treat this one the same way.
     */
    @POST("https://service.example/sso/wxlogin")
    Observable<BaseBean<WxLoginResEntity>> wxLogin(@Body RequestBody requestBody);

    @POST("https://service.example/sso/wxbindphonenumber")
    Observable<BaseBean<LoginResEntity>> wxBindMobile(@Body RequestBody requestBody);

    @POST("https://service.example/sso/smscodelogin")
    Observable<BaseBean<LoginResEntity>> smsCodeLogin(@Body RequestBody requestBody);

    @POST("https://service.example/sso/pwdlogin")
    Observable<BaseBean<LoginResEntity>> pwdLogin(@Body RequestBody requestBody);

    /**
     * onePassLogin posts to sso/smsoneclicklogin. The method name and the path share no word, so
     * search by the path.
     */
    @POST("https://service.example/sso/smsoneclicklogin")
    Observable<BaseBean<LoginResEntity>> onePassLogin(@Body RequestBody requestBody);

    @POST("https://service.example/sso/resetpwdwithsmscode")
    Observable<BaseBean<String>> resetPwd(@Body RequestBody requestBody);

    @POST("https://service.example/sso/changephonenumber")
    Observable<BaseBean<String>> changePhoneNumber(@Body RequestBody requestBody);

    /**
     * One of three sso/ calls (Scan, Confirm, Close) that share a qrcodeLogin prefix. Each is a
     * separate request with a String payload, and nothing here orders them.
     */
    @POST("https://service.example/sso/qrcodeLoginScan")
    Observable<BaseBean<String>> qrcodeLoginScan(@Body RequestBody requestBody);

    @POST("https://service.example/sso/qrcodeLoginConfirm")
    Observable<BaseBean<String>> qrcodeLoginConfirm(@Body RequestBody requestBody);

    @POST("https://service.example/sso/qrcodeLoginClose")
    Observable<BaseBean<String>> qrcodeLoginClose(@Body RequestBody requestBody);


    /**
     * The method name is spelled getMineAwardINfo and the path getmyawardInfo. Both must be used
     * exactly as written when referencing them.
     */
    @POST("https://service.example/awardscore/getmyawardInfo")
    Observable<BaseBean<GetMineAwardInfoResEntity>> getMineAwardINfo(@Body RequestBody requestBody);

    /**
     * Decodes SignInToDayResEntity rather than a bare String, so the reply carries a structured
     * payload. A repeated subscription posts again.
     */
    @POST("https://service.example/awardscore/signintoday")
    Observable<BaseBean<SignInToDayResEntity>> signInToDay(@Body RequestBody requestBody);

    @POST("https://service.example/awardscore/getawardscorelog")
    Observable<BaseBean<GetAwardScoreRecordResEntity>> getAwardScoreRecord(@Body RequestBody requestBody);

    @POST("https://service.example/awardscore/getrule")
    Observable<BaseBean<GetScoreRuleResEntity>> getScoreRule(@Body RequestBody requestBody);


    /**
     * The coupon/ endpoints return three different entity types plus one String (saveCoupon). Each
     * has its own decode path, and they are not interchangeable.
     */
    @POST("https://service.example/coupon/getnewcouponlist")
    Observable<BaseBean<GetNewCouponResEntity>> getNewCoupon(@Body RequestBody requestBody);

    @POST("https://service.example/coupon/savecoupon")
    Observable<BaseBean<String>> saveCoupon(@Body RequestBody requestBody);

    @POST("https://service.example/coupon/getmycouponlist")
    Observable<BaseBean<GetMineCouponListResEntity>> getMineCouponList(@Body RequestBody requestBody);

    @POST("https://service.example/coupon/getcoursesetcoupons")
    Observable<BaseBean<GetCourseCouponResEntity>> getCourseCoupon(@Body RequestBody requestBody);


    /**
     * getCourseList and getCourseInfo post under courseinfo/, but the next method,
     * getRecommendCourse, posts under studydata/ even though it sits among the course calls.
     */
    @POST("https://service.example/courseinfo/getcoursesetlist")
    Observable<BaseBean<GetCourseListResEntity>> getCourseList(@Body RequestBody requestBody);
    @POST("https://service.example/studydata/getrecommendcourse")
    Observable<BaseBean<GetRecommendCourseResEntity>> getRecommendCourse(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getcoursesetinfo")
    Observable<BaseBean<GetCourseInfoResEntity>> getCourseInfo(@Body RequestBody requestBody);

    @POST("https://service.example/livecourse/getalllivelist")
    Observable<BaseBean<GetAllLiveListResEntity>> getAllLiveList(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getcourseindexlive")
    Observable<BaseBean<GetCourseIndexLiveResEntity>> getCourseIndexLive(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getcourseindexdata")
    Observable<BaseBean<GetCourseIndexDataResEntity>> getCourseIndexData(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getcoursesetgroups")
    Observable<BaseBean<GetCourseGroupResEntity>> getCourseGroup(@Body RequestBody requestBody);

    /**
     * The Coursesectiontask/ prefix starts with an uppercase letter, and getCourseTaskList,
     * getCourseTaskDetail, saveCourseTask and changeCourseTask all send it in that case.
     */
    @POST("https://service.example/Coursesectiontask/getCourseTaskList")
    Observable<BaseBean<GetCourseTaskListResEntity>> getCourseTaskList(@Body RequestBody requestBody);
    @POST("https://service.example/Coursesectiontask/getCoursesectionTaskDetail")
    Observable<BaseBean<GetCourseTaskDetailResEntity>> getCourseTaskDetail(@Body RequestBody requestBody);

    @POST("https://service.example/Coursesectiontask/saveCourseTask")
    Observable<BaseBean<String>> saveCourseTask(@Body RequestBody requestBody);

    @POST("https://service.example/Coursesectiontask/changeCourseTask")
    Observable<BaseBean<String>> changeCourseTask(@Body RequestBody requestBody);

    /**
     * The method name getMyCourseDayLive and the path getMyTodayLiveList differ. Use the path when
     * locating the server handler.
     */
    @POST("https://service.example/courseinfo/getMyTodayLiveList")
    Observable<BaseBean<GetMyCourseDayLiveResEntity>> getMyCourseDayLive(@Body RequestBody requestBody);


    @POST("https://service.example/courseinfo/getMyCoursesetInfo")
    Observable<BaseBean<GetMyCourseInfoResEntity>> getMyCourseInfo(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getcoursesetpractice")
    Observable<BaseBean<GetCoursePracticeResEntity>> getCoursePractice(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getpracticequestion")
    Observable<BaseBean<GetCoursePracticeQuestionResEntity>> getCoursePracticeQuestion(@Body RequestBody requestBody);

    /**
     * This save call decodes SaveCoursePracticeResultResEntity, not a String. The result is read
     * from the reply rather than recomputed on the client.
     */
    @POST("https://service.example/courseinfo/savecoursesetpracticeresult")
    Observable<BaseBean<SaveCoursePracticeResultResEntity>> saveCoursePracticeResult(@Body RequestBody requestBody);

    /**
     * The path getcoursesettearcherlist is kept exactly as the server spells it, and the reply
     * type comes from the presenter package.
     */
    @POST("https://service.example/courseinfo/getcoursesettearcherlist")
    Observable<BaseBean<GetCourseTeacherListResEntity>> getCourseTeacherList(@Body RequestBody requestBody);

    /**
     * Shares the sectionmsg/ prefix with the chat calls further down. The method name ends in
     * ListList.
     */
    @POST("https://service.example/sectionmsg/getmsglist")
    Observable<BaseBean<GetCourseMsgListResEntity>> getCourseMsgListList(@Body RequestBody requestBody);
    
    /**
     * Sent under the lowercase orderpay/ prefix. getWxReadyCharge uses Orderpay/ with a capital O
     * while getAliReadyCharge uses orderpay/. Each string is sent as written.
     */
    @POST("https://service.example/orderpay/freebuycourseset")
    Observable<BaseBean<String>> freeBuyCourse(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getonesesectioninfo")
    Observable<BaseBean<GetCourseVideoInfoResEntity>> getCourseVideoInfo(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getexamdirections")
    Observable<BaseBean<GetExamDirectionsResEntity>> getExamDirections(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/getordergivecouponinfo")
    Observable<BaseBean<GetOrderGiveCouponInfoResEntity>> getOrderGiveCouponInfo(@Body RequestBody requestBody);

    /**
     * Returns a BaseBean wrapping List<SmallClassTimeEntity>. It is the read call paired with
     * reserveSmallClass, which posts to a different courseinfo/ path.
     */
    @POST("https://service.example/courseinfo/getXbkYuyueTime")
    Observable<BaseBean<List<SmallClassTimeEntity>>> getSmallClassTime(@Body RequestBody requestBody);

    @POST("https://service.example/courseinfo/xbkYuyue")
    Observable<BaseBean<String>> reserveSmallClass(@Body RequestBody requestBody);

    /**
     * Decodes AddTeacherScoreResEntity. The neighbouring courseShare returns only a String.
     */
    @POST("https://service.example/courseinfo/addteacherscore")
    Observable<BaseBean<AddTeacherScoreResEntity>> addTeacherScore(@Body RequestBody requestBody);
    @POST("https://service.example/courseinfo/courseShare")
    Observable<BaseBean<String>> courseShare(@Body RequestBody requestBody);


    @POST("https://service.example/sectionexam/sendexamanswer")
    Observable<BaseBean<String>> sendExamAnswer(@Body RequestBody requestBody);


    @POST("https://service.example/question/getsubjectlist")
    Observable<BaseBean<GetSubjectListResEntity>> getSubjectList(@Body RequestBody requestBody);

    @POST("https://service.example/question/getquestionchapterlist")
    Observable<BaseBean<GetQuestionChapterListResEntity>> getQuestionChapterList(@Body RequestBody requestBody);

    @POST("https://service.example/question/getpracticeanswerinfo")
    Observable<BaseBean<GetPracticeAnswerInfoResEntity>> getPracticeAnswerInfo(@Body RequestBody requestBody);

    /**
     * The reply decodes into ExamPracticeEntity, which is not one of the ResEntity classes. The
     * method name getPractice differs from the path getchapterpracticelist.
     */
    @POST("https://service.example/question/getchapterpracticelist")
    Observable<BaseBean<ExamPracticeEntity>> getPractice(@Body RequestBody requestBody);

    @POST("https://service.example/question/getpracticehistory")
    Observable<BaseBean<GetPracticeHistoryResEntity>> getPracticeHistory(@Body RequestBody requestBody);

    @POST("https://service.example/question/clearpracticehistory")
    Observable<BaseBean<String>> clearPracticeHistory(@Body RequestBody requestBody);

    /**
     * The method name submitPracticeResult differs from the path savepracticeresult. The reply
     * decodes into SubmitPracticeResultResEntity.
     */
    @POST("https://service.example/question/savepracticeresult")
    Observable<BaseBean<SubmitPracticeResultResEntity>> submitPracticeResult(@Body RequestBody requestBody);

    @POST("https://service.example/question/favquestion")
    Observable<BaseBean<String>> favQuestion(@Body RequestBody requestBody);


    /**
     * The exampaper/ method names say Pager while the paths say paper. getMockPagerList posts to
     * getsimulationpaperlist, and getPagerQuestionList posts to getpaperquestionlist.
     */
    @POST("https://service.example/exampaper/getrealpaperlist")
    Observable<BaseBean<GetRealPagerListResEntity>> getRealPagerList(@Body RequestBody requestBody);

    @POST("https://service.example/exampaper/getsimulationpaperlist")
    Observable<BaseBean<GetMockPagerListResEntity>> getMockPagerList(@Body RequestBody requestBody);

    @POST("https://service.example/exampaper/getpaperquestionlist")
    Observable<BaseBean<GetPaperQuestionListResEntity>> getPagerQuestionList(@Body RequestBody requestBody);

    /**
     * savePagerResult returns a structured SavePagerResultResEntity. getPaperResult, posted
     * separately, reads a result by whatever the caller puts in its body.
     */
    @POST("https://service.example/exampaper/savepaperresult")
    Observable<BaseBean<SavePagerResultResEntity>> savePagerResult(@Body RequestBody requestBody);

    @POST("https://service.example/exampaper/getpaperresult")
    Observable<BaseBean<GetPaperResultResEntity>> getPaperResult(@Body RequestBody requestBody);



    @POST("https://service.example/studydata/getquestionstudystat")
    Observable<BaseBean<GetQuestionStudyStatResEntity>> getQuestionStudyStat(@Body RequestBody requestBody);

    @POST("https://service.example/studydata/getvideostudystat")
    Observable<BaseBean<GetVideoStudyStatResEntity>> getVideoStudyStat(@Body RequestBody requestBody);

    @POST("https://service.example/studydata/getcoursesethistorylist")
    Observable<BaseBean<GetCourseHistoryResEntity>> getCourseHistory(@Body RequestBody requestBody);

    /**
     * Reply type from the presenter package, like getAllCity and the course teacher and message
     * lists.
     */
    @POST("https://service.example/studydata/getpaperhistory")
    Observable<BaseBean<GetPaperHistoryResEntity>> getPaperHistory(@Body RequestBody requestBody);

    /**
     * Each subscription posts once. Operators such as retry or repeat on the returned Observable
     * resubscribe, and each resubscription sends another upload.
     */
    @POST("https://service.example/studydata/uploadvideosecond")
    Observable<BaseBean<String>> uploadVideoSecond(@Body RequestBody requestBody);




    /**
     * The aiexamination/ paths do not follow the Mock method names. getMockWrongBook posts to
     * getErrorBook, getMockFav to getAiExaminationCollections, getMockQuestionListByType to
     * getAnalysis, getMockRecord to getAiExaminationHistory, and favMockQuestion to
     * collectionsQuestions.
     */
    @POST("https://service.example/aiexamination/getaiexaminationlist")
    Observable<BaseBean<GetMockExamListResEntity>> getMockExamList(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/getAiExaminationQuestionList")
    Observable<BaseBean<GetMockQuestionListResEntity>> getMockQuestionList(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/getErrorBook")
    Observable<BaseBean<GetMockWrongBookResEntity>> getMockWrongBook(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/getAiExaminationCollections")
    Observable<BaseBean<GetMockFavResEntity>> getMockFav(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/getAnalysis")
    Observable<BaseBean<GetMockQuestionListByTypeResEntity>> getMockQuestionListByType(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/getAiexaminationResult")
    Observable<BaseBean<GetMockResultResEntity>> getMockResult(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/getAiExaminationHistory")
    Observable<BaseBean<GetMockRecordResEntity>> getMockRecord(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/getMyreport")
    Observable<BaseBean<GetMockReportResEntity>> getMockReport(@Body RequestBody requestBody);
    @POST("https://service.example/aiexamination/collectionsQuestions")
    Observable<BaseBean<String>> favMockQuestion(@Body RequestBody requestBody);
    /**
     * saveMockAnswer returns a String payload, so any result the caller displays has to come from
     * a later call such as getMockResult.
     */
    @POST("https://service.example/aiexamination/saveAiexaminationAnswer")
    Observable<BaseBean<String>> saveMockAnswer(@Body RequestBody requestBody);


    @POST("https://service.example/search/contentsearch")
    Observable<BaseBean<SearchResEntity>> search(@Body RequestBody requestBody);


    /**
     * The list path is camel case (getNoticeMessageList) while the detail path is lowercase
     * (getnoticemessagedata). Both are sent exactly as written.
     */
    @POST("https://service.example/notice/getNoticeMessageList")
    Observable<BaseBean<GetNoticeMessageListResEntity>> getNoticeMessageList(@Body RequestBody requestBody);

    @POST("https://service.example/notice/getnoticemessagedata")
    Observable<BaseBean<GetNoticeMessageDetailResEntity>> getNoticeMessageDetail(@Body RequestBody requestBody);



    /**
     * The sectionmsg/ chat calls each post independently. sendTextMsg, forbidUserMsg and
     * removeForbidUser return String payloads, while getForbidUserList returns a List.
     */
    @POST("https://service.example/sectionmsg/sendtextmsg")
    Observable<BaseBean<String>> sendTextMsg(@Body RequestBody requestBody);
    @POST("https://service.example/sectionmsg/forbiddenusermsglist")
    Observable<BaseBean<List<CourseForbidUserEntity>>> getForbidUserList(@Body RequestBody requestBody);
    @POST("https://service.example/sectionmsg/forbiddenusermsg")
    Observable<BaseBean<String>> forbidUserMsg(@Body RequestBody requestBody);
    @POST("https://service.example/sectionmsg/removeforbiddenusermsg")
    Observable<BaseBean<String>> removeForbidUser(@Body RequestBody requestBody);
    /**
     * Of the sectionmsg/ calls, only removeCourseChatMsg and robRedEnvelope decode dedicated
     * entity types. The other write calls return String.
     */
    @POST("https://service.example/sectionmsg/removesectionmsg")
    Observable<BaseBean<RemoveCourseChatMsgResEntity>> removeCourseChatMsg(@Body RequestBody requestBody);
    @POST("https://service.example/sectionmsg/robredenvelope")
    Observable<BaseBean<RobRedEnvelopeResEntity>> robRedEnvelope(@Body RequestBody requestBody);


    /**
     * getIntegralHomeData posts to getIntegralGoodsList and decodes IntegralMallHomeResEntity.
     * getIntegralTaskList posts to getIntegralRuleList.
     */
    @POST("https://service.example/integral/getIntegralGoodsList")
    Observable<BaseBean<IntegralMallHomeResEntity>> getIntegralHomeData(@Body RequestBody requestBody);

    @POST("https://service.example/integral/getIntegralRuleList")
    Observable<BaseBean<GetIntegralTaskListResEntity>> getIntegralTaskList(@Body RequestBody requestBody);

    @POST("https://service.example/integral/getigoodsinfo")
    Observable<BaseBean<IntegralGoodsEntity>> getIntegralGoodsDetail(@Body RequestBody requestBody);

    @POST("https://service.example/integral/addintegralorder")
    Observable<BaseBean<String>> addIntegralOrder(@Body RequestBody requestBody);

    /**
     * Returns BaseBean<List<IntegralOrderEntity>> directly, with no ResEntity wrapper around the
     * list.
     */
    @POST("https://service.example/integral/getmyintegralorder")
    Observable<BaseBean<List<IntegralOrderEntity>>> integralOrderList(@Body RequestBody requestBody);


    /**
     * The two charge calls differ in shape. The WeChat one decodes GetWxReadyChargeResEntity,
     * while getAliReadyCharge returns its payload as a String.
     */
    @POST("https://service.example/Orderpay/getWxReadycharge")
    Observable<BaseBean<GetWxReadyChargeResEntity>> getWxReadyCharge(@Body RequestBody requestBody);

    @POST("https://service.example/orderpay/getalireadycharge")
    Observable<BaseBean<String>> getAliReadyCharge(@Body RequestBody requestBody);

    /**
     * The zgbbs/ calls cover posts, likes, comments and replies, and each decodes its own entity.
     * Two more calls under the same prefix, addShareCount and bbsPostReport, appear at the end of
     * the interface.
     */
    @POST("https://service.example/zgbbs/sendpostdata")
    Observable<BaseBean<AddBBSPostResEntity>> addBBSPost(@Body RequestBody requestBody);

    @POST("https://service.example/zgbbs/postlist")
    Observable<BaseBean<GetBBSPostListResEntity>> getBBSPostList(@Body RequestBody requestBody);

    @POST("https://service.example/zgbbs/likepostdata")
    Observable<BaseBean<LikePostResEntity>> likePost(@Body RequestBody requestBody);

    @POST("https://service.example/zgbbs/getpostdetail")
    Observable<BaseBean<GetBBSPostDetailResEntity>> getBBSPostDetail(@Body RequestBody requestBody);

    @POST("https://service.example/zgbbs/getmorepostcomment")
    Observable<BaseBean<GetMorePostCommentResEntity>> getMorePostComment(@Body RequestBody requestBody);

    @POST("https://service.example/zgbbs/likepostcomment")
    Observable<BaseBean<LikePostCommentResEntity>> likePostComment(@Body RequestBody requestBody);

    @POST("https://service.example/zgbbs/sendcomment")
    Observable<BaseBean<AddPostCommentResEntity>> addPostComment(@Body RequestBody requestBody);

    /**
     * The path is spelled getpostreplaylist and must stay that way for the request to reach the
     * same endpoint.
     */
    @POST("https://service.example/zgbbs/getpostreplaylist")
    Observable<BaseBean<GetBBSReplyPostListResEntity>> getBBSReplyPostList(@Body RequestBody requestBody);

    /**
     * The CoursesetDistribution/ paths mix camel case and lowercase, such as UserBankCardList and
     * banknumbergetbank. Each is sent verbatim.
     */
    @POST("https://service.example/CoursesetDistribution/UserBankCardList")
    Observable<BaseBean<GetBankCardListResEntity>> getBankCardList(@Body RequestBody requestBody);

    /**
     * This is the only method whose reply is not wrapped in BaseBean. The body decodes straight
     * into GetBankByNumResEntity, so helpers that unwrap BaseBean cannot be applied to this
     * Observable.
     */
    @POST("https://service.example/CoursesetDistribution/banknumbergetbank")
    Observable<GetBankByNumResEntity> getBankByNum(@Body RequestBody requestBody);

    @POST("https://service.example/CoursesetDistribution/addbankcard")
    Observable<BaseBean<String>> addBankCard(@Body RequestBody requestBody);

    @POST("https://service.example/CoursesetDistribution/removeBankCard")
    Observable<BaseBean<String>> removeBankCard(@Body RequestBody requestBody);

    /**
     * getPromoteBalance posts to getUserDistributionBalance. The withdrawal request and record
     * calls that follow use the same prefix.
     */
    @POST("https://service.example/CoursesetDistribution/getUserDistributionBalance")
    Observable<BaseBean<GetPromoteBalanceResEntity>> getPromoteBalance(@Body RequestBody requestBody);

    @POST("https://service.example/CoursesetDistribution/applydistributionbalancewithdrawal")
    Observable<BaseBean<String>> applyWithdraw(@Body RequestBody requestBody);

    @POST("https://service.example/CoursesetDistribution/getwithdrawalrecordlist")
    Observable<BaseBean<GetWithdrawRecordResEntity>> getWithdrawRecord(@Body RequestBody requestBody);

    @POST("https://service.example/CoursesetDistribution/getTodayPayCourseset")
    Observable<BaseBean<GetTodayPromoteResEntity>> getTodayPromote(@Body RequestBody requestBody);

    @POST("https://service.example/CoursesetDistribution/getstudentlist")
    Observable<BaseBean<GetStudentListResEntity>> getStudentList(@Body RequestBody requestBody);

    /**
     * The method name getCourseInviteRewordsList differs from the path
     * getCoursesetInviteRewardsList. Refer to each exactly as written.
     */
    @POST("https://service.example/CoursesetDistribution/getCoursesetInviteRewardsList")
    Observable<BaseBean<GetCourseInviteRewardsListResEntity>> getCourseInviteRewordsList(@Body RequestBody requestBody);

    /**
     * getCoursePromoteCenter posts to getDistributorDetail, and getCoursePromotePosters posts to
     * getDistributionTemplate.
     */
    @POST("https://service.example/CoursesetDistribution/getDistributorDetail")
    Observable<BaseBean<CoursePromoteCenterResEntity>> getCoursePromoteCenter(@Body RequestBody requestBody);

    @POST("https://service.example/CoursesetDistribution/getDistributionTemplate")
    Observable<BaseBean<GetCoursePromotePostersResEntity>> getCoursePromotePosters(@Body RequestBody requestBody);


    @POST("https://service.example/CoursesetDistribution/getpromoterlist")
    Observable<BaseBean<GetPromoterListResEntity>> getPromoterList(@Body RequestBody requestBody);

    /**
     * removePromoter posts to relievedistributorbind. It returns only a String payload, so callers
     * must re-fetch getPromoterList if they want the list after the call.
     */
    @POST("https://service.example/CoursesetDistribution/relievedistributorbind")
    Observable<BaseBean<String>> removePromoter(@Body RequestBody requestBody);

    /**
     * addShareCount posts under zgbbs/, not the distribution prefix of the calls just above it.
     * Each subscription sends one request.
     */
    @POST("https://service.example/zgbbs/sharepostdata")
    Observable<BaseBean<String>> addShareCount(@Body RequestBody requestBody);

    /**
     * bbsPostReport posts to zgbbs/postdatareport with whatever body the caller built and returns
     * a String payload.
     */
    @POST("https://service.example/zgbbs/postdatareport")
    Observable<BaseBean<String>> bbsPostReport(@Body RequestBody requestBody);
}
