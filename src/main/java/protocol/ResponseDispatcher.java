/*
 * Declares one empty callback per kind of reply, so a listener subclass overrides only the replies
 * it handles and inherits a do-nothing default for the rest. Most requests map to a pair of
 * methods. One is a success method that takes the tid and typed data. The other is an error method
 * that takes the tid, a numeric code and a message. The class keeps no state, and every method
 * returns at once, so an un-overridden reply is dropped without any sign. When one listener sends
 * several requests, comparing the tid with the ids it stored is the only way to match a reply to
 * its request.
 */
package protocol;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.APPSetting;
import protocol.meta.ActionVO;
import protocol.meta.AppInfo;
import protocol.meta.BannerVO;
import protocol.meta.CheckVersionInfo;
import protocol.meta.LetterVO;
import protocol.meta.PrivateList;
import protocol.meta.RecommAppInfo;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.ToolDetailVO;
import protocol.meta.ToolSectionVO;
import protocol.meta.ToolVO;
import protocol.meta.TopicVO;
import protocol.meta.User;
import protocol.meta.UserAdvice;
import protocol.meta.UserDynamic;
import protocol.meta.UsernameVO;
import protocol.meta.X2HomeData;

/**
 * Receives the replies of NetworkService on the main thread. Register with
 * NetworkService.addListener and override the callbacks of the requests you send; every callback
 * gets the transaction id the request method returned first. Errors carry the app's error code and
 * a text to show (the server's reason, or ErrorMessages' text). NotificationHelper says which
 * callback answers which request.
 */
public class ResponseDispatcher {

    /**
     * The data is typed Object, so an override must cast it. The compiler does not check that
     * cast, and a wrong target type fails at run time with ClassCastException.
     */
    public void onLoopBack(int tid, Object data) {
    }

    /**
     * This is the success half of a pair with onGetSubjectListError. Overriding only one of the
     * two leaves the other outcome ignored, because both defaults do nothing.
     */
    public void onGetSubjectList(int tid, List<Subject> data) {
    }

    public void onGetSubjectListError(int tid, int code, String message) {
    }

    /**
     * The list is typed List<Object>, so its elements can be of any type, and each one needs an
     * instanceof check before it is cast.
     */
    public void onSearchLoaded(int tid, List<Object> data) {
    }

    public void onSearchFailed(int tid, int code, String message) {
    }

    public void onNewestSources(int tid, List<Source> data) {
    }

    public void onNewestSourcesError(int tid, int code, String message) {
    }

    public void onHotSubjects(int tid, List<Subject> data) {
    }

    public void onHotSubjectsError(int tid, int code, String message) {
    }

    public void onRecommendSubjects(int tid, List<Subject> data) {
    }

    public void onRecommendSubjectsError(int tid, int code, String message) {
    }

    public void onGetSubject(int tid, Subject data) {
    }

    public void onGetSubjectError(int tid, int code, String message) {
    }

    /**
     * No error method is declared right after this one. Only the Source object arrives.
     */
    public void onSourceLoaded(int tid, Source data) {
    }

    /**
     * The data is an int array whose length and non-null state the signature does not fix, so an
     * override checks both before indexing.
     */
    public void onSubscribeSuccess(int tid, int[] data) {
    }

    public void onSubscribeError(int tid, int code, String message) {
    }

    /**
     * Unlike onSubscribeSuccess, this method gets a single int rather than an array.
     */
    public void onUnsubscribeSuccess(int tid, int data) {
    }

    public void onUnsubscribeError(int tid, int code, String message) {
    }

    public void onSubscribeList(int tid, List<Subject> data) {
    }

    public void onSubscribeListError(int tid, int code, String message) {
    }

    public void onPopularUserList(int tid, List<User> data) {
    }

    public void onPopularUserListError(int tid, int code, String message) {
    }

    public void onTopicsLoaded(int tid, List<TopicVO> data) {
    }

