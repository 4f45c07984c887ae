/*
 * Fans each transaction result out to every registered dispatcher on the main thread.
 * onTransactionMessage and onTransactionError run on whatever thread the transaction ends on. Each
 * posts one Runnable that walks the dispatcher list and calls the static dispatch or
 * dispatchError, which pick a callback by transaction type and unpack data with unchecked casts.
 * The type number is the contract: the producer must put into data the payload shape each case
 * expects, or the cast throws on the main thread.
 */
package protocol;

import android.os.Handler;
import android.os.Looper;

import com.netease.analytics.ErrorMessages;
import com.netease.task.TransactionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
 * The listener of every transaction NetworkService starts: turns (transaction type, message or
 * error, transaction id, data) into the typed callback of every registered ResponseDispatcher, on
 * the main thread. Error codes are folded by ErrorCodes; a reply with 12292 also goes to
 * onForceUpdate, a failed login also to onLoginRequired.
 */
public class NotificationHelper implements TransactionListener {
    /**
     * Copy-on-write, so a dispatcher can add or remove itself during a callback without disturbing
     * the loop in progress; each loop walks a snapshot of the list taken when it began.
     */
    private final List<ResponseDispatcher> dispatchers = new CopyOnWriteArrayList<ResponseDispatcher>();

    public void addDispatcher(ResponseDispatcher d) {
        // Null and duplicates, compared with equals, are ignored, so each dispatcher receives each
        // callback once.
        if (d != null && !dispatchers.contains(d)) {
            dispatchers.add(d);
        }
    }

    public void removeDispatcher(ResponseDispatcher d) {
        // Removing a dispatcher that was never added, or null, does nothing.
        dispatchers.remove(d);
    }

