/*
 * Connects presenters to the network layer: each method takes a presenter's RxJava 1 Subscriber
 * and a map of request parameters, gets the matching Observable from the HttpHelper singleton, and
 * subscribes. The subscription is started on the IO scheduler, while onNext, onError and
 * onCompleted arrive on the Android main thread. The class has no fields, so calls share no state
 * of their own and need no particular order; the only shared object is whatever
 * HttpHelper.getInstance() returns. Every method returns void, so responses and failures reach the
 * caller only through the Subscriber it passed in. The parameter map is passed on without being
 * read or changed here, which leaves building and checking request fields to the presenters.
 */
package cn.misalor.studentapp.presenter;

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
import cn.misalor.studentapp.net.HttpHelper;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One class implements every listed contract interface, so a single instance can be handed to any
 * presenter as whichever model type it expects. Adding an endpoint means adding its interface to
 * this list and one override below. That override's Subscriber type argument must accept the
 * element type of the Observable that HttpHelper returns, or subscribe(subscriber) will not
 * compile.
 */
public class MVPModel implements MVPContract.IGetSmsCodeModel,
        MVPContract.ISmsCodeLoginModel,
        MVPContract.IPwdLoginModel,
        MVPContract.ICheckSmsCodeIsCorrectModel,
        MVPContract.IPhoneNumberRegNewModel,
        MVPContract.IResetPwdModel,
        MVPContract.IGetAllExamListModel,
        MVPContract.ISetUserInfoModel,
        MVPContract.IGetUserInfoModel,
        MVPContract.IGetPracticeModel,
        MVPContract.IGetQuestionChapterListModel,
        MVPContract.ISubmitPracticeResultModel,
        MVPContract.IFavQuestionModel,
        MVPContract.IGetSubjectListModel,
        MVPContract.IGetPracticeHistoryModel,
        MVPContract.IClearPracticeHistoryModel,
        MVPContract.IGetIndexDataModel,
        MVPContract.IGetSubjectChapterListModel,
        MVPContract.IGetCourseInfoModel,
        MVPContract.IGetExamDirectionsModel,
        MVPContract.IGetCourseIndexDataModel,
        MVPContract.IGetCourseVideoInfoModel,
        MVPContract.IGetCourseListModel,
        MVPContract.IGetNoticeMessageListModel,
        MVPContract.IGetNoticeMessageDetailModel,
        MVPContract.IOnePassLoginModel,
        MVPContract.IGetAllLiveListModel,
        MVPContract.IGetCourseMsgListModel,
        MVPContract.ISendTextMsgModel,
        MVPContract.ISendExamAnswerModel,
        MVPContract.ISysInitInfoModel,
        MVPContract.IGetAreaDataModel,
        MVPContract.IGetAllCityModel,
        MVPContract.IGetCourseGroupModel,
        MVPContract.IGetAliReadyChargeModel,
        MVPContract.IGetWxReadyChargeModel,
        MVPContract.ISetUserAddressModel,
        MVPContract.IGetUserDefaultAddressModel,
        MVPContract.IGetUserAllAddressModel,
        MVPContract.IDelUserAddressModel,
        MVPContract.IAddSuggestionModel,
        MVPContract.IAddTeacherScoreModel,
        MVPContract.IOrderListModel,
        MVPContract.IWxLoginModel,
        MVPContract.IWxBindMobileModel,
        MVPContract.IFreeBuyCourseModel,
        MVPContract.IUploadVideoSecondModel,
        MVPContract.ISearchModel,
        MVPContract.IGetCourseTeacherListModel,
        MVPContract.IGetAllExamTypeModel,
        MVPContract.IGetMineAwardInfoModel,
        MVPContract.IGetAwardScoreRecordModel,
        MVPContract.ISignInToDayModel,
        MVPContract.IGetUserExtInfoModel,
        MVPContract.IGetVideoStudyStatModel,
        MVPContract.IGetQuestionStudyStatModel,
        MVPContract.IGetScoreRuleModel,
        MVPContract.IGetCourseHistoryModel,
        MVPContract.IGetNewCouponModel,
        MVPContract.ISaveCouponModel,
        MVPContract.IGetMineCouponListModel,
        MVPContract.IGetCourseCouponModel,
        MVPContract.IGetUserPushSetInfoModel,
        MVPContract.ISetUserPushSetInfoModel,
        MVPContract.IModifyPwdModel,
        MVPContract.IAboutUsModel,
        MVPContract.IGetRealPagerListModel,
        MVPContract.IGetMockPagerListModel,
        MVPContract.IGetPagerQuestionListModel,
        MVPContract.ISavePagerResultModel,
        MVPContract.IChangePhoneNumberModel,
        MVPContract.IGetPracticeAnswerInfoModel,
        MVPContract.IGetCoursePracticeModel,
        MVPContract.IGetCoursePracticeQuestionModel,
        MVPContract.ISaveCoursePracticeResultModel,
        MVPContract.IGetPaperHistoryModel,
        MVPContract.IRobRedEnvelopeModel,
        MVPContract.IForbiddenUserMsgModel,
        MVPContract.IForbiddenUserListModel,
        MVPContract.IRemoveForbiddenUserModel,
        MVPContract.IRemoveCourseChatMsgModel,
        MVPContract.IGetExpressInfoModel,
        MVPContract.IGetRecommendCourseModel,
        MVPContract.IWrittenOffSelfModel,
        MVPContract.IGetPaperResultModel,
        MVPContract.IGetAnnouncementListModel,
        MVPContract.IGetFilterAreaModel,
        MVPContract.IGetCoursePromotePostersModel,
        MVPContract.ICoursePromoteCenterModel,
        MVPContract.IGetCourseInviteRewardsListModel,
        MVPContract.IGetTodayPromoteModel,
        MVPContract.IGetBankCardListModel,
        MVPContract.IGetBankByNumModel,
        MVPContract.IAddBankCardModel,
        MVPContract.IGetPromoteBalanceModel,
        MVPContract.IApplyWithdrawModel,
        MVPContract.IGetWithdrawRecordModel,
        MVPContract.IGetStudentListModel,
        MVPContract.IAddBBSPostModel,
        MVPContract.IGetBBSPostListModel,
        MVPContract.IGetBBSPostDetailModel,
        MVPContract.IGetBBSReplyPostListModel,
        MVPContract.IAddPostCommentModel,
        MVPContract.ILikePostModel,
        MVPContract.IAddFollowUserModel,
        MVPContract.IDelFollowUserModel,
        MVPContract.IGetMorePostCommentModel,
        MVPContract.ILikePostCommentModel,
        MVPContract.IAddShareCountModel,
        MVPContract.IGetPromoterListModel,
        MVPContract.IRemoveBankCardModel,
        MVPContract.IRemovePromoterModel,
        MVPContract.IGetOrderGiveCouponInfoModel,
        MVPContract.IBBSPostReportModel,
        MVPContract.IIntegralMallHomeModel,
        MVPContract.IGetIntegralGoodsDetailModel,
        MVPContract.IAddIntegralOrderModel,
        MVPContract.IIntegralOrderListModel,
        MVPContract.IGetIntegralTaskListModel,
        MVPContract.IGetMockQuestionListModel,
        MVPContract.IGetMockExamListModel,
        MVPContract.ISaveMockAnswerModel,
        MVPContract.IGetMockResultModel,
        MVPContract.IGetMockQuestionListByTypeModel,
        MVPContract.IGetMockReportModel,
        MVPContract.IGetMockRecordModel,
        MVPContract.IFavMockQuestionModel,
        MVPContract.IGetMockWrongBookModel,
        MVPContract.IGetMockFavModel,
        MVPContract.IGetCourseTaskListModel,
        MVPContract.ISaveCourseTaskModel,
        MVPContract.IGetCourseTaskDetailModel,
        MVPContract.IGetCourseIndexLiveModel,
        MVPContract.IGetMyCourseInfoModel,
        MVPContract.IGetMyCourseDayLiveModel,
        MVPContract.IChangeCourseTaskModel,
        MVPContract.ICourseShareModel,
        MVPContract.IQrCodeLoginScanModel,
        MVPContract.IQrCodeLoginConfirmModel,
        MVPContract.IQrCodeLoginCloseModel,
        MVPContract.IGetSmallClassTimeModel,
        MVPContract.IReserveSmallClassModel,
        MVPContract.ICollectUserInfoModel {

    // Requests getSmsCode with the caller's map and delivers a BaseBean<String>. The same
    // plain-string envelope is the result of every call in this class whose Subscriber is typed
    // BaseBean<String>, for example toCheckSmsCodeIsCorrect and toResetPwd, so one generic String
    // handler can serve them.
    @Override
    public void toGetSmsCode(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        // The order of the chain matters. subscribeOn(Schedulers.io()) moves the subscription, and
        // any work the Observable does when subscribed, off the caller's thread.
        // observeOn(AndroidSchedulers.mainThread()) then posts each callback back to the main
        // thread, where Android lets views be touched; without it, onNext would run on an IO
        // thread and view updates from there would throw. The Subscription returned by subscribe
        // is dropped, so the caller cancels by unsubscribing the Subscriber it passed, which is
        // itself a Subscription.
        HttpHelper.getInstance()
                .getSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Same chain over smsCodeLogin. The payload is LoginResEntity, the type also delivered by
    // toPwdLogin, toOnePassLogin and toWxBindMobile, so one handler for a login response can be
    // reused by all four.
    @Override
    public void toSmsCodeLogin(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .smsCodeLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls pwdLogin. The map goes through unread, so the field names and value formats it must
    // contain are set by HttpHelper and the server, not by anything checked in this method.
    @Override
    public void toPwdLogin(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .pwdLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls checkSmsCodeIsCorrect and yields a BaseBean<String>. Whether the check passed has to
    // be read from that envelope by the Subscriber, because nothing here inspects the response.
    @Override
    public void toCheckSmsCodeIsCorrect(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .checkSmsCodeIsCorrect(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Goes through phoneNumberRegNew with a String payload. Like every method in this class it
    // returns as soon as the subscription is scheduled, before any response exists, and the result
    // comes later on the main thread.
    @Override
    public void toPhoneNumberRegNew(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .phoneNumberRegNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Forwards to resetPwd, with a String payload. A second call made while the first is still
    // running starts a separate subscription, because nothing here tracks calls in flight or drops
    // duplicates.
    @Override
    public void toResetPwd(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .resetPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAllExamList. Unlike most calls, the payload is a bare List<ExamTypeEntity> inside
    // BaseBean. It is one of four list-typed results; the others are toForbiddenUserList,
    // toIntegralOrderList and toGetSmallClassTime.
    @Override
    public void toGetAllExamList(Subscriber<BaseBean<List<ExamTypeEntity>>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAllExamList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Sends through setUserInfo. The reply is a SetUserInfoResEntity rather than a plain string,
    // so this write hands structured data back to the presenter.
    @Override
    public void toSetUserInfo(Subscriber<BaseBean<SetUserInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .setUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Reads through getUserInfo into a GetUserInfoResEntity. Refreshing the profile after
    // toSetUserInfo is left to the caller, as this model never chains one request onto another.
    @Override
    public void toGetUserInfo(Subscriber<BaseBean<GetUserInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getPractice. Its payload type, ExamPracticeEntity, lacks the ResEntity suffix used by
    // most neighbours but travels through the same scheduler chain.
    @Override
    public void toGetPractice(Subscriber<BaseBean<ExamPracticeEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPractice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getQuestionChapterList and delivers GetQuestionChapterListResEntity. A failed request
    // reaches the presenter as onError on the main thread; it is never thrown out of this method,
    // which has already returned by then.
    @Override
    public void toGetQuestionChapterList(Subscriber<BaseBean<GetQuestionChapterListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getQuestionChapterList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls submitPracticeResult, answered with a SubmitPracticeResultResEntity rather than a bare
    // string.
    @Override
    public void toSubmitPracticeResult(Subscriber<BaseBean<SubmitPracticeResultResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .submitPracticeResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls favQuestion and yields a String payload. toFavMockQuestion has the same shape but goes
    // through a separate HttpHelper method.
    @Override
    public void toFavQuestion(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .favQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getSubjectList and delivers GetSubjectListResEntity.
    @Override
    public void toGetSubjectList(Subscriber<BaseBean<GetSubjectListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getSubjectList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getPracticeHistory into GetPracticeHistoryResEntity. No response is cached in this
    // class, so each call goes back to HttpHelper and a later toClearPracticeHistory leaves
    // nothing local to invalidate.
    @Override
    public void toGetPracticeHistory(Subscriber<BaseBean<GetPracticeHistoryResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPracticeHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls clearPracticeHistory, with a String payload.
    @Override
    public void toClearPracticeHistory(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .clearPracticeHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getIndexData. The payload is IndexDataEntity, another type without the ResEntity
    // suffix.
    @Override
    public void toGetIndexData(Subscriber<BaseBean<IndexDataEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getIndexData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getSubjectChapterList and delivers GetSubjectChapterListResEntity.
    @Override
    public void toGetSubjectChapterList(Subscriber<BaseBean<GetSubjectChapterListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getSubjectChapterList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseInfo and delivers GetCourseInfoResEntity.
    @Override
    public void toGetCourseInfo(Subscriber<BaseBean<GetCourseInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getExamDirections and delivers GetExamDirectionsResEntity.
    @Override
    public void toGetExamDirections(Subscriber<BaseBean<GetExamDirectionsResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getExamDirections(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseIndexData and delivers GetCourseIndexDataResEntity.
    @Override
    public void toGetCourseIndexData(Subscriber<BaseBean<GetCourseIndexDataResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseIndexData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseVideoInfo and delivers GetCourseVideoInfoResEntity.
    @Override
    public void toGetCourseVideoInfo(Subscriber<BaseBean<GetCourseVideoInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseVideoInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseList and delivers GetCourseListResEntity.
    @Override
    public void toGetCourseList(Subscriber<BaseBean<GetCourseListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getNoticeMessageList and delivers GetNoticeMessageListResEntity.
    @Override
    public void toGetNoticeMessageList(Subscriber<BaseBean<GetNoticeMessageListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getNoticeMessageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getNoticeMessageDetail and delivers GetNoticeMessageDetailResEntity.
    @Override
    public void toGetNoticeMessageDetail(Subscriber<BaseBean<GetNoticeMessageDetailResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getNoticeMessageDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls onePassLogin and delivers LoginResEntity, the same type as the other login calls.
    @Override
    public void toOnePassLogin(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .onePassLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAllLiveList and delivers GetAllLiveListResEntity.
    @Override
    public void toGetAllLiveList(Subscriber<BaseBean<GetAllLiveListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAllLiveList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // The contract method is toGetCourseMsgList, but the HttpHelper method called is
    // getCourseMsgListList. Renaming either side must keep this pairing intact.
    @Override
    public void toGetCourseMsgList(Subscriber<BaseBean<GetCourseMsgListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseMsgListList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls sendTextMsg, with a String payload.
    @Override
    public void toSendTextMsg(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .sendTextMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls sendExamAnswer, with a String payload.
    @Override
    public void toSendExamAnswer(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .sendExamAnswer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls sysInitInfo and delivers SysInitInfoEntity. HttpHelper.getInstance() is looked up on
    // every call rather than stored in a field, so this class never holds its own reference to the
    // helper.
    @Override
    public void toSysInitInfo(Subscriber<BaseBean<SysInitInfoEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .sysInitInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAreaData and delivers GetAreaDataResEntity.
    @Override
    public void toGetAreaData(Subscriber<BaseBean<GetAreaDataResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAreaData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAllCity and delivers GetAllCityResEntity.
    @Override
    public void toGetAllCity(Subscriber<BaseBean<GetAllCityResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAllCity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseGroup and delivers GetCourseGroupResEntity.
    @Override
    public void toGetCourseGroup(Subscriber<BaseBean<GetCourseGroupResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAliReadyCharge, which delivers its payload as a plain String. toGetWxReadyCharge
    // below gets a structured GetWxReadyChargeResEntity instead, so the two results cannot share
    // one handler.
    @Override
    public void toGetAliReadyCharge(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAliReadyCharge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getWxReadyCharge and delivers GetWxReadyChargeResEntity.
    @Override
    public void toGetWxReadyCharge(Subscriber<BaseBean<GetWxReadyChargeResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getWxReadyCharge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls setUserAddress. This write delivers a SetUserAddressResEntity, whereas
    // toDelUserAddress only gets a String.
    @Override
    public void toSetUserAddress(Subscriber<BaseBean<SetUserAddressResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .setUserAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getUserDefaultAddress and delivers GetUserDefaultAddressResEntity.
    @Override
    public void toGetUserDefaultAddress(Subscriber<BaseBean<GetUserDefaultAddressResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getUserDefaultAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getUserAllAddress and delivers GetUserAllAddressResEntity.
    @Override
    public void toGetUserAllAddress(Subscriber<BaseBean<GetUserAllAddressResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getUserAllAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls delUserAddress, with a String payload.
    @Override
    public void toDelUserAddress(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .delUserAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls addSuggestion, with a String payload.
    @Override
    public void toAddSuggestion(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addSuggestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls addTeacherScore and delivers AddTeacherScoreResEntity.
    @Override
    public void toAddTeacherScore(Subscriber<BaseBean<AddTeacherScoreResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addTeacherScore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls orderList; the HttpHelper method here has no get prefix. The payload is
    // OrderListResEntity.
    @Override
    public void toOrderList(Subscriber<BaseBean<OrderListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .orderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls wxLogin. Its payload is WxLoginResEntity, not LoginResEntity, so a presenter cannot
    // route it through the handler shared by the other login calls.
    @Override
    public void toWxLogin(Subscriber<BaseBean<WxLoginResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .wxLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls wxBindMobile. Unlike toWxLogin, this one delivers LoginResEntity.
    @Override
    public void toWxBindMobile(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .wxBindMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls freeBuyCourse, with a String payload.
    @Override
    public void toFreeBuyCourse(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .freeBuyCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls uploadVideoSecond, with a String payload. Each invocation makes its own subscription,
    // so frequent calls are not merged or throttled here.
    @Override
    public void toUploadVideoSecond(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .uploadVideoSecond(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls search and delivers SearchResEntity.
    @Override
    public void toSearch(Subscriber<BaseBean<SearchResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .search(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseTeacherList and delivers GetCourseTeacherListResEntity.
    @Override
    public void toGetCourseTeacherList(Subscriber<BaseBean<GetCourseTeacherListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseTeacherList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAllExamType. The payload is wrapped in a GetAllExamTypeResEntity, unlike
    // toGetAllExamList, which gets a bare list.
    @Override
    public void toGetAllExamType(Subscriber<BaseBean<GetAllExamTypeResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAllExamType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void toGetMineAwardInfo(Subscriber<BaseBean<GetMineAwardInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMineAwardINfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAwardScoreRecord and delivers GetAwardScoreRecordResEntity.
    @Override
    public void toGetAwardScoreRecord(Subscriber<BaseBean<GetAwardScoreRecordResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAwardScoreRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls signInToDay. It delivers a structured SignInToDayResEntity rather than a plain string.
    @Override
    public void toSignInToDay(Subscriber<BaseBean<SignInToDayResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .signInToDay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getUserExtInfo and delivers GetUserExtInfoResEntity.
    @Override
    public void toGetUserExtInfo(Subscriber<BaseBean<GetUserExtInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getUserExtInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getVideoStudyStat and delivers GetVideoStudyStatResEntity.
    @Override
    public void toGetVideoStudyStat(Subscriber<BaseBean<GetVideoStudyStatResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getVideoStudyStat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getQuestionStudyStat and delivers GetQuestionStudyStatResEntity.
    @Override
    public void toGetQuestionStudyStat(Subscriber<BaseBean<GetQuestionStudyStatResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getQuestionStudyStat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getScoreRule and delivers GetScoreRuleResEntity.
    @Override
    public void toGetScoreRule(Subscriber<BaseBean<GetScoreRuleResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getScoreRule(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseHistory and delivers GetCourseHistoryResEntity.
    @Override
    public void toGetCourseHistory(Subscriber<BaseBean<GetCourseHistoryResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getNewCoupon and delivers GetNewCouponResEntity.
    @Override
    public void toGetNewCoupon(Subscriber<BaseBean<GetNewCouponResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getNewCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls saveCoupon, with a String payload.
    @Override
    public void toSaveCoupon(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .saveCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMineCouponList and delivers GetMineCouponListResEntity.
    @Override
    public void toGetMineCouponList(Subscriber<BaseBean<GetMineCouponListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMineCouponList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseCoupon and delivers GetCourseCouponResEntity.
    @Override
    public void toGetCourseCoupon(Subscriber<BaseBean<GetCourseCouponResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getUserPushSetInfo and delivers GetUserPushSetInfoResEntity.
    @Override
    public void toGetUserPushSetInfo(Subscriber<BaseBean<GetUserPushSetInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getUserPushSetInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls setUserPushSetInfo. The write delivers only a String, while the matching read above
    // delivers a GetUserPushSetInfoResEntity.
    @Override
    public void toSetUserPushSetInfo(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .setUserPushSetInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls modifyPwd, with a String payload.
    @Override
    public void toModifyPwd(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .modifyPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls aboutUs and delivers AboutUsResEntity.
    @Override
    public void toAboutUs(Subscriber<BaseBean<AboutUsResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .aboutUs(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getRealPagerList and delivers GetRealPagerListResEntity.
    @Override
    public void toGetRealPagerList(Subscriber<BaseBean<GetRealPagerListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getRealPagerList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockPagerList and delivers GetMockPagerListResEntity.
    @Override
    public void toGetMockPagerList(Subscriber<BaseBean<GetMockPagerListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockPagerList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // The method and the HttpHelper call getPagerQuestionList use Pager, but the payload type is
    // GetPaperQuestionListResEntity, spelled Paper.
    @Override
    public void toGetPagerQuestionList(Subscriber<BaseBean<GetPaperQuestionListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPagerQuestionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls savePagerResult and delivers SavePagerResultResEntity.
    @Override
    public void toSavePagerResult(Subscriber<BaseBean<SavePagerResultResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .savePagerResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls changePhoneNumber, with a String payload.
    @Override
    public void toChangePhoneNumber(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .changePhoneNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getPracticeAnswerInfo and delivers GetPracticeAnswerInfoResEntity.
    @Override
    public void toGetPracticeAnswerInfo(Subscriber<BaseBean<GetPracticeAnswerInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPracticeAnswerInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCoursePractice and delivers GetCoursePracticeResEntity.
    @Override
    public void toGetCoursePractice(Subscriber<BaseBean<GetCoursePracticeResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCoursePractice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCoursePracticeQuestion and delivers GetCoursePracticeQuestionResEntity.
    @Override
    public void toGetCoursePracticeQuestion(Subscriber<BaseBean<GetCoursePracticeQuestionResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCoursePracticeQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls saveCoursePracticeResult and delivers SaveCoursePracticeResultResEntity.
    @Override
    public void toSaveCoursePracticeResult(Subscriber<BaseBean<SaveCoursePracticeResultResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .saveCoursePracticeResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getPaperHistory and delivers GetPaperHistoryResEntity.
    @Override
    public void toGetPaperHistory(Subscriber<BaseBean<GetPaperHistoryResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPaperHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls robRedEnvelope and delivers RobRedEnvelopeResEntity.
    @Override
    public void toRobRedEnvelope(Subscriber<BaseBean<RobRedEnvelopeResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .robRedEnvelope(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // The contract name says ForbiddenUserMsg, while the HttpHelper call is forbidUserMsg. The
    // payload is a String.
    @Override
    public void toForbiddenUserMsg(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .forbidUserMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getForbidUserList. The payload is a bare List<CourseForbidUserEntity> in BaseBean.
    @Override
    public void toForbiddenUserList(Subscriber<BaseBean<List<CourseForbidUserEntity>>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getForbidUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls removeForbidUser, with a String payload.
    @Override
    public void toRemoveForbiddenUser(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .removeForbidUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls removeCourseChatMsg. This removal delivers a structured RemoveCourseChatMsgResEntity,
    // unlike the other removals here, which get a String.
    @Override
    public void toRemoveCourseChatMsg(Subscriber<BaseBean<RemoveCourseChatMsgResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .removeCourseChatMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getExpressInfo and delivers GetExpressInfoResEntity.
    @Override
    public void toGetExpressInfo(Subscriber<BaseBean<GetExpressInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getExpressInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getRecommendCourse and delivers GetRecommendCourseResEntity.
    @Override
    public void toGetRecommendCourse(Subscriber<BaseBean<GetRecommendCourseResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getRecommendCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls writtenOffSelf, with a String payload.
    @Override
    public void toWrittenOffSelf(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .writtenOffSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getPaperResult and delivers GetPaperResultResEntity.
    @Override
    public void toGetPaperResult(Subscriber<BaseBean<GetPaperResultResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPaperResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getAnnouncementList and delivers GetAnnouncementListResEntity.
    @Override
    public void toGetAnnouncementList(Subscriber<BaseBean<GetAnnouncementListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getAnnouncementList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getFilterArea and delivers GetFilterAreaResEntity.
    @Override
    public void toGetFilterArea(Subscriber<BaseBean<GetFilterAreaResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getFilterArea(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCoursePromotePosters and delivers GetCoursePromotePostersResEntity.
    @Override
    public void toGetCoursePromotePosters(Subscriber<BaseBean<GetCoursePromotePostersResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCoursePromotePosters(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // toCoursePromoteCenter has no Get prefix but calls getCoursePromoteCenter, and it delivers
    // CoursePromoteCenterResEntity.
    @Override
    public void toCoursePromoteCenter(Subscriber<BaseBean<CoursePromoteCenterResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCoursePromoteCenter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseInviteRewordsList, spelled Rewords on the HttpHelper side, against Rewards in
    // this method and its payload type.
    @Override
    public void toGetCourseInviteRewardsList(Subscriber<BaseBean<GetCourseInviteRewardsListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseInviteRewordsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getTodayPromote and delivers GetTodayPromoteResEntity.
    @Override
    public void toGetTodayPromote(Subscriber<BaseBean<GetTodayPromoteResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getTodayPromote(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getBankCardList and delivers GetBankCardListResEntity. Nothing here unsubscribes, so
    // callbacks still arrive on the main thread after a screen closes unless the presenter
    // unsubscribes its Subscriber first.
    @Override
    public void toGetBankCardList(Subscriber<BaseBean<GetBankCardListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getBankCardList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // This is the only method whose Subscriber takes the response type directly, without BaseBean,
    // because the Observable from getBankByNum emits GetBankByNumResEntity itself. Any success
    // check a presenter bases on BaseBean does not apply to this result.
    @Override
    public void toGetBankByNum(Subscriber<GetBankByNumResEntity> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getBankByNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls addBankCard, with a String payload.
    @Override
    public void toAddBankCard(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getPromoteBalance and delivers GetPromoteBalanceResEntity.
    @Override
    public void toGetPromoteBalance(Subscriber<BaseBean<GetPromoteBalanceResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPromoteBalance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls applyWithdraw, with a String payload. A repeated tap makes a second, independent
    // subscription, since nothing in this class blocks duplicates.
    @Override
    public void toApplyWithdraw(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .applyWithdraw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getWithdrawRecord and delivers GetWithdrawRecordResEntity.
    @Override
    public void toGetWithdrawRecord(Subscriber<BaseBean<GetWithdrawRecordResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getWithdrawRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getStudentList and delivers GetStudentListResEntity.
    @Override
    public void toGetStudentList(Subscriber<BaseBean<GetStudentListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getStudentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls addBBSPost and delivers AddBBSPostResEntity.
    @Override
    public void toAddBBSPost(Subscriber<BaseBean<AddBBSPostResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addBBSPost(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getBBSPostList and delivers GetBBSPostListResEntity.
    @Override
    public void toGetBBSPostList(Subscriber<BaseBean<GetBBSPostListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getBBSPostList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getBBSPostDetail and delivers GetBBSPostDetailResEntity.
    @Override
    public void toGetBBSPostDetail(Subscriber<BaseBean<GetBBSPostDetailResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getBBSPostDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getBBSReplyPostList and delivers GetBBSReplyPostListResEntity.
    @Override
    public void toGetBBSReplyPostList(Subscriber<BaseBean<GetBBSReplyPostListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getBBSReplyPostList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls addPostComment and delivers AddPostCommentResEntity.
    @Override
    public void toAddPostComment(Subscriber<BaseBean<AddPostCommentResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addPostComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls likePost and delivers LikePostResEntity.
    @Override
    public void toLikePost(Subscriber<BaseBean<LikePostResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .likePost(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls addFollowUser, with a String payload. Its counterpart by name, toDelFollowUser, uses
    // delFollowUser.
    @Override
    public void toAddFollowUser(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addFollowUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls delFollowUser, with a String payload.
    @Override
    public void toDelFollowUser(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .delFollowUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMorePostComment and delivers GetMorePostCommentResEntity.
    @Override
    public void toGetMorePostComment(Subscriber<BaseBean<GetMorePostCommentResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMorePostComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls likePostComment and delivers LikePostCommentResEntity.
    @Override
    public void toLikePostComment(Subscriber<BaseBean<LikePostCommentResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .likePostComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls addShareCount, with a String payload.
    @Override
    public void toAddShareCount(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addShareCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getPromoterList and delivers GetPromoterListResEntity.
    @Override
    public void toGetPromoterList(Subscriber<BaseBean<GetPromoterListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getPromoterList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls removeBankCard, with a String payload.
    @Override
    public void toRemoveBankCard(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .removeBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls removePromoter, with a String payload.
    @Override
    public void toRemovePromoter(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .removePromoter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getOrderGiveCouponInfo and delivers GetOrderGiveCouponInfoResEntity.
    @Override
    public void toGetOrderGiveCouponInfo(Subscriber<BaseBean<GetOrderGiveCouponInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getOrderGiveCouponInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls bbsPostReport, in lower-case bbs on the HttpHelper side, with a String payload.
    @Override
    public void toBBSPostReport(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .bbsPostReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // toIntegralMallHome calls getIntegralHomeData, whose payload is IntegralMallHomeResEntity.
    @Override
    public void toIntegralMallHome(Subscriber<BaseBean<IntegralMallHomeResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getIntegralHomeData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // toGetIntegralGoodsDetailHome calls getIntegralGoodsDetail and delivers IntegralGoodsEntity.
    // The Home suffix appears only in this method's name, not in its contract interface.
    @Override
    public void toGetIntegralGoodsDetailHome(Subscriber<BaseBean<IntegralGoodsEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getIntegralGoodsDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // toAddIntegralOrderHome calls addIntegralOrder, with a String payload. As with the method
    // above, the Home suffix exists only in this method name.
    @Override
    public void toAddIntegralOrderHome(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .addIntegralOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls integralOrderList. The payload is a bare List<IntegralOrderEntity> in BaseBean.
    @Override
    public void toIntegralOrderList(Subscriber<BaseBean<List<IntegralOrderEntity>>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .integralOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getIntegralTaskList and delivers GetIntegralTaskListResEntity.
    @Override
    public void toGetIntegralTaskList(Subscriber<BaseBean<GetIntegralTaskListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getIntegralTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockQuestionList and delivers GetMockQuestionListResEntity.
    @Override
    public void toGetMockQuestionList(Subscriber<BaseBean<GetMockQuestionListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockQuestionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockExamList and delivers GetMockExamListResEntity.
    @Override
    public void toGetMockExamList(Subscriber<BaseBean<GetMockExamListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockExamList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls saveMockAnswer, with a String payload.
    @Override
    public void toSaveMockAnswer(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .saveMockAnswer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockResult and delivers GetMockResultResEntity.
    @Override
    public void toGetMockResult(Subscriber<BaseBean<GetMockResultResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockQuestionListByType and delivers GetMockQuestionListByTypeResEntity.
    @Override
    public void toGetMockQuestionListByType(Subscriber<BaseBean<GetMockQuestionListByTypeResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockQuestionListByType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockReport and delivers GetMockReportResEntity.
    @Override
    public void toGetMockReport(Subscriber<BaseBean<GetMockReportResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockRecord and delivers GetMockRecordResEntity.
    @Override
    public void toGetMockRecord(Subscriber<BaseBean<GetMockRecordResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls favMockQuestion, with a String payload.
    @Override
    public void toFavMockQuestion(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .favMockQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockWrongBook and delivers GetMockWrongBookResEntity.
    @Override
    public void toGetMockWrongBook(Subscriber<BaseBean<GetMockWrongBookResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockWrongBook(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMockFav and delivers GetMockFavResEntity.
    @Override
    public void toGetMockFav(Subscriber<BaseBean<GetMockFavResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMockFav(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseTaskList and delivers GetCourseTaskListResEntity.
    @Override
    public void toGetCourseTaskList(Subscriber<BaseBean<GetCourseTaskListResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls saveCourseTask, with a String payload.
    @Override
    public void toSaveCourseTask(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .saveCourseTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseTaskDetail and delivers GetCourseTaskDetailResEntity.
    @Override
    public void toGetCourseTaskDetail(Subscriber<BaseBean<GetCourseTaskDetailResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseTaskDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getCourseIndexLive and delivers GetCourseIndexLiveResEntity.
    @Override
    public void toGetCourseIndexLive(Subscriber<BaseBean<GetCourseIndexLiveResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getCourseIndexLive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMyCourseInfo and delivers GetMyCourseInfoResEntity.
    @Override
    public void toGetMyCourseInfo(Subscriber<BaseBean<GetMyCourseInfoResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMyCourseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getMyCourseDayLive and delivers GetMyCourseDayLiveResEntity.
    @Override
    public void toGetMyCourseDayLive(Subscriber<BaseBean<GetMyCourseDayLiveResEntity>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getMyCourseDayLive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls changeCourseTask, with a String payload.
    @Override
    public void toChangeCourseTask(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .changeCourseTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls courseShare, with a String payload.
    @Override
    public void toCourseShare(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .courseShare(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls qrcodeLoginScan. The three QR methods here spell QrCode, while their HttpHelper calls
    // spell qrcode in lower case.
    @Override
    public void toQrCodeLoginScan(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .qrcodeLoginScan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls qrcodeLoginConfirm, with a String payload. This model does not require
    // toQrCodeLoginScan to have run first; any such order is up to the presenter.
    @Override
    public void toQrCodeLoginConfirm(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .qrcodeLoginConfirm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls qrcodeLoginClose, with a String payload.
    @Override
    public void toQrCodeLoginClose(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .qrcodeLoginClose(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls getSmallClassTime. The payload is a bare List<SmallClassTimeEntity> in BaseBean.
    @Override
    public void toGetSmallClassTime(Subscriber<BaseBean<List<SmallClassTimeEntity>>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .getSmallClassTime(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Calls reserveSmallClass, with a String payload.
    @Override
    public void toReserveSmallClass(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .reserveSmallClass(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // toCollectUserInfoClass calls collectUserInfo, with a String payload. The Class suffix
    // appears only in this method name; its contract interface is ICollectUserInfoModel.
    @Override
    public void toCollectUserInfoClass(Subscriber<BaseBean<String>> subscriber, Map<String, String> params) {
        HttpHelper.getInstance()
                .collectUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