    public void onTopicRequestFailed(int tid, int code, String message) {
    }

    public void onUserInfo(int tid, User data) {
    }

    public void onUserInfoError(int tid, int code, String message) {
    }

    public void onFansList(int tid, List<User> data) {
    }

    public void onFansListError(int tid, int code, String message) {
    }

    public void onFollowList(int tid, List<User> data) {
    }

    public void onFollowListError(int tid, int code, String message) {
    }

    public void onFollowSuccess(int tid, String data) {
    }

    public void onFollowError(int tid, int code, String message) {
    }

    public void onUnfollowSuccess(int tid, String data) {
    }

    public void onUnfollowError(int tid, int code, String message) {
    }

    /**
     * It takes a boolean and an int instead of one data object. The parameter names say nothing of
     * their roles, so only their positions tell them apart.
     */
    public void onGetSubjectPage(int tid, boolean data0, int data1) {
    }

    public void onGetSubjectPageError(int tid, int code, String message) {
    }

    /**
     * The success case carries only the tid, so an override can use nothing but the tid to know
     * which update finished.
     */
    public void onUpdateSuccess(int tid) {
    }

    public void onUpdateError(int tid, int code, String message) {
    }

    /**
     * An Object[] payload fixes neither its length nor its element types, so an override checks
     * both before casting any element.
     */
    public void onDataLoaded(int tid, Object[] data) {
    }

    /**
     * The name is generic, so when several requests share it, only the tid tells which one failed.
     */
    public void onError(int tid, int code, String message) {
    }

    public void onListLoaded(int tid, List<UserDynamic> data) {
    }

    public void onLoadMoreError(int tid, int code, String message) {
    }

    public void onUserAdvice(int tid, List<UserAdvice> data) {
    }

    public void onUserAdviceError(int tid, int code, String message) {
    }

    public void onGuessYouLikeList(int tid, List<User> data) {
    }

    public void onGuessYouLikeListError(int tid, int code, String message) {
    }

    /**
     * Like onDataLoaded, this gets an untyped Object[], so the same length and type checks apply
     * before use.
     */
    public void onTopicLoaded(int tid, Object[] data) {
    }

    public void onTopicFailed(int tid, int code, String message) {
    }

    /**
     * These two callbacks each get a single boolean. Their error partners are onFirstPageFailed
     * and onRefreshFailed, whose names do not share a stem with them.
     */
    public void onStatusDone(int tid, boolean data) {
    }

    public void onFirstPageFailed(int tid, int code, String message) {
    }

    public void onToggleDone(int tid, boolean data) {
    }

    public void onRefreshFailed(int tid, int code, String message) {
    }

    /**
     * Two of the parameters are declared as ArrayList, not List. An override must use ArrayList
     * too, or it overloads instead of overriding.
     */
    public void onToolListResult(int tid, ArrayList<ToolVO> data0, ArrayList<ToolVO> data1, int data2) {
    }

    public void onToolListError(int tid, int code, String message) {
    }

    /**
     * Many callbacks share this boolean-then-long shape: onListResult, onMoreResult, onPraiseList,
     * onCommentList, onInfoList, onLiveList and the second onListLoaded. They differ only by name,
     * so overriding the wrong one still compiles.
     */
    public void onCountResult(int tid, boolean data0, long data1) {
    }

    public void onCommentFailed(int tid, int code, String message) {
    }

    public void onListResult(int tid, boolean data0, long data1) {
    }

    public void onLastIdFailed(int tid, int code, String message) {
    }

    public void onInfoListResult(int tid, Object data) {
    }

    public void onGetInfoError(int tid, int code, String message) {
    }

    public void onReserveLiveSuccess(int tid, Object data) {
    }

    public void onReserveLiveError(int tid, int code, String message) {
    }

    public void onMoreResult(int tid, boolean data0, long data1) {
    }

    public void onNextPageFailed(int tid, int code, String message) {
    }

    public void onCompleted(int tid, Object data) {
    }