    @Override
    public void onTransactionMessage(final int what, final int type, final int tid, final Object data) {
        // A fresh Handler on the main looper is made for each call, so dispatchers never run on
        // the transaction thread. The what argument is unused on success; only type selects the
        // callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Dispatchers are called in registration order, all with the same data object.
                for (ResponseDispatcher d : dispatchers) {
                    // An exception from one dispatcher, or a failed cast, ends this loop, so later
                    // dispatchers miss this result.
                    dispatch(d, type, tid, data);
                }
            }
        });
    }

    @Override
    public void onTransactionError(int what, final int type, final int tid, Object data) {
        // For errors, what holds the raw code; folding it first means dispatchers and the checks
        // below see app codes. Example: -61409 arrives as 8193.
        final int code = ErrorCodes.normalize(what);
        // A non-empty String in data is taken as the reply's message; otherwise, including null,
        // empty text or a non-String object, the message comes from ErrorMessages for the folded
        // code.
        final String message = data instanceof String && ((String) data).length() > 0 ? (String) data
                : ErrorMessages.getErrorMessage(code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (ResponseDispatcher d : dispatchers) {
                    // The type-specific error callback runs first and the two extra notices
                    // follow, per dispatcher, so one dispatcher can get up to three calls for one
                    // failure.
                    dispatchError(d, type, tid, code, message);
                    // normalize leaves the positive code 12292 unchanged, so any transaction type
                    // reporting it triggers onForceUpdate.
                    if (code == 12292) {
                        d.onForceUpdate(tid, code, message);
                    }
                    // Only type 258 triggers onLoginRequired; the other login types 260, 261 and
                    // 263 get onLoginError alone.
                    if (type == 258) {
                        d.onLoginRequired(tid, code, message);
                    }
                }
            }
        });
    }

    /**
     * The generic casts are unchecked: list element types are not verified here, so a wrong
     * element type fails later, where an item is read.
     */
    @SuppressWarnings("unchecked")
    static void dispatch(ResponseDispatcher d, int type, int tid, Object data) {
        // Scratch variable for the cases whose payload is an Object[] with fixed positions.
        Object[] a;
        switch (type) {
        case 1:
            // Type 1 forwards data with no cast, so any object can travel as loop-back data.
            d.onLoopBack(tid, data);
            break;
        case 2:
            // Types 2, 5, 6 and 11 all deliver List<Subject>, each to its own callback.
            d.onGetSubjectList(tid, (List<Subject>) data);
            break;
        case 3:
            // Search results arrive as List<Object>, so the element types are left to the
            // receiver.
            d.onSearchLoaded(tid, (List<Object>) data);
            break;
        case 4:
            d.onNewestSources(tid, (List<Source>) data);
            break;
        case 5:
            d.onHotSubjects(tid, (List<Subject>) data);
            break;
        case 6:
            d.onRecommendSubjects(tid, (List<Subject>) data);
            break;
        case 7:
            d.onGetSubject(tid, (Subject) data);
            break;
        case 8:
            d.onSourceLoaded(tid, (Source) data);
            break;
        case 9:
            // Subscribe success carries an int[]; unsubscribe carries a boxed Integer.
            d.onSubscribeSuccess(tid, (int[]) data);
            break;
        case 10:
            // Unboxing means a null payload here throws NullPointerException.
            d.onUnsubscribeSuccess(tid, ((Integer) data).intValue());
            break;
        case 11:
            d.onSubscribeList(tid, (List<Subject>) data);
            break;
        case 12:
            // The user lists for types 12, 15, 16, 24, 45 and 46 all come as List<User>.
            d.onPopularUserList(tid, (List<User>) data);
            break;
        case 13:
            d.onTopicsLoaded(tid, (List<TopicVO>) data);
            break;
        case 14:
            d.onUserInfo(tid, (User) data);
            break;
        case 15:
            d.onFansList(tid, (List<User>) data);
            break;
        case 16:
            d.onFollowList(tid, (List<User>) data);
            break;
        case 17:
            // Follow and unfollow results come as a String payload.
            d.onFollowSuccess(tid, (String) data);
            break;
        case 18:
            d.onUnfollowSuccess(tid, (String) data);
            break;
        case 19:
            // Layout: a[0] is a Boolean and a[1] an Integer. Example: {true, 3} calls
            // onGetSubjectPage(tid, true, 3).
            a = (Object[]) data;
            d.onGetSubjectPage(tid, ((Boolean) a[0]).booleanValue(), ((Integer) a[1]).intValue());
            break;
        case 20:
            // No payload; data is ignored.
            d.onUpdateSuccess(tid);
            break;
        case 21:
            // Types 21 and 25 hand the whole Object[] on, leaving the unpacking to the dispatcher.
            d.onDataLoaded(tid, (Object[]) data);
            break;
        case 22:
            d.onListLoaded(tid, (List<UserDynamic>) data);
            break;
        case 23:
            d.onUserAdvice(tid, (List<UserAdvice>) data);
            break;
        case 24:
            d.onGuessYouLikeList(tid, (List<User>) data);
            break;
        case 25:
            d.onTopicLoaded(tid, (Object[]) data);
            break;
        case 26:
            // Types 26 and 27 unbox a Boolean, so null data throws here.
            d.onStatusDone(tid, ((Boolean) data).booleanValue());
            break;
        case 27:
            d.onToggleDone(tid, ((Boolean) data).booleanValue());
            break;
        case 28:
            // Layout: a[0] and a[1] are ArrayList<ToolVO>, and a[2] is an Integer.
            a = (Object[]) data;
            d.onToolListResult(tid, (ArrayList<ToolVO>) a[0], (ArrayList<ToolVO>) a[1], ((Integer) a[2]).intValue());
            break;
        case 29:
            // Types 29, 30, 33, 35, 47, 65536, 65545 and 65559 share the layout a[0] Boolean, a[1]
            // Long. An Integer in a[1] throws ClassCastException, because Long is required.
            a = (Object[]) data;
            d.onCountResult(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        case 30:
            a = (Object[]) data;
            d.onListResult(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        case 31:
            // Many cases from here on pass data as plain Object, leaving its shape to the
            // dispatcher.
            d.onInfoListResult(tid, data);
            break;
        case 32:
            d.onReserveLiveSuccess(tid, data);
            break;
        case 33:
            a = (Object[]) data;
            d.onMoreResult(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        case 34:
            d.onCompleted(tid, data);
            break;
        case 35:
            a = (Object[]) data;
            d.onPraiseList(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        // Types 36, 49 and 51 have no case, so they fall to default and are dropped.
        case 37:
            a = (Object[]) data;
            // The order differs from the Boolean/Long cases: here a[0] is an Integer and a[1] a
            // Boolean.
            d.onSearchSuccess(tid, ((Integer) a[0]).intValue(), ((Boolean) a[1]).booleanValue());
            break;
        case 38:
            a = (Object[]) data;
            // Same start as type 37, plus a[2], the List<User> of results.
            d.onSearchUser(tid, ((Integer) a[0]).intValue(), ((Boolean) a[1]).booleanValue(), (List<User>) a[2]);
            break;
        case 39:
            d.onLoadLists(tid, (List<PrivateList>) data);
            break;
        case 40:
            d.onGetLetters(tid, (List<LetterVO>) data);
            break;
        case 41:
            d.onSendLetterSuccess(tid, (LetterVO) data);
            break;
        case 42:
            d.onLinkUrl(tid, (String) data);
            break;
        case 43:
            d.onBannerLoaded(tid, (BannerVO) data);
            break;
        case 44:
            d.onBannersLoaded(tid, (List<BannerVO>) data);
            break;
        case 45:
            d.onAuthenticatedUserList(tid, (List<User>) data);
            break;
        case 46:
            d.onRecommendFriendList(tid, (List<User>) data);
            break;
        case 47:
            a = (Object[]) data;
            d.onCommentList(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        case 48:
            d.onDetailLoaded(tid, (ToolDetailVO) data);
            break;
        case 50:
            d.onHomeData(tid, (X2HomeData) data);
            break;
        case 52:
            // Types 52 to 55 are cast to ArrayList, not List, so a payload that is some other List
            // implementation throws ClassCastException.
            d.onGetToolSections(tid, (ArrayList<ToolSectionVO>) data);
            break;
        case 53:
            d.onInfoListLoaded(tid, (ArrayList<AppInfo>) data);
            break;
        case 54:
            d.onTipsLoaded(tid, (ArrayList<String>) data);
            break;
        case 55:
            d.onGetActionVOListSuccess(tid, (ArrayList<ActionVO>) data);
            break;
        case 56:
            // Setting and cancelling a remind carry no payload.
            d.onSetRemindSuccess(tid);
            break;
        case 57:
            d.onCancelRemindSuccess(tid);
            break;
        case 58:
            // Types 58 to 74 pass data through as plain Object.
            d.onGetGuessGameListSuccess(tid, data);
            break;
        case 59:
            d.onPlaceGuessSuccess(tid, data);
            break;
        case 60:
            d.onBetSuccess(tid, data);
            break;
        case 61:
            d.onGetMyGuess(tid, data);
            break;
        case 62:
            d.onGetGuessResultSuccess(tid, data);
            break;
        case 63:
            d.onGetGuessTopSuccess(tid, data);
            break;
        case 64:
            d.onGetGuessPointsSuccess(tid, data);
            break;
        case 65:
            d.onGetBetDetail(tid, data);
            break;
        case 66:
            d.onGetGuessBannerSuccess(tid, data);
            break;
        case 67:
            d.onGetGuessGivePointsSuccess(tid, data);
            break;
        case 68:
            d.onGetGuessUserTopSuccess(tid, data);
            break;
        case 69:
            d.onGetUserBetRecordSuccess(tid, data);
            break;
        case 70:
            d.onMainResult(tid, data);
            break;
        case 71:
            d.onInfoResult(tid, data);
            break;
        case 72:
            d.onPrizeList(tid, data);
            break;
        case 73:
            d.onLotteryAddressSubmitted(tid, data);
            break;
        case 74:
            d.onAddressResult(tid, data);
            break;
        case 257:
            // Type 257 has no payload; data is ignored.
            d.onGetIdKey(tid);
            break;
        case 258:
        case 260:
        case 261:
        case 263:
            // Four login types share onLogin, each delivering a User; their failures likewise
            // share onLoginError.
            d.onLogin(tid, (User) data);
            break;
        case 259:
            // Type 259 lies among the login-range numbers but goes to a guessing callback.
            d.onGetGuessingListSuccess(tid, data);
            break;
        case 262:
            d.onSendVerifyCodeSuccess(tid, (String) data);
            break;
        case 264:
            d.onResetPasswordSuccess(tid);
            break;
        case 266:
        case 274:
            // Types 266 and 274 both map to onUpdate with no payload, and neither has an error
            // case below.
            d.onUpdate(tid);
            break;
        case 267:
            d.onPostLogSuccess(tid, (String) data);
            break;
        case 268:
            d.onFeedbackSuccess(tid);
            break;
        case 269:
        case 270:
            // Types 269 and 270 both deliver APPSetting, and neither has an error case below.
            d.onSettings(tid, (APPSetting) data);
            break;
        case 271:
            d.onRecommApps(tid, (List<RecommAppInfo>) data);
            break;
        case 272:
            d.onCheckVersion(tid, (CheckVersionInfo) data);
            break;
        case 273:
            d.onUserMatch(tid, (List<UsernameVO>) data);
            break;
        case 275:
            d.onCheckVerifyCodeSuccess(tid, data);
            break;
        case 65536:
            // The first type of this range uses the shared Boolean/Long layout.
            a = (Object[]) data;
            d.onListLoaded(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        case 65537:
            // Types 65537 to 65556 mostly pass data as plain Object; 65549 and 65557 have no case
            // and are dropped.
            d.onFriendList(tid, data);
            break;
        case 65538:
            d.onSourceList(tid, data);
            break;
        case 65539:
            d.onHotTopicList(tid, data);
            break;
        case 65540:
            d.onSubjectList(tid, data);
            break;
        case 65541:
            d.onUploadSuccess(tid, data);
            break;
        case 65542:
            d.onInfoAdded(tid, data);
            break;
        case 65543:
            d.onCountUpdate(tid, data);
            break;
        case 65544:
            d.onInfoBundle(tid, data);
            break;
        case 65545:
            a = (Object[]) data;
            d.onInfoList(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        case 65546:
            d.onGetInfoDetail(tid, data);
            break;
        case 65547:
            d.onGetList(tid, data);
            break;
        case 65548:
            d.onPraise(tid, data);
            break;
        case 65550:
            d.onRequestSuccess(tid, data);
            break;
        case 65551:
            d.onCommentAdded(tid, data);
            break;
        case 65552:
            d.onInfoPublished(tid, data);
            break;
        case 65553:
            d.onInfoDeleted(tid, data);
            break;
        case 65554:
            d.onCommentDeleted(tid, data);
            break;
        case 65555:
            d.onRecommendLoaded(tid, data);
            break;
        case 65556:
            d.onPathTarget(tid, data);
            break;
        case 65558:
            // The unread flag is a bare Boolean, unboxed here.
            d.onUnreadUpdate(tid, ((Boolean) data).booleanValue());
            break;
        case 65559:
            a = (Object[]) data;
            d.onLiveList(tid, ((Boolean) a[0]).booleanValue(), ((Long) a[1]).longValue());
            break;
        // Unknown types are dropped silently, so a new type needs a case here and, for its
        // failures, one in dispatchError.
        default:
            break;
        }
    }

    /**
     * Uses the same type numbers as dispatch, but every callback takes the folded code and the
     * resolved message, so no casts are needed.
     */
    static void dispatchError(ResponseDispatcher d, int type, int tid, int code, String message) {
        // Types not listed here, such as 1, 8, 42, 43, 266, 269, 270, 273, 274, 65543 and 65558,
        // get no type-specific error callback; onTransactionError can still send the force-update
        // and login notices.
        switch (type) {
        case 2:
            d.onGetSubjectListError(tid, code, message);
            break;
        case 3:
            d.onSearchFailed(tid, code, message);
            break;
        case 4:
            d.onNewestSourcesError(tid, code, message);
            break;
        case 5:
            d.onHotSubjectsError(tid, code, message);
            break;
        case 6:
            d.onRecommendSubjectsError(tid, code, message);
            break;
        case 7:
            d.onGetSubjectError(tid, code, message);
            break;
        case 9:
            d.onSubscribeError(tid, code, message);
            break;
        case 10:
            d.onUnsubscribeError(tid, code, message);
            break;
        case 11:
            d.onSubscribeListError(tid, code, message);
            break;
        case 12:
            d.onPopularUserListError(tid, code, message);
            break;
        case 13:
            d.onTopicRequestFailed(tid, code, message);
            break;
        case 14:
            d.onUserInfoError(tid, code, message);
            break;
        case 15:
            d.onFansListError(tid, code, message);
            break;
        case 16:
            d.onFollowListError(tid, code, message);
            break;
        case 17:
            d.onFollowError(tid, code, message);
            break;
        case 18:
            d.onUnfollowError(tid, code, message);
            break;
        case 19:
            d.onGetSubjectPageError(tid, code, message);
            break;
        case 20:
            d.onUpdateError(tid, code, message);
            break;
        case 21:
            // The failure of type 21 goes to the generic onError.
            d.onError(tid, code, message);
            break;
        case 22:
            d.onLoadMoreError(tid, code, message);
            break;
        case 23:
            d.onUserAdviceError(tid, code, message);
            break;
        case 24:
            d.onGuessYouLikeListError(tid, code, message);
            break;
        case 25:
            d.onTopicFailed(tid, code, message);
            break;
        case 26:
            d.onFirstPageFailed(tid, code, message);
            break;
        case 27:
            d.onRefreshFailed(tid, code, message);
            break;
        case 28:
            d.onToolListError(tid, code, message);
            break;
        case 29:
            d.onCommentFailed(tid, code, message);
            break;
        case 30:
            d.onLastIdFailed(tid, code, message);
            break;
        case 31:
            d.onGetInfoError(tid, code, message);
            break;
        case 32:
            d.onReserveLiveError(tid, code, message);
            break;
        case 33:
            d.onNextPageFailed(tid, code, message);
            break;
        case 34:
            d.onFailed(tid, code, message);
            break;
        case 35:
            d.onPraiseListError(tid, code, message);
            break;
        case 37:
            d.onSearchError(tid, code, message);
            break;
        case 38:
            d.onSearchUserError(tid, code, message);
            break;
        case 39:
            d.onLoadError(tid, code, message);
            break;
        case 40:
            d.onGetLettersError(tid, code, message);
            break;
        case 41:
            d.onSendLetterError(tid, code, message);
            break;
        case 44:
            // Only type 44 reports a banner failure; the single-banner type 43 has no error case.
            d.onBannerRequestFailed(tid, code, message);
            break;
        case 45:
            d.onAuthenticatedUserListError(tid, code, message);
            break;
        case 46:
            d.onRecommendFriendListError(tid, code, message);
            break;
        case 47:
            d.onCommentListError(tid, code, message);
            break;
        case 48:
            d.onDetailError(tid, code, message);
            break;
        case 50:
            d.onHomeDataError(tid, code, message);
            break;
        case 52:
            d.onGetToolSectionsError(tid, code, message);
            break;
        case 53:
            d.onInfoListFailed(tid, code, message);
            break;
        case 54:
            d.onTipsError(tid, code, message);
            break;
        case 55:
            d.onGetActionVOListError(tid, code, message);
            break;
        case 56:
            d.onSetRemindError(tid, code, message);
            break;
        case 57:
            d.onCancelRemindError(tid, code, message);
            break;
        case 58:
            d.onGetGuessGameListError(tid, code, message);
            break;
        case 59:
            d.onPlaceGuessError(tid, code, message);
            break;
        case 60:
            d.onBetError(tid, code, message);
            break;
        case 61:
            d.onGetMyGuessError(tid, code, message);
            break;
        case 62:
            d.onGetGuessResultError(tid, code, message);
            break;
        case 63:
            d.onGetGuessTopError(tid, code, message);
            break;
        case 64:
            d.onGetGuessPointsError(tid, code, message);
            break;
        case 65:
            d.onGetBetDetailError(tid, code, message);
            break;
        case 66:
            d.onGetGuessBannerError(tid, code, message);
            break;
        case 67:
            d.onGetGuessGivePointsError(tid, code, message);
            break;
        case 68:
            d.onGetGuessUserTopError(tid, code, message);
            break;
        case 69:
            d.onGetUserBetRecordError(tid, code, message);
            break;
        case 70:
            d.onMainResultError(tid, code, message);
            break;
        case 71:
            d.onInfoError(tid, code, message);
            break;
        case 72:
            d.onPrizeListError(tid, code, message);
            break;
        case 73:
            d.onLotteryAddressSubmitError(tid, code, message);
            break;
        case 74:
            d.onAddressError(tid, code, message);
            break;
        case 257:
            d.onGetIdKeyError(tid, code, message);
            break;
        case 258:
        case 260:
        case 261:
        case 263:
            // Same grouping as onLogin: all four login types share one error callback.
            d.onLoginError(tid, code, message);
            break;
        case 259:
            d.onGetGuessingListError(tid, code, message);
            break;
        case 262:
            d.onSendVerifyCodeError(tid, code, message);
            break;
        case 264:
            d.onResetPasswordError(tid, code, message);
            break;
        case 267:
            d.onPostLogError(tid, code, message);
            break;
        case 268:
            d.onFeedbackError(tid, code, message);
            break;
        case 271:
            d.onRecommAppsError(tid, code, message);
            break;
        case 272:
            d.onCheckVersionError(tid, code, message);
            break;
        case 275:
            d.onCheckVerifyCodeError(tid, code, message);
            break;
        case 65536:
            d.onListLoadError(tid, code, message);
            break;
        case 65537:
            d.onFriendListError(tid, code, message);
            break;
        case 65538:
            d.onSourceListError(tid, code, message);
            break;
        case 65539:
            d.onHotTopicListError(tid, code, message);
            break;
        case 65540:
            d.onSubjectListError(tid, code, message);
            break;
        case 65541:
            d.onUploadError(tid, code, message);
            break;
        case 65542:
            // Type 65542 reports success through onInfoAdded and failure through onDiscussError.
            d.onDiscussError(tid, code, message);
            break;
        case 65544:
            d.onInfoBundleError(tid, code, message);
            break;
        case 65545:
            d.onInfoListError(tid, code, message);
            break;
        case 65546:
            d.onInfoDetailError(tid, code, message);
            break;
        case 65547:
            d.onGetListError(tid, code, message);
            break;
        case 65548:
            d.onPraiseError(tid, code, message);
            break;
        case 65550:
            d.onRequestError(tid, code, message);
            break;
        case 65551:
            d.onCommentError(tid, code, message);
            break;
        case 65552:
            // Type 65552 reports success as onInfoPublished and failure as onForwardError.
            d.onForwardError(tid, code, message);
            break;
        case 65553:
            // Types 65553 and 65554 both report through onDeleteError, so the callback alone does
            // not tell info deletion from comment deletion.
            d.onDeleteError(tid, code, message);
            break;
        case 65554:
            d.onDeleteError(tid, code, message);
            break;
        case 65555:
            // Failures of type 65555 go to onConfigResult, not to a method named as an error.
            d.onConfigResult(tid, code, message);
            break;
        case 65556:
            d.onPathTargetError(tid, code, message);
            break;
        case 65559:
            d.onLiveListError(tid, code, message);
            break;
        default:
            // As in dispatch, unlisted types are ignored.
            break;
        }
    }
}
