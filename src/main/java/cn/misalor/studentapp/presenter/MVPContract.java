/*
 * Declares the contracts for a layout where each server operation gets three nested interfaces: a
 * view with one success and one failure callback, a model whose to method takes an RxJava
 * Subscriber plus a String-to-String parameter map, and a presenter bound to that view through
 * IPresenter whose load method takes an Android Context and the same kind of map. The signatures
 * line up so that the params map handed to a presenter also fits the model, and the payload type
 * inside the model's BaseBean subscriber matches the view's success argument, except for the
 * bank-by-number model, whose subscriber takes its entity unwrapped. Most presenters also take a
 * per-call showLoading flag, and a handful of failure callbacks add an int code to the message. No
 * shared state lives here; ordering and threading belong to the implementing classes.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.base.IModel;
import cn.misalor.studentapp.base.IPresenter;
import cn.misalor.studentapp.base.IView;
import cn.misalor.studentapp.entity.AboutUsResEntity;
import cn.misalor.studentapp.entity.AddBBSPostResEntity;
import cn.misalor.studentapp.entity.AddPostCommentResEntity;
import cn.misalor.studentapp.entity.AddTeacherScoreResEntity;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.CourseForbidUserEntity;
import cn.misalor.studentapp.entity.CoursePromoteCenterResEntity;
import cn.misalor.studentapp.entity.ExamPracticeEntity;
import cn.misalor.studentapp.entity.ExamTypeEntity;
import cn.misalor.studentapp.presenter.GetAllCityResEntity;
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
import cn.misalor.studentapp.presenter.GetCourseMsgListResEntity;
import cn.misalor.studentapp.entity.GetCoursePracticeQuestionResEntity;
import cn.misalor.studentapp.entity.GetCoursePracticeResEntity;
import cn.misalor.studentapp.entity.GetCoursePromotePostersResEntity;
import cn.misalor.studentapp.entity.GetCourseTaskDetailResEntity;
import cn.misalor.studentapp.entity.GetCourseTaskListResEntity;
import cn.misalor.studentapp.presenter.GetCourseTeacherListResEntity;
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
import cn.misalor.studentapp.presenter.GetPaperHistoryResEntity;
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

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Pure holder with no fields or methods of its own, so every contract is reached as
 * MVPContract.IXxx, and the View, Model and Presenter of one operation share a name stem, which is
 * how they are matched when implementing or searching.
 */
public class MVPContract {