    public void onFailed(int tid, int code, String message) {
    }

    public void onPraiseList(int tid, boolean data0, long data1) {
    }

    public void onPraiseListError(int tid, int code, String message) {
    }

    /**
     * The order here is int then boolean, the reverse of the boolean-then-long callbacks.
     * onSearchUser adds a user list as a third value.
     */
    public void onSearchSuccess(int tid, int data0, boolean data1) {
    }

    public void onSearchError(int tid, int code, String message) {
    }

    public void onSearchUser(int tid, int data0, boolean data1, List<User> data2) {
    }

    public void onSearchUserError(int tid, int code, String message) {
    }

    /**
     * Entries arrive as PrivateList. PrivateList.merge2List and topData can fold them into a list
     * the screen already holds.
     */
    public void onLoadLists(int tid, List<PrivateList> data) {
    }

    public void onLoadError(int tid, int code, String message) {
    }

    public void onGetLetters(int tid, List<LetterVO> data) {
    }

    public void onGetLettersError(int tid, int code, String message) {
    }

    /**
     * This gets a single LetterVO, the one sent, rather than a list.
     */
    public void onSendLetterSuccess(int tid, LetterVO data) {
    }

    public void onSendLetterError(int tid, int code, String message) {
    }

    /**
     * Only a String arrives, and no error method is declared beside this one.
     */
    public void onLinkUrl(int tid, String data) {
    }

    /**
     * onBannerLoaded gets one BannerVO and onBannersLoaded gets a list of them.
     * onBannerRequestFailed follows both.
     */
    public void onBannerLoaded(int tid, BannerVO data) {
    }

    public void onBannersLoaded(int tid, List<BannerVO> data) {
    }

    public void onBannerRequestFailed(int tid, int code, String message) {
    }

    public void onAuthenticatedUserList(int tid, List<User> data) {
    }

    public void onAuthenticatedUserListError(int tid, int code, String message) {
    }

    public void onRecommendFriendList(int tid, List<User> data) {
    }

    public void onRecommendFriendListError(int tid, int code, String message) {
    }

    public void onCommentList(int tid, boolean data0, long data1) {
    }

    public void onCommentListError(int tid, int code, String message) {
    }

    public void onDetailLoaded(int tid, ToolDetailVO data) {
    }

    public void onDetailError(int tid, int code, String message) {
    }

    public void onHomeData(int tid, X2HomeData data) {
    }

    public void onHomeDataError(int tid, int code, String message) {
    }

    /**
     * The sections, info list and tips below all arrive as ArrayList. An override must declare
     * that exact type, not List.
     */
    public void onGetToolSections(int tid, ArrayList<ToolSectionVO> data) {
    }

    public void onGetToolSectionsError(int tid, int code, String message) {
    }

    public void onInfoListLoaded(int tid, ArrayList<AppInfo> data) {
    }

    public void onInfoListFailed(int tid, int code, String message) {
    }

    public void onTipsLoaded(int tid, ArrayList<String> data) {
    }

    public void onTipsError(int tid, int code, String message) {
    }

    public void onGetActionVOListSuccess(int tid, ArrayList<ActionVO> data) {
    }

    public void onGetActionVOListError(int tid, int code, String message) {
    }

    /**
     * The success case carries only the tid, as with onCancelRemindSuccess, onResetPasswordSuccess
     * and onFeedbackSuccess.
     */
    public void onSetRemindSuccess(int tid) {
    }

    public void onSetRemindError(int tid, int code, String message) {
    }

    public void onCancelRemindSuccess(int tid) {
    }

    public void onCancelRemindError(int tid, int code, String message) {
    }

    /**
     * Every guessing callback from here to onGetUserBetRecordError passes Object data. Each
     * override needs its own cast to the type the reply holds.
     */
    public void onGetGuessGameListSuccess(int tid, Object data) {
    }

    public void onGetGuessGameListError(int tid, int code, String message) {
    }

    public void onPlaceGuessSuccess(int tid, Object data) {
    }

    public void onPlaceGuessError(int tid, int code, String message) {
    }

    public void onBetSuccess(int tid, Object data) {
    }

    public void onBetError(int tid, int code, String message) {
    }

    public void onGetMyGuess(int tid, Object data) {
    }

    public void onGetMyGuessError(int tid, int code, String message) {
    }

    public void onGetGuessResultSuccess(int tid, Object data) {
    }

    public void onGetGuessResultError(int tid, int code, String message) {
    }

    public void onGetGuessTopSuccess(int tid, Object data) {
    }

    public void onGetGuessTopError(int tid, int code, String message) {
    }

    public void onGetGuessPointsSuccess(int tid, Object data) {
    }

    public void onGetGuessPointsError(int tid, int code, String message) {
    }

    public void onGetBetDetail(int tid, Object data) {
    }

    public void onGetBetDetailError(int tid, int code, String message) {
    }

    public void onGetGuessBannerSuccess(int tid, Object data) {
    }

    public void onGetGuessBannerError(int tid, int code, String message) {
    }

    public void onGetGuessGivePointsSuccess(int tid, Object data) {
    }

    public void onGetGuessGivePointsError(int tid, int code, String message) {
    }

    public void onGetGuessUserTopSuccess(int tid, Object data) {
    }

    public void onGetGuessUserTopError(int tid, int code, String message) {
    }

    public void onGetUserBetRecordSuccess(int tid, Object data) {
    }

    public void onGetUserBetRecordError(int tid, int code, String message) {
    }

    /**
     * These two methods, and the info, prize and address callbacks that follow, also pass Object
     * data that must be cast.
     */
    public void onMainResult(int tid, Object data) {
    }

    public void onMainResultError(int tid, int code, String message) {
    }

    public void onInfoResult(int tid, Object data) {
    }

    public void onInfoError(int tid, int code, String message) {
    }

    public void onPrizeList(int tid, Object data) {
    }

    public void onPrizeListError(int tid, int code, String message) {
    }

    public void onLotteryAddressSubmitted(int tid, Object data) {
    }

    public void onLotteryAddressSubmitError(int tid, int code, String message) {
    }

    public void onAddressResult(int tid, Object data) {
    }

    public void onAddressError(int tid, int code, String message) {
    }

    /**
     * Success carries no data besides the tid.
     */
    public void onGetIdKey(int tid) {
    }

    public void onGetIdKeyError(int tid, int code, String message) {
    }

    /**
     * The User arrives already typed, so unlike the Object-typed replies it needs no cast.
     */
    public void onLogin(int tid, User data) {
    }

    public void onLoginError(int tid, int code, String message) {
    }

    public void onGetGuessingListSuccess(int tid, Object data) {
    }

    public void onGetGuessingListError(int tid, int code, String message) {
    }

    public void onSendVerifyCodeSuccess(int tid, String data) {
    }

    public void onSendVerifyCodeError(int tid, int code, String message) {
    }

    public void onResetPasswordSuccess(int tid) {
    }

    public void onResetPasswordError(int tid, int code, String message) {
    }

    /**
     * This method takes only the tid and has no error method beside it. It is separate from
     * onUpdateSuccess, so overriding one does not cover the other.
     */
    public void onUpdate(int tid) {
    }

    public void onPostLogSuccess(int tid, String data) {
    }

    public void onPostLogError(int tid, int code, String message) {
    }

    public void onFeedbackSuccess(int tid) {
    }

    public void onFeedbackError(int tid, int code, String message) {
    }

    /**
     * APPSetting arrives with no error method declared beside it.
     */
    public void onSettings(int tid, APPSetting data) {
    }

    public void onRecommApps(int tid, List<RecommAppInfo> data) {
    }

    public void onRecommAppsError(int tid, int code, String message) {
    }

    public void onCheckVersion(int tid, CheckVersionInfo data) {
    }