    /**
     * One of only four failure callbacks that pass an int code beside the message, so a view can
     * branch on that number; success receives the bare String taken from BaseBean<String>.
     */
    public interface IGetSmsCodeView extends IView{
        void onGetSmsCodeSuccess(String result);
        void onGetSmsCodeFailed(int code, String message);

    }
    /**
     * The params map is the whole request input here: there is no Context and no loading flag, and
     * the subscriber receives the wrapped BaseBean rather than the inner String.
     */
    public interface IGetSmsCodeModel extends IModel{
        void toGetSmsCode(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    /**
     * Like the eight presenters after it, this load method has no showLoading argument, so whether
     * a loading state appears cannot be chosen per call through this contract.
     */
    public interface IGetSmsCodePresenter extends IPresenter<IGetSmsCodeView>{
        void loadGetSmsCode(Context ctx, Map<String, String> params);
    }

    /**
     * Success delivers a LoginResEntity, the same type the password, one-pass and WxBindMobile
     * contracts deliver, so a single handler can process all of those results; failure carries
     * only a message.
     */
    public interface ISmsCodeLoginView extends IView{
        void onSmsCodeLoginSuccess(LoginResEntity result);
        void onSmsCodeLoginFailed(String message);

    }
    public interface ISmsCodeLoginModel extends IModel{
        void toSmsCodeLogin(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISmsCodeLoginPresenter extends IPresenter<ISmsCodeLoginView>{
        void loadSmsCodeLogin(Context ctx, Map<String, String> params);
    }

    /**
     * Differs from the SMS-code login view only in method names, and because those names differ,
     * one class may implement both views and still tell which login path answered.
     */
    public interface IPwdLoginView extends IView{
        void onPwdLoginSuccess(LoginResEntity result);
        void onPwdLoginFailed(String message);

    }
    public interface IPwdLoginModel extends IModel{
        void toPwdLogin(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params);
    }
    public interface IPwdLoginPresenter extends IPresenter<IPwdLoginView>{
        void loadPwdLogin(Context ctx, Map<String, String> params);
    }

    /**
     * Third contract whose success type is LoginResEntity; its model and presenter mirror the
     * password variant, taking just the params map, plus a Context for the presenter.
     */
    public interface IOnePassLoginView extends IView{
        void onOnePassLoginSuccess(LoginResEntity result);
        void onOnePassLoginFailed(String message);

    }
    public interface IOnePassLoginModel extends IModel{
        void toOnePassLogin(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params);
    }
    public interface IOnePassLoginPresenter extends IPresenter<IOnePassLoginView>{
        void loadOnePassLogin(Context ctx, Map<String, String> params);
    }

    /**
     * Success yields the String payload of BaseBean<String>; unlike the get-SMS-code view, failure
     * drops the numeric code, so only the message text reaches the view.
     */
    public interface ICheckSmsCodeIsCorrectView extends IView{
        void onCheckSmsCodeIsCorrectSuccess(String result);
        void onCheckSmsCodeIsCorrectFailed(String message);

    }
    public interface ICheckSmsCodeIsCorrectModel extends IModel{
        void toCheckSmsCodeIsCorrect(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ICheckSmsCodeIsCorrectPresenter extends IPresenter<ICheckSmsCodeIsCorrectView>{
        void loadCheckSmsCodeIsCorrect(Context ctx, Map<String, String> params);
    }

    /**
     * String-result contract whose presenter, like the login ones, lacks a showLoading argument;
     * every request field has to travel in the params map.
     */
    public interface IPhoneNumberRegNewView extends IView{
        void onPhoneNumberRegNewSuccess(String result);
        void onPhoneNumberRegNewFailed(String message);

    }
    public interface IPhoneNumberRegNewModel extends IModel{
        void toPhoneNumberRegNew(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IPhoneNumberRegNewPresenter extends IPresenter<IPhoneNumberRegNewView>{
        void loadPhoneNumberRegNew(Context ctx, Map<String, String> params);
    }

    /**
     * Same String-in, String-out shape as the registration contract above; callers learn the
     * outcome only from which of the two callbacks fires, not from any status value.
     */
    public interface IResetPwdView extends IView{
        void onResetPwdSuccess(String result);
        void onResetPwdFailed(String message);

    }
    public interface IResetPwdModel extends IModel{
        void toResetPwd(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IResetPwdPresenter extends IPresenter<IResetPwdView>{
        void loadResetPwd(Context ctx, Map<String, String> params);
    }

    /**
     * One of four contracts whose payload is a java.util.List rather than a wrapper entity: the
     * model's subscriber type nests List<ExamTypeEntity> inside BaseBean, and the view gets that
     * list directly.
     */
    public interface IGetAllExamListView extends IView{
        void onGetAllExamListSuccess(List<ExamTypeEntity> result);
        void onGetAllExamListFailed(String message);

    }
    public interface IGetAllExamListModel extends IModel{
        void toGetAllExamList(Subscriber<BaseBean<List<ExamTypeEntity>>> subscriber, Map<String, String> params);
    }
    public interface IGetAllExamListPresenter extends IPresenter<IGetAllExamListView>{
        void loadGetAllExamList(Context ctx, Map<String, String> params);
    }

    /**
     * Success carries a SetUserInfoResEntity; this is the last presenter without a showLoading
     * flag, as every presenter declared after it adds one.
     */
    public interface ISetUserInfoView extends IView{
        void onSetUserInfoSuccess(SetUserInfoResEntity result);
        void onSetUserInfoFailed(String message);

    }
    public interface ISetUserInfoModel extends IModel{
        void toSetUserInfo(Subscriber<BaseBean<SetUserInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISetUserInfoPresenter extends IPresenter<ISetUserInfoView>{
        void loadSetUserInfo(Context ctx, Map<String, String> params);
    }

    /**
     * The first contract whose presenter takes a boolean showLoading after the params map; the
     * flag is passed per call, so one presenter instance can be asked to load with or without a
     * loading state.
     */
    public interface IGetUserInfoView extends IView{
        void onGetUserInfoSuccess(GetUserInfoResEntity result);
        void onGetUserInfoFailed(String message);

    }
    public interface IGetUserInfoModel extends IModel{
        void toGetUserInfo(Subscriber<BaseBean<GetUserInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetUserInfoPresenter extends IPresenter<IGetUserInfoView>{
        void loadGetUserInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The view receives an ExamPracticeEntity, the inner value of the BaseBean<ExamPracticeEntity>
     * that the model's subscriber is typed to carry.
     */
    public interface IGetPracticeView extends IView{
        void onGetPracticeSuccess(ExamPracticeEntity result);
        void onGetPracticeFailed(String message);

    }
    public interface IGetPracticeModel extends IModel{
        void toGetPractice(Subscriber<BaseBean<ExamPracticeEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPracticePresenter extends IPresenter<IGetPracticeView>{
        void loadGetPractice(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Chapter data arrives as a GetQuestionChapterListResEntity; the failure callback has no code,
     * so any failure-type handling must work from the message string.
     */
    public interface IGetQuestionChapterListView extends IView{
        void onGetQuestionChapterListSuccess(GetQuestionChapterListResEntity result);
        void onGetQuestionChapterListFailed(String message);

    }
    public interface IGetQuestionChapterListModel extends IModel{
        void toGetQuestionChapterList(Subscriber<BaseBean<GetQuestionChapterListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetQuestionChapterListPresenter extends IPresenter<IGetQuestionChapterListView>{
        void loadGetQuestionChapterList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Another failure callback with an int code ahead of the message, which lets a view react to
     * specific submission outcomes; success carries a SubmitPracticeResultResEntity.
     */
    public interface ISubmitPracticeResultView extends IView{
        void onSubmitPracticeResultSuccess(SubmitPracticeResultResEntity result);
        void onSubmitPracticeResultFailed(int code, String message);

    }
    public interface ISubmitPracticeResultModel extends IModel{
        void toSubmitPracticeResult(Subscriber<BaseBean<SubmitPracticeResultResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISubmitPracticeResultPresenter extends IPresenter<ISubmitPracticeResultView>{
        void loadSubmitPracticeResult(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; a view that both favourites ordinary questions and mock questions
     * implements this and the FavMockQuestion view side by side, since their callback names do not
     * clash.
     */
    public interface IFavQuestionView extends IView{
        void onFavQuestionSuccess(String result);
        void onFavQuestionFailed(String message);

    }
    public interface IFavQuestionModel extends IModel{
        void toFavQuestion(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IFavQuestionPresenter extends IPresenter<IFavQuestionView>{
        void loadFavQuestion(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Subject data comes back as a GetSubjectListResEntity; the presenter's load method follows
     * the common Context, params, showLoading order used from here on.
     */
    public interface IGetSubjectListView extends IView{
        void onGetSubjectListSuccess(GetSubjectListResEntity result);
        void onGetSubjectListFailed(String message);

    }
    public interface IGetSubjectListModel extends IModel{
        void toGetSubjectList(Subscriber<BaseBean<GetSubjectListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetSubjectListPresenter extends IPresenter<IGetSubjectListView>{
        void loadGetSubjectList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * History is delivered as a GetPracticeHistoryResEntity; it is independent of the
     * clear-history contract below, so a screen offering both implements both views.
     */
    public interface IGetPracticeHistoryView extends IView{
        void onGetPracticeHistorySuccess(GetPracticeHistoryResEntity result);
        void onGetPracticeHistoryFailed(String message);

    }
    public interface IGetPracticeHistoryModel extends IModel{
        void toGetPracticeHistory(Subscriber<BaseBean<GetPracticeHistoryResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPracticeHistoryPresenter extends IPresenter<IGetPracticeHistoryView>{
        void loadGetPracticeHistory(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Success gives only the String payload, so a view that wants fresh history after clearing
     * must request it again through the practice-history presenter.
     */
    public interface IClearPracticeHistoryView extends IView{
        void onClearPracticeHistorySuccess(String result);
        void onClearPracticeHistoryFailed(String message);

    }
    public interface IClearPracticeHistoryModel extends IModel{
        void toClearPracticeHistory(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IClearPracticeHistoryPresenter extends IPresenter<IClearPracticeHistoryView>{
        void loadClearPracticeHistory(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The view receives an IndexDataEntity, one of the few payload types here without the Res
     * suffix; the model's subscriber is typed BaseBean<IndexDataEntity> to match.
     */
    public interface IGetIndexDataView extends IView{
        void onGetIndexDataSuccess(IndexDataEntity result);
        void onGetIndexDataFailed(String message);

    }
    public interface IGetIndexDataModel extends IModel{
        void toGetIndexData(Subscriber<BaseBean<IndexDataEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetIndexDataPresenter extends IPresenter<IGetIndexDataView>{
        void loadGetIndexData(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Per-subject chapter data arrives as a GetSubjectChapterListResEntity, a separate type from
     * the question-chapter contract above, so the two results are not interchangeable.
     */
    public interface IGetSubjectChapterListView extends IView{
        void onGetSubjectChapterListSuccess(GetSubjectChapterListResEntity result);
        void onGetSubjectChapterListFailed(String message);

    }
    public interface IGetSubjectChapterListModel extends IModel{
        void toGetSubjectChapterList(Subscriber<BaseBean<GetSubjectChapterListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetSubjectChapterListPresenter extends IPresenter<IGetSubjectChapterListView>{
        void loadGetSubjectChapterList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Success carries a GetCourseInfoResEntity; the presenter for this contract is the only one
     * taking an extra argument after showLoading.
     */
    public interface IGetCourseInfoView extends IView{
        void onGetCourseInfoSuccess(GetCourseInfoResEntity result);
        void onGetCourseInfoFailed(String message);

    }
    public interface IGetCourseInfoModel extends IModel{
        void toGetCourseInfo(Subscriber<BaseBean<GetCourseInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseInfoPresenter extends IPresenter<IGetCourseInfoView>{
        /**
         * The trailing String id sits outside the params map, so callers pass it separately; it is
         * the only load method in the file with a parameter after the loading flag.
         */
        void loadGetCourseInfo(Context ctx, Map<String, String> params, boolean showLoading,String id);
    }

    /**
     * Exam direction data comes back as a GetExamDirectionsResEntity; the view has no other way to
     * learn of a failure than the message string.
     */
    public interface IGetExamDirectionsView extends IView{
        void onGetExamDirectionsSuccess(GetExamDirectionsResEntity result);
        void onGetExamDirectionsFailed(String message);

    }
    public interface IGetExamDirectionsModel extends IModel{
        void toGetExamDirections(Subscriber<BaseBean<GetExamDirectionsResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetExamDirectionsPresenter extends IPresenter<IGetExamDirectionsView>{
        void loadGetExamDirections(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Course index data arrives as a GetCourseIndexDataResEntity, distinct from the
     * IndexDataEntity of the general index contract and from the course-index-live contract
     * further down.
     */
    public interface IGetCourseIndexDataView extends IView{
        void onGetCourseIndexDataSuccess(GetCourseIndexDataResEntity result);
        void onGetCourseIndexDataFailed(String message);

    }
    public interface IGetCourseIndexDataModel extends IModel{
        void toGetCourseIndexData(Subscriber<BaseBean<GetCourseIndexDataResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseIndexDataPresenter extends IPresenter<IGetCourseIndexDataView>{
        void loadGetCourseIndexData(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Video details are delivered as a GetCourseVideoInfoResEntity; the model's generic argument
     * must stay identical to this type or the subscriber cannot feed the view.
     */
    public interface IGetCourseVideoInfoView extends IView{
        void onGetCourseVideoInfoSuccess(GetCourseVideoInfoResEntity result);
        void onGetCourseVideoInfoFailed(String message);

    }
    public interface IGetCourseVideoInfoModel extends IModel{
        void toGetCourseVideoInfo(Subscriber<BaseBean<GetCourseVideoInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseVideoInfoPresenter extends IPresenter<IGetCourseVideoInfoView>{
        void loadGetCourseVideoInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Listing results come as a GetCourseListResEntity; like the other list contracts that are not
     * typed as List, any paging fields live inside the entity and travel in the params map.
     */
    public interface IGetCourseListView extends IView{
        void onGetCourseListSuccess(GetCourseListResEntity result);
        void onGetCourseListFailed(String message);

    }
    public interface IGetCourseListModel extends IModel{
        void toGetCourseList(Subscriber<BaseBean<GetCourseListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseListPresenter extends IPresenter<IGetCourseListView>{
        void loadGetCourseList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Notice list results arrive as a GetNoticeMessageListResEntity; the detail contract below is
     * separate, so opening one notice uses a second presenter.
     */
    public interface IGetNoticeMessageListView extends IView{
        void onGetNoticeMessageListSuccess(GetNoticeMessageListResEntity result);
        void onGetNoticeMessageListFailed(String message);

    }
    public interface IGetNoticeMessageListModel extends IModel{
        void toGetNoticeMessageList(Subscriber<BaseBean<GetNoticeMessageListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetNoticeMessageListPresenter extends IPresenter<IGetNoticeMessageListView>{
        void loadGetNoticeMessageList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Single-notice data comes as a GetNoticeMessageDetailResEntity; the params map is the only
     * carrier for identifying which notice to fetch.
     */
    public interface IGetNoticeMessageDetailView extends IView{
        void onGetNoticeMessageDetailSuccess(GetNoticeMessageDetailResEntity result);
        void onGetNoticeMessageDetailFailed(String message);

    }
    public interface IGetNoticeMessageDetailModel extends IModel{
        void toGetNoticeMessageDetail(Subscriber<BaseBean<GetNoticeMessageDetailResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetNoticeMessageDetailPresenter extends IPresenter<IGetNoticeMessageDetailView>{
        void loadGetNoticeMessageDetail(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Live list data arrives as a GetAllLiveListResEntity; the callback names are unique in the
     * file, so one screen can implement this alongside other views.
     */
    public interface IGetAllLiveListView extends IView{
        void onGetAllLiveListSuccess(GetAllLiveListResEntity result);
        void onGetAllLiveListFailed(String message);

    }
    public interface IGetAllLiveListModel extends IModel{
        void toGetAllLiveList(Subscriber<BaseBean<GetAllLiveListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetAllLiveListPresenter extends IPresenter<IGetAllLiveListView>{
        void loadGetAllLiveList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Course message data is delivered as a GetCourseMsgListResEntity, a type imported from this
     * presenter package rather than the entity package.
     */
    public interface IGetCourseMsgListView extends IView{
        void onGetCourseMsgListSuccess(GetCourseMsgListResEntity result);
        void onGetCourseMsgListFailed(String message);

    }
    public interface IGetCourseMsgListModel extends IModel{
        void toGetCourseMsgList(Subscriber<BaseBean<GetCourseMsgListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseMsgListPresenter extends IPresenter<IGetCourseMsgListView>{
        void loadGetCourseMsgList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Sending returns only a String payload; a view wanting the updated message list has to call
     * the course-message-list presenter again.
     */
    public interface ISendTextMsgView extends IView{
        void onSendTextMsgSuccess(String result);
        void onSendTextMsgFailed(String message);

    }
    public interface ISendTextMsgModel extends IModel{
        void toSendTextMsg(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ISendTextMsgPresenter extends IPresenter<ISendTextMsgView>{
        void loadSendTextMsg(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; success and failure are the only signals, so a view cannot tell
     * partial acceptance from full acceptance through this interface.
     */
    public interface ISendExamAnswerView extends IView{
        void onSendExamAnswerSuccess(String result);
        void onSendExamAnswerFailed(String message);

    }
    public interface ISendExamAnswerModel extends IModel{
        void toSendExamAnswer(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ISendExamAnswerPresenter extends IPresenter<ISendExamAnswerView>{
        void loadSendExamAnswer(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Success delivers a SysInitInfoEntity, another payload type without the Res suffix; the
     * model's subscriber carries it inside BaseBean.
     */
    public interface ISysInitInfoView extends IView{
        void onSysInitInfoSuccess(SysInitInfoEntity result);
        void onSysInitInfoFailed(String message);

    }
    public interface ISysInitInfoModel extends IModel{
        void toSysInitInfo(Subscriber<BaseBean<SysInitInfoEntity>> subscriber, Map<String, String> params);
    }
    public interface ISysInitInfoPresenter extends IPresenter<ISysInitInfoView>{
        void loadSendExamAnswer(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Area data comes back as a GetAreaDataResEntity; this is separate from the all-city and
     * filter-area contracts, each of which has its own result type.
     */
    public interface IGetAreaDataView extends IView{
        void onGetAreaDataSuccess(GetAreaDataResEntity result);
        void onGetAreaDataFailed(String message);

    }
    public interface IGetAreaDataModel extends IModel{
        void toGetAreaData(Subscriber<BaseBean<GetAreaDataResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetAreaDataPresenter extends IPresenter<IGetAreaDataView>{
        void loadGetAreaData(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * City data arrives as a GetAllCityResEntity, imported from this presenter package; the view
     * sees the entity itself, never the BaseBean around it.
     */
    public interface IGetAllCityView extends IView{
        void onGetAllCitySuccess(GetAllCityResEntity result);
        void onGetAllCityFailed(String message);

    }
    public interface IGetAllCityModel extends IModel{
        void toGetAllCity(Subscriber<BaseBean<GetAllCityResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetAllCityPresenter extends IPresenter<IGetAllCityView>{
        void loadGetAllCity(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Group data is delivered as a GetCourseGroupResEntity; all request inputs ride in the params
     * map, as the model takes nothing else.
     */
    public interface IGetCourseGroupView extends IView{
        void onGetCourseGroupSuccess(GetCourseGroupResEntity result);
        void onGetCourseGroupFailed(String message);

    }
    public interface IGetCourseGroupModel extends IModel{
        void toGetCourseGroup(Subscriber<BaseBean<GetCourseGroupResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseGroupPresenter extends IPresenter<IGetCourseGroupView>{
        void loadGetCourseGroup(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Success yields a bare String, while the Wx counterpart below returns a structured
     * GetWxReadyChargeResEntity, so the two payment flows need different handling in the view.
     */
    public interface IGetAliReadyChargeView extends IView{
        void onGetAliReadyChargeSuccess(String result);
        void onGetAliReadyChargeFailed(String message);

    }
    public interface IGetAliReadyChargeModel extends IModel{
        void toGetAliReadyCharge(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IGetAliReadyChargePresenter extends IPresenter<IGetAliReadyChargeView>{
        void loadGetAliReadyCharge(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The structured GetWxReadyChargeResEntity result sets this apart from the Ali contract above,
     * which passes only a String.
     */
    public interface IGetWxReadyChargeView extends IView{
        void onGetWxReadyChargeSuccess(GetWxReadyChargeResEntity result);
        void onGetWxReadyChargeFailed(String message);

    }
    public interface IGetWxReadyChargeModel extends IModel{
        void toGetWxReadyCharge(Subscriber<BaseBean<GetWxReadyChargeResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetWxReadyChargePresenter extends IPresenter<IGetWxReadyChargeView>{
        void loadGetWxReadyCharge(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Saving an address returns a SetUserAddressResEntity rather than a plain String, so a view
     * can read back what the server stored.
     */
    public interface ISetUserAddressView extends IView{
        void onSetUserAddressSuccess(SetUserAddressResEntity result);
        void onSetUserAddressFailed(String message);

    }
    public interface ISetUserAddressModel extends IModel{
        void toSetUserAddress(Subscriber<BaseBean<SetUserAddressResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISetUserAddressPresenter extends IPresenter<ISetUserAddressView>{
        void loadSetUserAddress(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The default address arrives as a GetUserDefaultAddressResEntity, a different type from the
     * all-addresses result below, so the two cannot share one success handler.
     */
    public interface IGetUserDefaultAddressView extends IView{
        void onGetUserDefaultAddressSuccess(GetUserDefaultAddressResEntity result);
        void onGetUserDefaultAddressFailed(String message);

    }
    public interface IGetUserDefaultAddressModel extends IModel{
        void toGetUserDefaultAddress(Subscriber<BaseBean<GetUserDefaultAddressResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetUserDefaultAddressPresenter extends IPresenter<IGetUserDefaultAddressView>{
        void loadGetUserDefaultAddress(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * All addresses are delivered as a GetUserAllAddressResEntity; deleting or saving through the
     * neighbouring contracts does not refresh this data on its own.
     */
    public interface IGetUserAllAddressView extends IView{
        void onGetUserAllAddressSuccess(GetUserAllAddressResEntity result);
        void onGetUserAllAddressFailed(String message);

    }
    public interface IGetUserAllAddressModel extends IModel{
        void toGetUserAllAddress(Subscriber<BaseBean<GetUserAllAddressResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetUserAllAddressPresenter extends IPresenter<IGetUserAllAddressView>{
        void loadGetUserAllAddress(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Deletion answers with just a String; to show the remaining addresses, a view calls the
     * all-address presenter again.
     */
    public interface IDelUserAddressView extends IView{
        void onDelUserAddressSuccess(String result);
        void onDelUserAddressFailed(String message);

    }
    public interface IDelUserAddressModel extends IModel{
        void toDelUserAddress(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IDelUserAddressPresenter extends IPresenter<IDelUserAddressView>{
        void loadDelUserAddress(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; the only input is the params map, so every submitted field is a
     * String value.
     */
    public interface IAddSuggestionView extends IView{
        void onAddSuggestionSuccess(String result);
        void onAddSuggestionFailed(String message);
    }
    public interface IAddSuggestionModel extends IModel{
        void toAddSuggestion(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IAddSuggestionPresenter extends IPresenter<IAddSuggestionView>{
        void loadAddSuggestion(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Scoring returns an AddTeacherScoreResEntity instead of a bare String, giving the view a
     * structured result after submission.
     */
    public interface IAddTeacherScoreView extends IView{
        void onAddTeacherScoreSuccess(AddTeacherScoreResEntity result);
        void onAddTeacherScoreFailed(String message);
    }
    public interface IAddTeacherScoreModel extends IModel{
        void toAddTeacherScore(Subscriber<BaseBean<AddTeacherScoreResEntity>> subscriber, Map<String, String> params);
    }
    public interface IAddTeacherScorePresenter extends IPresenter<IAddTeacherScoreView>{
        void loadAddTeacherScore(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Order data comes as an OrderListResEntity; this is not the same as the IntegralOrderList
     * contract, which delivers a plain List of IntegralOrderEntity.
     */
    public interface IOrderListView extends IView{
        void onOrderListSuccess(OrderListResEntity result);
        void onOrderListFailed(String message);
    }
    public interface IOrderListModel extends IModel{
        void toOrderList(Subscriber<BaseBean<OrderListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IOrderListPresenter extends IPresenter<IOrderListView>{
        void loadOrderList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Success hands over a WxLoginResEntity rather than the LoginResEntity of the other login
     * flows, so its handler cannot be shared with them directly.
     */
    public interface IWxLoginView extends IView{
        void onWxLoginSuccess(WxLoginResEntity result);
        void onWxLoginFailed(String message);
    }
    public interface IWxLoginModel extends IModel{
        void toWxLogin(Subscriber<BaseBean<WxLoginResEntity>> subscriber, Map<String, String> params);
    }
    public interface IWxLoginPresenter extends IPresenter<IWxLoginView>{
        void loadWxLogin(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Binding returns a LoginResEntity, the same type as the SMS, password and one-pass logins, so
     * the code after a successful login can be reused here.
     */
    public interface IWxBindMobileView extends IView{
        void onWxBindMobileSuccess(LoginResEntity result);
        void onWxBindMobileFailed(String message);
    }
    public interface IWxBindMobileModel extends IModel{
        void toWxBindMobile(Subscriber<BaseBean<LoginResEntity>> subscriber, Map<String, String> params);
    }
    public interface IWxBindMobilePresenter extends IPresenter<IWxBindMobileView>{
        void loadWxBindMobile(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; the presenter takes the usual Context, params and showLoading, and
     * the view gets no structured order data back.
     */
    public interface IFreeBuyCourseView extends IView{
        void onFreeBuyCourseSuccess(String result);
        void onFreeBuyCourseFailed(String message);
    }
    public interface IFreeBuyCourseModel extends IModel{
        void toFreeBuyCourse(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IFreeBuyCoursePresenter extends IPresenter<IFreeBuyCourseView>{
        void loadFreeBuyCourse(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Reporting returns only a String; the values sent are whatever strings the caller places in
     * the params map.
     */
    public interface IUploadVideoSecondView extends IView{
        void onUploadVideoSecondSuccess(String result);
        void onUploadVideoSecondFailed(String message);
    }
    public interface IUploadVideoSecondModel extends IModel{
        void toUploadVideoSecond(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IUploadVideoSecondPresenter extends IPresenter<IUploadVideoSecondView>{
        void loadUploadVideoSecond(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Results arrive as a SearchResEntity; the search terms and any other filters travel in the
     * params map.
     */
    public interface ISearchView extends IView{
        void onSearchSuccess(SearchResEntity result);
        void onSearchFailed(String message);
    }
    public interface ISearchModel extends IModel{
        void toSearch(Subscriber<BaseBean<SearchResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISearchPresenter extends IPresenter<ISearchView>{
        void loadSearch(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Teacher data is delivered as a GetCourseTeacherListResEntity, a type imported from this
     * presenter package.
     */
    public interface IGetCourseTeacherListView extends IView{
        void onGetCourseTeacherListSuccess(GetCourseTeacherListResEntity result);
        void onGetCourseTeacherListFailed(String message);
    }
    public interface IGetCourseTeacherListModel extends IModel{
        void toGetCourseTeacherList(Subscriber<BaseBean<GetCourseTeacherListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseTeacherListPresenter extends IPresenter<IGetCourseTeacherListView>{
        void loadGetCourseTeacherList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Unlike GetAllExamList, which yields List<ExamTypeEntity>, this contract wraps its result in
     * a GetAllExamTypeResEntity, so the two views get different shapes.
     */
    public interface IGetAllExamTypeView extends IView{
        void onGetAllExamTypeSuccess(GetAllExamTypeResEntity result);
        void onGetAllExamTypeFailed(String message);
    }
    public interface IGetAllExamTypeModel extends IModel{
        void toGetAllExamType(Subscriber<BaseBean<GetAllExamTypeResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetAllExamTypePresenter extends IPresenter<IGetAllExamTypeView>{
        void loadGetAllExamType(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Award info arrives as a GetMineAwardInfoResEntity; the score-record contract below is
     * separate and must be called on its own.
     */
    public interface IGetMineAwardInfoView extends IView{
        void onGetMineAwardInfoSuccess(GetMineAwardInfoResEntity result);
        void onGetMineAwardInfoFailed(String message);
    }
    public interface IGetMineAwardInfoModel extends IModel{
        void toGetMineAwardInfo(Subscriber<BaseBean<GetMineAwardInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMineAwardInfoPresenter extends IPresenter<IGetMineAwardInfoView>{
        void loadGetMineAwardInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Record data comes as a GetAwardScoreRecordResEntity; the failure path carries only a
     * message.
     */
    public interface IGetAwardScoreRecordView extends IView{
        void onGetAwardScoreRecordSuccess(GetAwardScoreRecordResEntity result);
        void onGetAwardScoreRecordFailed(String message);
    }
    public interface IGetAwardScoreRecordModel extends IModel{
        void toGetAwardScoreRecord(Subscriber<BaseBean<GetAwardScoreRecordResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetAwardScoreRecordPresenter extends IPresenter<IGetAwardScoreRecordView>{
        void loadGetAwardScoreRecord(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Signing in returns a SignInToDayResEntity rather than a String, so the view gets structured
     * data back on success.
     */
    public interface ISignInToDayView extends IView{
        void onSignInToDaySuccess(SignInToDayResEntity result);
        void onSignInToDayFailed(String message);
    }
    public interface ISignInToDayModel extends IModel{
        void toSignInToDay(Subscriber<BaseBean<SignInToDayResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISignInToDayPresenter extends IPresenter<ISignInToDayView>{
        void loadSignInToDay(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Extended user data arrives as a GetUserExtInfoResEntity, distinct from the
     * GetUserInfoResEntity of the basic user-info contract.
     */
    public interface IGetUserExtInfoView extends IView{
        void onGetUserExtInfoSuccess(GetUserExtInfoResEntity result);
        void onGetUserExtInfoFailed(String message);
    }
    public interface IGetUserExtInfoModel extends IModel{
        void toGetUserExtInfo(Subscriber<BaseBean<GetUserExtInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetUserExtInfoPresenter extends IPresenter<IGetUserExtInfoView>{
        void loadGetUserExtInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Video study statistics come back as a GetVideoStudyStatResEntity; the question-statistics
     * contract below has its own type and presenter.
     */
    public interface IGetVideoStudyStatView extends IView{
        void onGetVideoStudyStatSuccess(GetVideoStudyStatResEntity result);
        void onGetVideoStudyStatFailed(String message);
    }
    public interface IGetVideoStudyStatModel extends IModel{
        void toGetVideoStudyStat(Subscriber<BaseBean<GetVideoStudyStatResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetVideoStudyStatPresenter extends IPresenter<IGetVideoStudyStatView>{
        void loadGetVideoStudyStat(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Question study statistics are delivered as a GetQuestionStudyStatResEntity; a screen showing
     * both statistics implements both views.
     */
    public interface IGetQuestionStudyStatView extends IView{
        void onGetQuestionStudyStatSuccess(GetQuestionStudyStatResEntity result);
        void onGetQuestionStudyStatFailed(String message);
    }
    public interface IGetQuestionStudyStatModel extends IModel{
        void toGetQuestionStudyStat(Subscriber<BaseBean<GetQuestionStudyStatResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetQuestionStudyStatPresenter extends IPresenter<IGetQuestionStudyStatView>{
        void loadGetQuestionStudyStat(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Rule data arrives as a GetScoreRuleResEntity; nothing in the contract limits how often the
     * presenter may be called.
     */
    public interface IGetScoreRuleView extends IView{
        void onGetScoreRuleSuccess(GetScoreRuleResEntity result);
        void onGetScoreRuleFailed(String message);
    }
    public interface IGetScoreRuleModel extends IModel{
        void toGetScoreRule(Subscriber<BaseBean<GetScoreRuleResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetScoreRulePresenter extends IPresenter<IGetScoreRuleView>{
        void loadGetScoreRule(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Course history is delivered as a GetCourseHistoryResEntity, a different type from the
     * practice and paper history contracts.
     */
    public interface IGetCourseHistoryView extends IView{
        void onGetCourseHistorySuccess(GetCourseHistoryResEntity result);
        void onGetCourseHistoryFailed(String message);
    }
    public interface IGetCourseHistoryModel extends IModel{
        void toGetCourseHistory(Subscriber<BaseBean<GetCourseHistoryResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseHistoryPresenter extends IPresenter<IGetCourseHistoryView>{
        void loadGetCourseHistory(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * New-coupon data arrives as a GetNewCouponResEntity; claiming one goes through the separate
     * SaveCoupon contract below.
     */
    public interface IGetNewCouponView extends IView{
        void onGetNewCouponSuccess(GetNewCouponResEntity result);
        void onGetNewCouponFailed(String message);
    }
    public interface IGetNewCouponModel extends IModel{
        void toGetNewCoupon(Subscriber<BaseBean<GetNewCouponResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetNewCouponPresenter extends IPresenter<IGetNewCouponView>{
        void loadGetNewCoupon(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Saving returns only a String, so a view that wants to show the updated coupon list must
     * request it through the mine-coupon-list presenter.
     */
    public interface ISaveCouponView extends IView{
        void onSaveCouponSuccess(String result);
        void onSaveCouponFailed(String message);
    }
    public interface ISaveCouponModel extends IModel{
        void toSaveCoupon(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ISaveCouponPresenter extends IPresenter<ISaveCouponView>{
        void loadSaveCoupon(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The user's coupons arrive as a GetMineCouponListResEntity, separate from the per-course
     * coupon result below.
     */
    public interface IGetMineCouponListView extends IView{
        void onGetMineCouponListSuccess(GetMineCouponListResEntity result);
        void onGetMineCouponListFailed(String message);
    }
    public interface IGetMineCouponListModel extends IModel{
        void toGetMineCouponList(Subscriber<BaseBean<GetMineCouponListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMineCouponListPresenter extends IPresenter<IGetMineCouponListView>{
        void loadGetMineCouponList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Course coupons come back as a GetCourseCouponResEntity; which course is meant has to be
     * encoded in the params map.
     */
    public interface IGetCourseCouponView extends IView{
        void onGetCourseCouponSuccess(GetCourseCouponResEntity result);
        void onGetCourseCouponFailed(String message);
    }
    public interface IGetCourseCouponModel extends IModel{
        void toGetCourseCoupon(Subscriber<BaseBean<GetCourseCouponResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseCouponPresenter extends IPresenter<IGetCourseCouponView>{
        void loadGetCourseCoupon(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Push settings are read into a GetUserPushSetInfoResEntity; writing them uses the separate
     * set contract below, which returns only a String.
     */
    public interface IGetUserPushSetInfoView extends IView{
        void onGetUserPushSetInfoSuccess(GetUserPushSetInfoResEntity result);
        void onGetUserPushSetInfoFailed(String message);
    }
    public interface IGetUserPushSetInfoModel extends IModel{
        void toGetUserPushSetInfo(Subscriber<BaseBean<GetUserPushSetInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetUserPushSetInfoPresenter extends IPresenter<IGetUserPushSetInfoView>{
        void loadGetUserPushSetInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Writing push settings answers with a String; the view does not receive the stored settings
     * back and would re-read them through the get contract.
     */
    public interface ISetUserPushSetInfoView extends IView{
        void onSetUserPushSetInfoSuccess(String result);
        void onSetUserPushSetInfoFailed(String message);
    }
    public interface ISetUserPushSetInfoModel extends IModel{
        void toSetUserPushSetInfo(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ISetUserPushSetInfoPresenter extends IPresenter<ISetUserPushSetInfoView>{
        void loadSetUserPushSetInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; old and new values, if any, can only travel as String entries in the
     * params map.
     */
    public interface IModifyPwdView extends IView{
        void onModifyPwdSuccess(String result);
        void onModifyPwdFailed(String message);
    }
    public interface IModifyPwdModel extends IModel{
        void toModifyPwd(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IModifyPwdPresenter extends IPresenter<IModifyPwdView>{
        void loadModifyPwd(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Content arrives as an AboutUsResEntity; like every view here, failure delivers only a
     * message.
     */
    public interface IAboutUsView extends IView{
        void onAboutUsSuccess(AboutUsResEntity result);
        void onAboutUsFailed(String message);
    }
    public interface IAboutUsModel extends IModel{
        void toAboutUs(Subscriber<BaseBean<AboutUsResEntity>> subscriber, Map<String, String> params);
    }
    public interface IAboutUsPresenter extends IPresenter<IAboutUsView>{
        void loadAboutUs(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Real paper lists are delivered as a GetRealPagerListResEntity, separate from the mock paper
     * list below.
     */
    public interface IGetRealPagerListView extends IView{
        void onGetRealPagerListSuccess(GetRealPagerListResEntity result);
        void onGetRealPagerListFailed(String message);
    }
    public interface IGetRealPagerListModel extends IModel{
        void toGetRealPagerList(Subscriber<BaseBean<GetRealPagerListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetRealPagerListPresenter extends IPresenter<IGetRealPagerListView>{
        void loadGetRealPagerList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Mock paper lists arrive as a GetMockPagerListResEntity; their question data is fetched
     * through the paper-question-list contract.
     */
    public interface IGetMockPagerListView extends IView{
        void onGetMockPagerListSuccess(GetMockPagerListResEntity result);
        void onGetMockPagerListFailed(String message);
    }
    public interface IGetMockPagerListModel extends IModel{
        void toGetMockPagerList(Subscriber<BaseBean<GetMockPagerListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockPagerListPresenter extends IPresenter<IGetMockPagerListView>{
        void loadGetMockPagerList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Interface names say Pager while the payload type is GetPaperQuestionListResEntity; both the
     * view and the model use that Paper-named type.
     */
    public interface IGetPagerQuestionListView extends IView{
        void onGetPagerQuestionListSuccess(GetPaperQuestionListResEntity result);
        void onGetPagerQuestionListFailed(String message);
    }
    public interface IGetPagerQuestionListModel extends IModel{
        void toGetPagerQuestionList(Subscriber<BaseBean<GetPaperQuestionListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPagerQuestionListPresenter extends IPresenter<IGetPagerQuestionListView>{
        void loadGetPagerQuestionList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Another of the four failure callbacks with an int code before the message; success returns a
     * SavePagerResultResEntity.
     */
    public interface ISavePagerResultView extends IView{
        void onSavePagerResultSuccess(SavePagerResultResEntity result);
        void onSavePagerResultFailed(int code, String message);
    }
    public interface ISavePagerResultModel extends IModel{
        void toSavePagerResult(Subscriber<BaseBean<SavePagerResultResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISavePagerResultPresenter extends IPresenter<ISavePagerResultView>{
        void loadSavePagerResult(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; the new number and any code go into the params map, since the model
     * has no other input.
     */
    public interface IChangePhoneNumberView extends IView{
        void onChangePhoneNumberSuccess(String result);
        void onChangePhoneNumberFailed(String message);
    }
    public interface IChangePhoneNumberModel extends IModel{
        void toChangePhoneNumber(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IChangePhoneNumberPresenter extends IPresenter<IChangePhoneNumberView>{
        void loadChangePhoneNumber(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Answer info arrives as a GetPracticeAnswerInfoResEntity; the view sees the inner entity
     * only.
     */
    public interface IGetPracticeAnswerInfoView extends IView{
        void onGetPracticeAnswerInfoSuccess(GetPracticeAnswerInfoResEntity result);
        void onGetPracticeAnswerInfoFailed(String message);
    }
    public interface IGetPracticeAnswerInfoModel extends IModel{
        void toGetPracticeAnswerInfo(Subscriber<BaseBean<GetPracticeAnswerInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPracticeAnswerInfoPresenter extends IPresenter<IGetPracticeAnswerInfoView>{
        void loadGetPracticeAnswerInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Course practice data comes as a GetCoursePracticeResEntity; the question-level contract
     * below reuses these callback names.
     */
    public interface IGetCoursePracticeView extends IView{
        void onGetCoursePracticeSuccess(GetCoursePracticeResEntity result);
        void onGetCoursePracticeFailed(String message);
    }
    public interface IGetCoursePracticeModel extends IModel{
        void toGetCoursePractice(Subscriber<BaseBean<GetCoursePracticeResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCoursePracticePresenter extends IPresenter<IGetCoursePracticeView>{
        void loadGetCoursePractice(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Its callbacks share the names onGetCoursePracticeSuccess and onGetCoursePracticeFailed with
     * the course-practice view; a class implementing both gets one failure method serving both,
     * while the two success methods overload by parameter type.
     */
    public interface IGetCoursePracticeQuestionView extends IView{
        void onGetCoursePracticeSuccess(GetCoursePracticeQuestionResEntity result);
        void onGetCoursePracticeFailed(String message);
    }
    public interface IGetCoursePracticeQuestionModel extends IModel{
        void toGetCoursePracticeQuestion(Subscriber<BaseBean<GetCoursePracticeQuestionResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCoursePracticeQuestionPresenter extends IPresenter<IGetCoursePracticeQuestionView>{
        void loadGetCoursePracticeQuestion(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The last of the four failure callbacks with an int code; success carries a
     * SaveCoursePracticeResultResEntity.
     */
    public interface ISaveCoursePracticeResultView extends IView{
        void onSaveCoursePracticeResultSuccess(SaveCoursePracticeResultResEntity result);
        void onSaveCoursePracticeResultFailed(int code,String message);
    }
    public interface ISaveCoursePracticeResultModel extends IModel{
        void toSaveCoursePracticeResult(Subscriber<BaseBean<SaveCoursePracticeResultResEntity>> subscriber, Map<String, String> params);
    }
    public interface ISaveCoursePracticeResultPresenter extends IPresenter<ISaveCoursePracticeResultView>{
        void loadSaveCoursePracticeResult(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Paper history arrives as a GetPaperHistoryResEntity, a type imported from this presenter
     * package.
     */
    public interface IGetPaperHistoryView extends IView{
        void onGetPaperHistorySuccess(GetPaperHistoryResEntity result);
        void onGetPaperHistoryFailed(String message);
    }
    public interface IGetPaperHistoryModel extends IModel{
        void toGetPaperHistory(Subscriber<BaseBean<GetPaperHistoryResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPaperHistoryPresenter extends IPresenter<IGetPaperHistoryView>{
        void loadGetPaperHistory(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Success carries a RobRedEnvelopeResEntity, so the view reads the outcome from the entity
     * rather than a String.
     */
    public interface IRobRedEnvelopeView extends IView{
        void onRobRedEnvelopeSuccess(RobRedEnvelopeResEntity result);
        void onRobRedEnvelopeFailed(String message);
    }
    public interface IRobRedEnvelopeModel extends IModel{
        void toRobRedEnvelope(Subscriber<BaseBean<RobRedEnvelopeResEntity>> subscriber, Map<String, String> params);
    }
    public interface IRobRedEnvelopePresenter extends IPresenter<IRobRedEnvelopeView>{
        void loadRobRedEnvelope(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; which user and course are meant must be carried in the params map.
     */
    public interface IForbiddenUserMsgView extends IView{
        void onForbiddenUserMsgSuccess(String result);
        void onForbiddenUserMsgFailed(String message);
    }
    public interface IForbiddenUserMsgModel extends IModel{
        void toForbiddenUserMsg(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IForbiddenUserMsgPresenter extends IPresenter<IForbiddenUserMsgView>{
        void loadForbiddenUserMsg(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * One of the four List-typed contracts: the view receives List<CourseForbidUserEntity>
     * directly, matching the model's BaseBean<List<CourseForbidUserEntity>> subscriber.
     */
    public interface IForbiddenUserListView extends IView{
        void onForbiddenUserListSuccess(List<CourseForbidUserEntity> result);
        void onForbiddenUserListFailed(String message);
    }
    public interface IForbiddenUserListModel extends IModel{
        void toForbiddenUserList(Subscriber<BaseBean<List<CourseForbidUserEntity>>> subscriber, Map<String, String> params);
    }
    public interface IForbiddenUserListPresenter extends IPresenter<IForbiddenUserListView>{
        void loadForbiddenUserList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Removal answers with a String; refreshing the forbidden list means calling the list
     * presenter above again.
     */
    public interface IRemoveForbiddenUserView extends IView{
        void onRemoveForbiddenUserSuccess(String result);
        void onRemoveForbiddenUserFailed(String message);
    }
    public interface IRemoveForbiddenUserModel extends IModel{
        void toRemoveForbiddenUser(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IRemoveForbiddenUserPresenter extends IPresenter<IRemoveForbiddenUserView>{
        void loadRemoveForbiddenUser(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Removing a chat message returns a RemoveCourseChatMsgResEntity rather than a String, giving
     * the view structured data about the removal.
     */
    public interface IRemoveCourseChatMsgView extends IView{
        void onRemoveCourseChatMsgSuccess(RemoveCourseChatMsgResEntity result);
        void onRemoveCourseChatMsgFailed(String message);
    }
    public interface IRemoveCourseChatMsgModel extends IModel{
        void toRemoveCourseChatMsg(Subscriber<BaseBean<RemoveCourseChatMsgResEntity>> subscriber, Map<String, String> params);
    }
    public interface IRemoveCourseChatMsgPresenter extends IPresenter<IRemoveCourseChatMsgView>{
        void loadRemoveCourseChatMsg(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Express data arrives as a GetExpressInfoResEntity; the order it belongs to is named in the
     * params map.
     */
    public interface IGetExpressInfoView extends IView{
        void onGetExpressInfoSuccess(GetExpressInfoResEntity result);
        void onGetExpressInfoFailed(String message);
    }
    public interface IGetExpressInfoModel extends IModel{
        void toGetExpressInfo(Subscriber<BaseBean<GetExpressInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetExpressInfoPresenter extends IPresenter<IGetExpressInfoView>{
        void loadGetExpressInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Recommended courses come as a GetRecommendCourseResEntity; the view gets no code on failure.
     */
    public interface IGetRecommendCourseView extends IView{
        void onGetRecommendCourseSuccess(GetRecommendCourseResEntity result);
        void onGetRecommendCourseFailed(String message);
    }
    public interface IGetRecommendCourseModel extends IModel{
        void toGetRecommendCourse(Subscriber<BaseBean<GetRecommendCourseResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetRecommendCoursePresenter extends IPresenter<IGetRecommendCourseView>{
        void loadGetRecommendCourse(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract with the usual Context, params and showLoading presenter signature.
     */
    public interface IWrittenOffSelfView extends IView{
        void onWrittenOffSelfSuccess(String result);
        void onWrittenOffSelfFailed(String message);
    }
    public interface IWrittenOffSelfModel extends IModel{
        void toWrittenOffSelf(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IWrittenOffSelfPresenter extends IPresenter<IWrittenOffSelfView>{
        void loadWrittenOffSelf(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Paper results are delivered as a GetPaperResultResEntity, separate from the
     * SavePagerResultResEntity returned when saving.
     */
    public interface IGetPaperResultView extends IView{
        void onGetPaperResultSuccess(GetPaperResultResEntity result);
        void onGetPaperResultFailed(String message);
    }
    public interface IGetPaperResultModel extends IModel{
        void toGetPaperResult(Subscriber<BaseBean<GetPaperResultResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPaperResultPresenter extends IPresenter<IGetPaperResultView>{
        void loadGetPaperResult(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Announcements arrive as a GetAnnouncementListResEntity; any paging inputs travel in the
     * params map.
     */
    public interface IGetAnnouncementListView extends IView{
        void onGetAnnouncementListSuccess(GetAnnouncementListResEntity result);
        void onGetAnnouncementListFailed(String message);
    }
    public interface IGetAnnouncementListModel extends IModel{
        void toGetAnnouncementList(Subscriber<BaseBean<GetAnnouncementListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetAnnouncementListPresenter extends IPresenter<IGetAnnouncementListView>{
        void loadGetAnnouncementList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Filter areas come as a GetFilterAreaResEntity, a separate type from the area-data and
     * all-city results.
     */
    public interface IGetFilterAreaView extends IView{
        void onGetFilterAreaSuccess(GetFilterAreaResEntity result);
        void onGetFilterAreaFailed(String message);
    }
    public interface IGetFilterAreaModel extends IModel{
        void toGetFilterArea(Subscriber<BaseBean<GetFilterAreaResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetFilterAreaPresenter extends IPresenter<IGetFilterAreaView>{
        void loadGetFilterArea(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Poster data arrives as a GetCoursePromotePostersResEntity; the view sees only the inner
     * entity.
     */
    public interface IGetCoursePromotePostersView extends IView{
        void onGetCoursePromotePostersSuccess(GetCoursePromotePostersResEntity result);
        void onGetCoursePromotePostersFailed(String message);
    }
    public interface IGetCoursePromotePostersModel extends IModel{
        void toGetCoursePromotePosters(Subscriber<BaseBean<GetCoursePromotePostersResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCoursePromotePostersPresenter extends IPresenter<IGetCoursePromotePostersView>{
        void loadGetCoursePromotePosters(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Promote-centre data is delivered as a CoursePromoteCenterResEntity; unlike most names here,
     * this stem has no Get prefix.
     */
    public interface ICoursePromoteCenterView extends IView{
        void onCoursePromoteCenterSuccess(CoursePromoteCenterResEntity result);
        void onCoursePromoteCenterFailed(String message);
    }
    public interface ICoursePromoteCenterModel extends IModel{
        void toCoursePromoteCenter(Subscriber<BaseBean<CoursePromoteCenterResEntity>> subscriber, Map<String, String> params);
    }
    public interface ICoursePromoteCenterPresenter extends IPresenter<ICoursePromoteCenterView>{
        void loadCoursePromoteCenter(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Reward list data comes as a GetCourseInviteRewardsListResEntity; the failure path has only a
     * message.
     */
    public interface IGetCourseInviteRewardsListView extends IView{
        void onGetCourseInviteRewardsListSuccess(GetCourseInviteRewardsListResEntity result);
        void onGetCourseInviteRewardsListFailed(String message);
    }
    public interface IGetCourseInviteRewardsListModel extends IModel{
        void toGetCourseInviteRewardsList(Subscriber<BaseBean<GetCourseInviteRewardsListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseInviteRewardsListPresenter extends IPresenter<IGetCourseInviteRewardsListView>{
        void loadGetCourseInviteRewardsList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Today's data arrives as a GetTodayPromoteResEntity; the presenter can be called with
     * showLoading false for a quiet refresh.
     */
    public interface IGetTodayPromoteView extends IView{
        void onGetTodayPromoteSuccess(GetTodayPromoteResEntity result);
        void onGetTodayPromoteFailed(String message);
    }
    public interface IGetTodayPromoteModel extends IModel{
        void toGetTodayPromote(Subscriber<BaseBean<GetTodayPromoteResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetTodayPromotePresenter extends IPresenter<IGetTodayPromoteView>{
        void loadGetTodayPromote(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Card lists are delivered as a GetBankCardListResEntity; adding or removing a card through
     * the contracts nearby does not update this result on its own.
     */
    public interface IGetBankCardListView extends IView{
        void onGetBankCardListSuccess(GetBankCardListResEntity result);
        void onGetBankCardListFailed(String message);
    }
    public interface IGetBankCardListModel extends IModel{
        void toGetBankCardList(Subscriber<BaseBean<GetBankCardListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetBankCardListPresenter extends IPresenter<IGetBankCardListView>{
        void loadGetBankCardList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Success receives a GetBankByNumResEntity, but unlike every other contract the model's
     * subscriber is typed with that entity directly rather than wrapped in BaseBean.
     */
    public interface IGetBankByNumView extends IView{
        void onGetBankByNumSuccess(GetBankByNumResEntity result);
        void onGetBankByNumFailed(String message);
    }
    public interface IGetBankByNumModel extends IModel{
        /**
         * The Subscriber is typed GetBankByNumResEntity with no BaseBean wrapper, so an
         * implementation cannot route it through handling written for BaseBean results.
         */
        void toGetBankByNum(Subscriber<GetBankByNumResEntity> subscriber, Map<String, String> params);
    }
    public interface IGetBankByNumPresenter extends IPresenter<IGetBankByNumView>{
        void loadGetBankByNum(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Adding a card returns only a String; the card details travel as String entries in the params
     * map.
     */
    public interface IAddBankCardView extends IView{
        void onAddBankCardSuccess(String result);
        void onAddBankCardFailed(String message);
    }
    public interface IAddBankCardModel extends IModel{
        void toAddBankCard(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IAddBankCardPresenter extends IPresenter<IAddBankCardView>{
        void loadAddBankCard(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Balance data arrives as a GetPromoteBalanceResEntity; withdrawing uses the separate apply
     * contract below.
     */
    public interface IGetPromoteBalanceView extends IView{
        void onGetPromoteBalanceSuccess(GetPromoteBalanceResEntity result);
        void onGetPromoteBalanceFailed(String message);
    }
    public interface IGetPromoteBalanceModel extends IModel{
        void toGetPromoteBalance(Subscriber<BaseBean<GetPromoteBalanceResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPromoteBalancePresenter extends IPresenter<IGetPromoteBalanceView>{
        void loadGetPromoteBalance(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; after success, a view that shows the balance must re-query it
     * through the balance presenter.
     */
    public interface IApplyWithdrawView extends IView{
        void onApplyWithdrawSuccess(String result);
        void onApplyWithdrawFailed(String message);
    }
    public interface IApplyWithdrawModel extends IModel{
        void toApplyWithdraw(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IApplyWithdrawPresenter extends IPresenter<IApplyWithdrawView>{
        void loadApplyWithdraw(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Withdrawal records come as a GetWithdrawRecordResEntity; the view gets no numeric code when
     * loading fails.
     */
    public interface IGetWithdrawRecordView extends IView{
        void onGetWithdrawRecordSuccess(GetWithdrawRecordResEntity result);
        void onGetWithdrawRecordFailed(String message);
    }
    public interface IGetWithdrawRecordModel extends IModel{
        void toGetWithdrawRecord(Subscriber<BaseBean<GetWithdrawRecordResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetWithdrawRecordPresenter extends IPresenter<IGetWithdrawRecordView>{
        void loadGetWithdrawRecord(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Student data is delivered as a GetStudentListResEntity; filter values go into the params
     * map.
     */
    public interface IGetStudentListView extends IView{
        void onGetStudentListSuccess(GetStudentListResEntity result);
        void onGetStudentListFailed(String message);
    }
    public interface IGetStudentListModel extends IModel{
        void toGetStudentList(Subscriber<BaseBean<GetStudentListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetStudentListPresenter extends IPresenter<IGetStudentListView>{
        void loadGetStudentList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Posting returns an AddBBSPostResEntity, so the view gets structured data about the new post
     * instead of a String.
     */
    public interface IAddBBSPostView extends IView{
        void onAddBBSPostSuccess(AddBBSPostResEntity result);
        void onAddBBSPostFailed(String message);
    }
    public interface IAddBBSPostModel extends IModel{
        void toAddBBSPost(Subscriber<BaseBean<AddBBSPostResEntity>> subscriber, Map<String, String> params);
    }
    public interface IAddBBSPostPresenter extends IPresenter<IAddBBSPostView>{
        void loadAddBBSPost(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Post lists arrive as a GetBBSPostListResEntity; opening one post goes through the detail
     * contract below.
     */
    public interface IGetBBSPostListView extends IView{
        void onGetBBSPostListSuccess(GetBBSPostListResEntity result);
        void onGetBBSPostListFailed(String message);
    }
    public interface IGetBBSPostListModel extends IModel{
        void toGetBBSPostList(Subscriber<BaseBean<GetBBSPostListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetBBSPostListPresenter extends IPresenter<IGetBBSPostListView>{
        void loadGetBBSPostList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Post detail comes as a GetBBSPostDetailResEntity; its replies and further comments come from
     * separate contracts.
     */
    public interface IGetBBSPostDetailView extends IView{
        void onGetBBSPostDetailSuccess(GetBBSPostDetailResEntity result);
        void onGetBBSPostDetailFailed(String message);
    }
    public interface IGetBBSPostDetailModel extends IModel{
        void toGetBBSPostDetail(Subscriber<BaseBean<GetBBSPostDetailResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetBBSPostDetailPresenter extends IPresenter<IGetBBSPostDetailView>{
        void loadGetBBSPostDetail(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Reply lists are delivered as a GetBBSReplyPostListResEntity, distinct from the more-comment
     * result further down.
     */
    public interface IGetBBSReplyPostListView extends IView{
        void onGetBBSReplyPostListSuccess(GetBBSReplyPostListResEntity result);
        void onGetBBSReplyPostListFailed(String message);
    }
    public interface IGetBBSReplyPostListModel extends IModel{
        void toGetBBSReplyPostList(Subscriber<BaseBean<GetBBSReplyPostListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetBBSReplyPostListPresenter extends IPresenter<IGetBBSReplyPostListView>{
        void loadGetBBSReplyPostList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Commenting returns an AddPostCommentResEntity, not the AddBBSPostResEntity of new posts, so
     * the two success handlers take different types.
     */
    public interface IAddPostCommentView extends IView{
        void onAddPostCommentSuccess(AddPostCommentResEntity result);
        void onAddPostCommentFailed(String message);
    }
    public interface IAddPostCommentModel extends IModel{
        void toAddPostComment(Subscriber<BaseBean<AddPostCommentResEntity>> subscriber, Map<String, String> params);
    }
    public interface IAddPostCommentPresenter extends IPresenter<IAddPostCommentView>{
        /**
         * The presenter method ends in List while the view and model methods do not, so searching
         * by the stem alone misses this name.
         */
        void loadAddPostCommentList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Liking returns a LikePostResEntity, distinct from the LikePostCommentResEntity of the
     * comment-like contract below.
     */
    public interface ILikePostView extends IView{
        void onLikePostSuccess(LikePostResEntity result);
        void onLikePostFailed(String message);
    }
    public interface ILikePostModel extends IModel{
        void toLikePost(Subscriber<BaseBean<LikePostResEntity>> subscriber, Map<String, String> params);
    }
    public interface ILikePostPresenter extends IPresenter<ILikePostView>{
        /**
         * As with the comment presenter above, the load method carries a List suffix absent from
         * the matching view and model methods.
         */
        void loadLikePostList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; the followed user is identified only through the params map.
     */
    public interface IAddFollowUserView extends IView{
        void onAddFollowUserSuccess(String result);
        void onAddFollowUserFailed(String message);
    }
    public interface IAddFollowUserModel extends IModel{
        void toAddFollowUser(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IAddFollowUserPresenter extends IPresenter<IAddFollowUserView>{
        void loadAddFollowUser(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Unfollowing mirrors the follow contract above and likewise answers with a String.
     */
    public interface IDelFollowUserView extends IView{
        void onDelFollowUserSuccess(String result);
        void onDelFollowUserFailed(String message);
    }
    public interface IDelFollowUserModel extends IModel{
        void toDelFollowUser(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IDelFollowUserPresenter extends IPresenter<IDelFollowUserView>{
        void loadDelFollowUser(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Extra comments arrive as a GetMorePostCommentResEntity; paging inputs travel in the params
     * map.
     */
    public interface IGetMorePostCommentView extends IView{
        void onGetMorePostCommentSuccess(GetMorePostCommentResEntity result);
        void onGetMorePostCommentFailed(String message);
    }
    public interface IGetMorePostCommentModel extends IModel{
        void toGetMorePostComment(Subscriber<BaseBean<GetMorePostCommentResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMorePostCommentPresenter extends IPresenter<IGetMorePostCommentView>{
        void loadGetMorePostComment(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Liking a comment returns a LikePostCommentResEntity; the callback names differ from the
     * post-like view, so one class can implement both.
     */
    public interface ILikePostCommentView extends IView{
        void onLikePostCommentSuccess(LikePostCommentResEntity result);
        void onLikePostCommentFailed(String message);
    }
    public interface ILikePostCommentModel extends IModel{
        void toLikePostComment(Subscriber<BaseBean<LikePostCommentResEntity>> subscriber, Map<String, String> params);
    }
    public interface ILikePostCommentPresenter extends IPresenter<ILikePostCommentView>{
        void loadLikePostComment(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; the view learns only success or failure, with no updated count in
     * the payload type.
     */
    public interface IAddShareCountView extends IView{
        void onAddShareCountSuccess(String result);
        void onAddShareCountFailed(String message);
    }
    public interface IAddShareCountModel extends IModel{
        void toAddShareCount(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IAddShareCountPresenter extends IPresenter<IAddShareCountView>{
        void loadAddShareCount(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Promoter data comes as a GetPromoterListResEntity; removal uses the separate RemovePromoter
     * contract.
     */
    public interface IGetPromoterListView extends IView{
        void onGetPromoterListSuccess(GetPromoterListResEntity result);
        void onGetPromoterListFailed(String message);
    }
    public interface IGetPromoterListModel extends IModel{
        void toGetPromoterList(Subscriber<BaseBean<GetPromoterListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetPromoterListPresenter extends IPresenter<IGetPromoterListView>{
        void loadGetPromoterList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Removing a card answers with a String; the card list must be fetched again through its own
     * presenter.
     */
    public interface IRemoveBankCardView extends IView{
        void onRemoveBankCardSuccess(String result);
        void onRemoveBankCardFailed(String message);
    }
    public interface IRemoveBankCardModel extends IModel{
        void toRemoveBankCard(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IRemoveBankCardPresenter extends IPresenter<IRemoveBankCardView>{
        void loadRemoveBankCard(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Coupon info for an order arrives as a GetOrderGiveCouponInfoResEntity; the order is named in
     * the params map.
     */
    public interface IGetOrderGiveCouponInfoView extends IView{
        void onGetOrderGiveCouponInfoSuccess(GetOrderGiveCouponInfoResEntity result);
        void onGetOrderGiveCouponInfoFailed(String message);
    }
    public interface IGetOrderGiveCouponInfoModel extends IModel{
        void toGetOrderGiveCouponInfo(Subscriber<BaseBean<GetOrderGiveCouponInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetOrderGiveCouponInfoPresenter extends IPresenter<IGetOrderGiveCouponInfoView>{
        void loadGetOrderGiveCouponInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; after success a view re-reads the promoter list itself if it needs
     * the change shown.
     */
    public interface IRemovePromoterView extends IView{
        void onRemovePromoterSuccess(String result);
        void onRemovePromoterFailed(String message);
    }
    public interface IRemovePromoterModel extends IModel{
        void toRemovePromoter(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IRemovePromoterPresenter extends IPresenter<IRemovePromoterView>{
        void loadRemovePromoter(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Reporting returns only a String; the reason and post id, if any, travel as String values in
     * the params map.
     */
    public interface IBBSPostReportView extends IView{
        void onBBSPostReportSuccess(String result);
        void onBBSPostReportFailed(String message);
    }
    public interface IBBSPostReportModel extends IModel{
        void toBBSPostReport(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IBBSPostReportPresenter extends IPresenter<IBBSPostReportView>{
        void loadBBSPostReport(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Mall home data arrives as an IntegralMallHomeResEntity; goods detail and ordering use the
     * contracts below.
     */
    public interface IIntegralMallHomeView extends IView{
        void onIntegralMallHomeSuccess(IntegralMallHomeResEntity result);
        void onIntegralMallHomeFailed(String message);
    }
    public interface IIntegralMallHomeModel extends IModel{
        void toIntegralMallHome(Subscriber<BaseBean<IntegralMallHomeResEntity>> subscriber, Map<String, String> params);
    }
    public interface IIntegralMallHomePresenter extends IPresenter<IIntegralMallHomeView>{
        void loadIntegralMallHome(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Goods detail is delivered as an IntegralGoodsEntity, a payload without the Res suffix.
     */
    public interface IGetIntegralGoodsDetailView extends IView{
        void onGetIntegralGoodsDetailSuccess(IntegralGoodsEntity result);
        void onGetIntegralGoodsDetailFailed(String message);
    }
    public interface IGetIntegralGoodsDetailModel extends IModel{
        /**
         * The model method name ends in Home even though this is the goods-detail contract, so it
         * does not match the view and presenter stems exactly.
         */
        void toGetIntegralGoodsDetailHome(Subscriber<BaseBean<IntegralGoodsEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetIntegralGoodsDetailPresenter extends IPresenter<IGetIntegralGoodsDetailView>{
        void loadGetIntegralGoodsDetail(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Placing an order answers with a String; order history comes through the IntegralOrderList
     * contract below.
     */
    public interface IAddIntegralOrderView extends IView{
        void onAddIntegralOrderSuccess(String result);
        void onAddIntegralOrderFailed(String message);
    }
    public interface IAddIntegralOrderModel extends IModel{
        /**
         * Like the goods-detail model, this method name carries a Home suffix not present in the
         * view or presenter names.
         */
        void toAddIntegralOrderHome(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IAddIntegralOrderPresenter extends IPresenter<IAddIntegralOrderView>{
        void loadAddIntegralOrder(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * One of the four List-typed contracts: the view receives List<IntegralOrderEntity> directly
     * from BaseBean<List<IntegralOrderEntity>>.
     */
    public interface IIntegralOrderListView extends IView{
        void onIntegralOrderListSuccess(List<IntegralOrderEntity> result);
        void onIntegralOrderListFailed(String message);
    }
    public interface IIntegralOrderListModel extends IModel{
        void toIntegralOrderList(Subscriber<BaseBean<List<IntegralOrderEntity>>> subscriber, Map<String, String> params);
    }
    public interface IIntegralOrderListPresenter extends IPresenter<IIntegralOrderListView>{
        void loadIntegralOrderList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Task lists arrive as a GetIntegralTaskListResEntity; the view gets no code on failure.
     */
    public interface IGetIntegralTaskListView extends IView{
        void onGetIntegralTaskListSuccess(GetIntegralTaskListResEntity result);
        void onGetIntegralTaskListFailed(String message);
    }
    public interface IGetIntegralTaskListModel extends IModel{
        void toGetIntegralTaskList(Subscriber<BaseBean<GetIntegralTaskListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetIntegralTaskListPresenter extends IPresenter<IGetIntegralTaskListView>{
        void loadGetIntegralTaskList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Mock question lists are delivered as a GetMockQuestionListResEntity, a separate type from
     * the by-type list below.
     */
    public interface IGetMockQuestionListView extends IView{
        void onGetMockQuestionListSuccess(GetMockQuestionListResEntity result);
        void onGetMockQuestionListFailed(String message);
    }
    public interface IGetMockQuestionListModel extends IModel{
        void toGetMockQuestionList(Subscriber<BaseBean<GetMockQuestionListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockQuestionListPresenter extends IPresenter<IGetMockQuestionListView>{
        void loadGetMockQuestionList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Mock exam lists come as a GetMockExamListResEntity, distinct from the mock paper list
     * earlier in the file.
     */
    public interface IGetMockExamListView extends IView{
        void onGetMockExamListSuccess(GetMockExamListResEntity result);
        void onGetMockExamListFailed(String message);
    }
    public interface IGetMockExamListModel extends IModel{
        void toGetMockExamList(Subscriber<BaseBean<GetMockExamListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockExamListPresenter extends IPresenter<IGetMockExamListView>{
        void loadGetMockExamList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Saving a mock answer returns only a String; results and reports are fetched through the
     * contracts that follow.
     */
    public interface ISaveMockAnswerView extends IView{
        void onSaveMockAnswerSuccess(String result);
        void onSaveMockAnswerFailed(String message);
    }
    public interface ISaveMockAnswerModel extends IModel{
        void toSaveMockAnswer(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ISaveMockAnswerPresenter extends IPresenter<ISaveMockAnswerView>{
        void loadSaveMockAnswer(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Mock results arrive as a GetMockResultResEntity; the report contract below uses its own
     * type.
     */
    public interface IGetMockResultView extends IView{
        void onGetMockResultSuccess(GetMockResultResEntity result);
        void onGetMockResultFailed(String message);
    }
    public interface IGetMockResultModel extends IModel{
        void toGetMockResult(Subscriber<BaseBean<GetMockResultResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockResultPresenter extends IPresenter<IGetMockResultView>{
        void loadGetMockResult(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * By-type question lists come as a GetMockQuestionListByTypeResEntity; the type filter has to
     * be placed in the params map.
     */
    public interface IGetMockQuestionListByTypeView extends IView{
        void onGetMockQuestionListByTypeSuccess(GetMockQuestionListByTypeResEntity result);
        void onGetMockQuestionListByTypeFailed(String message);
    }
    public interface IGetMockQuestionListByTypeModel extends IModel{
        void toGetMockQuestionListByType(Subscriber<BaseBean<GetMockQuestionListByTypeResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockQuestionListByTypePresenter extends IPresenter<IGetMockQuestionListByTypeView>{
        void loadGetMockQuestionListByType(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Report data is delivered as a GetMockReportResEntity; failure carries only a message.
     */
    public interface IGetMockReportView extends IView{
        void onGetMockReportSuccess(GetMockReportResEntity result);
        void onGetMockReportFailed(String message);
    }
    public interface IGetMockReportModel extends IModel{
        void toGetMockReport(Subscriber<BaseBean<GetMockReportResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockReportPresenter extends IPresenter<IGetMockReportView>{
        void loadGetMockReport(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Record data arrives as a GetMockRecordResEntity, separate from the mock result and report
     * types.
     */
    public interface IGetMockRecordView extends IView{
        void onGetMockRecordSuccess(GetMockRecordResEntity result);
        void onGetMockRecordFailed(String message);
    }
    public interface IGetMockRecordModel extends IModel{
        void toGetMockRecord(Subscriber<BaseBean<GetMockRecordResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockRecordPresenter extends IPresenter<IGetMockRecordView>{
        void loadGetMockRecord(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; its callback names differ from the ordinary favourite-question view,
     * so one class can implement both.
     */
    public interface IFavMockQuestionView extends IView{
        void onFavMockQuestionSuccess(String result);
        void onFavMockQuestionFailed(String message);
    }
    public interface IFavMockQuestionModel extends IModel{
        void toFavMockQuestion(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IFavMockQuestionPresenter extends IPresenter<IFavMockQuestionView>{
        void loadFavMockQuestion(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Wrong-book data comes as a GetMockWrongBookResEntity; the favourites list below has its own
     * type.
     */
    public interface IGetMockWrongBookView extends IView{
        void onGetMockWrongBookSuccess(GetMockWrongBookResEntity result);
        void onGetMockWrongBookFailed(String message);
    }
    public interface IGetMockWrongBookModel extends IModel{
        void toGetMockWrongBook(Subscriber<BaseBean<GetMockWrongBookResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockWrongBookPresenter extends IPresenter<IGetMockWrongBookView>{
        void loadGetMockWrongBook(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Favourites are delivered as a GetMockFavResEntity; the favourite toggle above does not
     * refresh this result by itself.
     */
    public interface IGetMockFavView extends IView{
        void onGetMockFavSuccess(GetMockFavResEntity result);
        void onGetMockFavFailed(String message);
    }
    public interface IGetMockFavModel extends IModel{
        void toGetMockFav(Subscriber<BaseBean<GetMockFavResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMockFavPresenter extends IPresenter<IGetMockFavView>{
        void loadGetMockFav(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Task lists arrive as a GetCourseTaskListResEntity; detail, save and change each have a
     * separate contract.
     */
    public interface IGetCourseTaskListView extends IView{
        void onGetCourseTaskListSuccess(GetCourseTaskListResEntity result);
        void onGetCourseTaskListFailed(String message);
    }
    public interface IGetCourseTaskListModel extends IModel{
        void toGetCourseTaskList(Subscriber<BaseBean<GetCourseTaskListResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseTaskListPresenter extends IPresenter<IGetCourseTaskListView>{
        void loadGetCourseTaskList(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Saving a task returns only a String; the view re-reads detail or list through their own
     * presenters if needed.
     */
    public interface ISaveCourseTaskView extends IView{
        void onSaveCourseTaskSuccess(String result);
        void onSaveCourseTaskFailed(String message);
    }
    public interface ISaveCourseTaskModel extends IModel{
        void toSaveCourseTask(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ISaveCourseTaskPresenter extends IPresenter<ISaveCourseTaskView>{
        void loadSaveCourseTask(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Task detail comes as a GetCourseTaskDetailResEntity; which task is meant has to be named in
     * the params map.
     */
    public interface IGetCourseTaskDetailView extends IView{
        void onGetCourseTaskDetailSuccess(GetCourseTaskDetailResEntity result);
        void onGetCourseTaskDetailFailed(String message);
    }
    public interface IGetCourseTaskDetailModel extends IModel{
        void toGetCourseTaskDetail(Subscriber<BaseBean<GetCourseTaskDetailResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseTaskDetailPresenter extends IPresenter<IGetCourseTaskDetailView>{
        void loadGetCourseTaskDetail(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Index live data arrives as a GetCourseIndexLiveResEntity, separate from the
     * GetCourseIndexDataResEntity of the course index contract.
     */
    public interface IGetCourseIndexLiveView extends IView{
        void onGetCourseIndexLiveSuccess(GetCourseIndexLiveResEntity result);
        void onGetCourseIndexLiveFailed(String message);
    }
    public interface IGetCourseIndexLiveModel extends IModel{
        void toGetCourseIndexLive(Subscriber<BaseBean<GetCourseIndexLiveResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetCourseIndexLivePresenter extends IPresenter<IGetCourseIndexLiveView>{
        void loadGetCourseIndexLive(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The user's course info is delivered as a GetMyCourseInfoResEntity, a different type from the
     * general course info contract.
     */
    public interface IGetMyCourseInfoView extends IView{
        void onGetMyCourseInfoSuccess(GetMyCourseInfoResEntity result);
        void onGetMyCourseInfoFailed(String message);

    }
    public interface IGetMyCourseInfoModel extends IModel{
        void toGetMyCourseInfo(Subscriber<BaseBean<GetMyCourseInfoResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMyCourseInfoPresenter extends IPresenter<IGetMyCourseInfoView>{
        void loadGetMyCourseInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Day-live data comes as a GetMyCourseDayLiveResEntity; the day to fetch travels in the params
     * map.
     */
    public interface IGetMyCourseDayLiveView extends IView{
        void onGetMyCourseDayLiveSuccess(GetMyCourseDayLiveResEntity result);
        void onGetMyCourseDayLiveFailed(String message);

    }
    public interface IGetMyCourseDayLiveModel extends IModel{
        void toGetMyCourseDayLive(Subscriber<BaseBean<GetMyCourseDayLiveResEntity>> subscriber, Map<String, String> params);
    }
    public interface IGetMyCourseDayLivePresenter extends IPresenter<IGetMyCourseDayLiveView>{
        void loadGetMyCourseDayLive(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract for task changes, separate from the save contract above though both
     * return a String.
     */
    public interface IChangeCourseTaskView extends IView{
        void onChangeCourseTaskSuccess(String result);
        void onChangeCourseTaskFailed(String message);

    }
    public interface IChangeCourseTaskModel extends IModel{
        void toChangeCourseTask(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IChangeCourseTaskPresenter extends IPresenter<IChangeCourseTaskView>{
        void loadChangeCourseTask(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Sharing answers with a String; the presenter follows the Context, params, showLoading order.
     */
    public interface ICourseShareView extends IView{
        void onCourseShareSuccess(String result);
        void onCourseShareFailed(String message);

    }
    public interface ICourseShareModel extends IModel{
        void toCourseShare(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ICourseSharePresenter extends IPresenter<ICourseShareView>{
        void loadCourseShare(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * First of three QR-code login contracts, each returning only a String; the scan, confirm and
     * close steps are separate presenters, and any order between them is left to the caller.
     */
    public interface IQrCodeLoginScanView extends IView{
        void onQrCodeLoginScanSuccess(String result);
        void onQrCodeLoginScanFailed(String message);

    }
    public interface IQrCodeLoginScanModel extends IModel{
        void toQrCodeLoginScan(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IQrCodeLoginScanPresenter extends IPresenter<IQrCodeLoginScanView>{
        void loadQrCodeLoginScan(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Confirm step of the QR-code login contracts; success and failure are the only signals the
     * view receives.
     */
    public interface IQrCodeLoginConfirmView extends IView{
        void onQrCodeLoginConfirmSuccess(String result);
        void onQrCodeLoginConfirmFailed(String message);

    }
    public interface IQrCodeLoginConfirmModel extends IModel{
        void toQrCodeLoginConfirm(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IQrCodeLoginConfirmPresenter extends IPresenter<IQrCodeLoginConfirmView>{
        void loadQrCodeLoginConfirm(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Close step of the QR-code login contracts; like the other two it takes all inputs from the
     * params map.
     */
    public interface IQrCodeLoginCloseView extends IView{
        void onQrCodeLoginCloseSuccess(String result);
        void onQrCodeLoginCloseFailed(String message);

    }
    public interface IQrCodeLoginCloseModel extends IModel{
        void toQrCodeLoginClose(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IQrCodeLoginClosePresenter extends IPresenter<IQrCodeLoginCloseView>{
        void loadQrCodeLoginClose(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * The last List-typed contract: the view receives List<SmallClassTimeEntity> directly from the
     * model's BaseBean<List<SmallClassTimeEntity>> subscriber.
     */
    public interface IGetSmallClassTimeView extends IView{
        void onGetSmallClassTimeSuccess(List<SmallClassTimeEntity> result);
        void onGetSmallClassTimeFailed(String message);

    }
    public interface IGetSmallClassTimeModel extends IModel{
        void toGetSmallClassTime(Subscriber<BaseBean<List<SmallClassTimeEntity>>> subscriber, Map<String, String> params);
    }
    public interface IGetSmallClassTimePresenter extends IPresenter<IGetSmallClassTimeView>{
        void loadGetSmallClassTime(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * Reserving returns only a String; a chosen time from the list above has to be put into the
     * params map by the caller.
     */
    public interface IReserveSmallClassView extends IView{
        void onReserveSmallClassSuccess(String result);
        void onReserveSmallClassFailed(String message);

    }
    public interface IReserveSmallClassModel extends IModel{
        void toReserveSmallClass(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface IReserveSmallClassPresenter extends IPresenter<IReserveSmallClassView>{
        void loadReserveSmallClass(Context ctx, Map<String, String> params, boolean showLoading);
    }

    /**
     * String-result contract; all collected fields travel as String entries in the params map.
     */
    public interface ICollectUserInfoView extends IView{
        void onCollectUserInfoSuccess(String result);
        void onCollectUserInfoFailed(String message);

    }
    public interface ICollectUserInfoModel extends IModel{
        /**
         * The model method name ends in Class, which the view and presenter names for this
         * contract do not.
         */
        void toCollectUserInfoClass(Subscriber<BaseBean<String>> subscriber, Map<String, String> params);
    }
    public interface ICollectUserInfoPresenter extends IPresenter<ICollectUserInfoView>{
        void loadCollectUserInfo(Context ctx, Map<String, String> params, boolean showLoading);
    }

}