    public void onCheckVersionError(int tid, int code, String message) {
    }

    /**
     * A list of UsernameVO arrives, with no error method declared beside it.
     */
    public void onUserMatch(int tid, List<UsernameVO> data) {
    }

    public void onCheckVerifyCodeSuccess(int tid, Object data) {
    }

    public void onCheckVerifyCodeError(int tid, int code, String message) {
    }

    /**
     * This is the second overload of onListLoaded. Java picks between the two by the argument
     * types, so an override of the List<UserDynamic> version never receives these calls.
     */
    public void onListLoaded(int tid, boolean data0, long data1) {
    }

    public void onListLoadError(int tid, int code, String message) {
    }

    public void onFriendList(int tid, Object data) {
    }

    public void onFriendListError(int tid, int code, String message) {
    }

    public void onSourceList(int tid, Object data) {
    }

    public void onSourceListError(int tid, int code, String message) {
    }

    public void onHotTopicList(int tid, Object data) {
    }

    public void onHotTopicListError(int tid, int code, String message) {
    }

    public void onSubjectList(int tid, Object data) {
    }

    public void onSubjectListError(int tid, int code, String message) {
    }

    public void onUploadSuccess(int tid, Object data) {
    }

    public void onUploadError(int tid, int code, String message) {
    }

    /**
     * onInfoAdded is followed by onDiscussError, and onInfoPublished is later followed by
     * onForwardError. Their stems differ, so both names must be looked up when a screen is wired.
     */
    public void onInfoAdded(int tid, Object data) {
    }

    public void onDiscussError(int tid, int code, String message) {
    }

    /**
     * onCountUpdate has no error method beside it.
     */
    public void onCountUpdate(int tid, Object data) {
    }

    public void onInfoBundle(int tid, Object data) {
    }

    public void onInfoBundleError(int tid, int code, String message) {
    }

    public void onInfoList(int tid, boolean data0, long data1) {
    }

    public void onInfoListError(int tid, int code, String message) {
    }

    public void onGetInfoDetail(int tid, Object data) {
    }

    public void onInfoDetailError(int tid, int code, String message) {
    }

    public void onGetList(int tid, Object data) {
    }

    public void onGetListError(int tid, int code, String message) {
    }

    public void onPraise(int tid, Object data) {
    }

    public void onPraiseError(int tid, int code, String message) {
    }

    public void onRequestSuccess(int tid, Object data) {
    }

    public void onRequestError(int tid, int code, String message) {
    }

    public void onCommentAdded(int tid, Object data) {
    }

    public void onCommentError(int tid, int code, String message) {
    }

    public void onInfoPublished(int tid, Object data) {
    }

    public void onForwardError(int tid, int code, String message) {
    }

    public void onInfoDeleted(int tid, Object data) {
    }

    public void onDeleteError(int tid, int code, String message) {
    }

    /**
     * onCommentDeleted and onRecommendLoaded are declared without an error method after them.
     */
    public void onCommentDeleted(int tid, Object data) {
    }

    public void onRecommendLoaded(int tid, Object data) {
    }

    /**
     * This is named as a result but shaped like an error callback, with a code and a message.
     * onForceUpdate and onLoginRequired below share that shape.
     */
    public void onConfigResult(int tid, int code, String message) {
    }

    public void onPathTarget(int tid, Object data) {
    }

    public void onPathTargetError(int tid, int code, String message) {
    }

    /**
     * A single boolean arrives, with no error method beside it.
     */
    public void onUnreadUpdate(int tid, boolean data) {
    }

    public void onLiveList(int tid, boolean data0, long data1) {
    }

    public void onLiveListError(int tid, int code, String message) {
    }

    /**
     * Left un-overridden, this and onLoginRequired do nothing, so a listener that must react to
     * them has to override them.
     */
    public void onForceUpdate(int tid, int code, String message) {
    }

    public void onLoginRequired(int tid, int code, String message) {
    }
}
