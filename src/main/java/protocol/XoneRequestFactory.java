/*
 * Builds the HTTP requests that the app sends to its backend. A single shared instance holds the
 * base URL (test or official, chosen by `AppConfig.useTestEnv` and rewritable through `at`), plus
 * the `initId` and `encryptKey` pair used by the login and registration calls; a static session
 * key sits beside it. Each `create` method joins a base URL with a fixed path, picks GET or POST,
 * and adds query parameters, a URL-encoded form body or a multipart body. Most optional parameters
 * are left out when a number is zero or less, or a string is empty. Several methods return null,
 * or a request with no body, when their input is empty or a file cannot be prepared, so callers
 * must check what they get back.
 */
package protocol;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.BaseApplication;
import app.util.AppEnvironment;

import com.netease.xone.guess.share.AppUtils;

import com.netease.analytics.AppConfig;
import com.netease.http.Entities.FilePart;
import com.netease.http.Entities.MultipartEntity;
import com.netease.http.Entities.Part;
import com.netease.http.Entities.StringPart;
import com.netease.http.THttpMethod;
import com.netease.http.THttpRequest;
import com.netease.log.NTLog;
import com.netease.util.EnctryUtil;
import com.netease.util.PlatformUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

import protocol.meta.APPSetting;
import protocol.meta.BindingAccountVO;
import protocol.meta.LotteryAddressVO;
import protocol.meta.User;
import protocol.request.DiscussMedia;
import protocol.request.UsernameEntry;

/**
 * 创建正式包或test包的请求
 * 正式包和test包只需要设置useTestEnv即可
 */
public class XoneRequestFactory {

    /**
     * Created lazily by `getInstance` and shared from then on. The constructor is package-private,
     * so code outside this package can only reach the factory through `getInstance`.
     */
    private static XoneRequestFactory instance;

    private static final String idKeyGetPath = "login/id_key_get.json";
    private static final String loginPath = "login/login.json";
    private static final String phoneNumberCheckPath = "login/phonenumber_check.json";
    private static final String ursRegisterPath = "login/urs_register.json";

    private static final String thirdRegisterPath = "login/third_register.json";

    private static final String mobileCodePath = "login/getMobileCode.json";
    private static final String mobilePasswordCodePath = "login/getMobilePasswordCode.json";
    private static final String mobileRegisterPath = "login/mobile_register.json";
    private static final String updateMobilePasswordPath = "login/updateMobilePassword.json";
    private static final String switchLogoutPath = "login/switch_logout.json";
    private static final String validateCodePath = "login/validateCode.json";

    private static final String bindingInfoPath = "set/get_bindingInfo.json";
    private static final String uploadBindingAccountPath = "set/uploadBindingAccount.json";
    private static final String appGetPath = "set/app_get.json";
    private static final String appSetPath = "set/app_set.json";
    private static final String unliveResPath = "res/unlive.json";
    private static final String listSubjectPath = "source/listSubject.json";
    private static final String squareInfoListPath = "square/info_list.json";
    private static final String squarePersonListPath = "square/person_list.json";
    private static final String squareSourceListPath = "square/source_list.json";
    private static final String sourceSearchPath = "source/search.json";
    private static final String latestSourceListPath = "source/getLatestSourceList.json";
    private static final String hotestSubjectListPath = "source/getHotestSubjectList.json";
    private static final String recommendSubjectListPath = "source/getRecommendSubjectList.json";
    private static final String subjectDetailPath = "source/getSubjectDetail.json";
    private static final String sourceDetailPath = "source/getSourceDetail.json";
    private static final String subscribePath = "source/subscribe.json";
    private static final String unsubscribePath = "source/unsubscribe.json";
    private static final String sourceInfoListPath = "source/getSourceInfoList.json";
    private static final String subscribeListPath = "user/getSubscribeList.json";
    private static final String friendPopListPath = "square/friend_pop_list.json";
    private static final String friendGuessListPath = "square/friend_guess_list.json";
    private static final String discussListPath = "square/discuss_list.json";
    private static final String guessListPath = "square/guess_list.json";
    private static final String topicListPath = "square/topic_list.json";
    private static final String userDetailPath = "user/getUserDetail.json";
    private static final String fansListPath = "user/getFansList.json";
    private static final String followListPath = "user/getFollowList.json";
    private static final String followPath = "user/follow.json";
    private static final String cancelFollowPath = "user/cancelFollow.json";
    private static final String updateUserPath = "user/updateUser.json";
    /**
     * Only `createAppJsonRequest` reads this; it first passes it through `at`, then swaps the
     * package segment of the path for the running app's package name.
     */
    private static final String appJsonUrl = "http://app.tools.example/dma/android/phone/com.netease.xone/app.json";
    /**
     * Posted to with a plain `THttpRequest` by `createLogUploadRequest`, so it gets none of the
     * `XoneHttpRequest` handling the API paths get.
     */
    private static final String feedbackUploadUrl = "http://feedback.example/ft/file.fb?op=up";
    /**
     * Used by `createFeedbackCommentRequest`, which sets its own Content-Type and User-Agent
     * headers because it builds a plain `THttpRequest`.
     */
    private static final String feedbackCommentUrl = "http://feedback.example/ft/commentInner.fb?";


    private static final String appInfoPath = "app/getAppInfo.json";
    private static final String checkXoneUserPath = "set/check_xoneuser.json";
    private static final String headRecommendPath = "info/getHeadRecommend.json";
    private static final String userInputTipPath = "info/getUserInputTipList.json";
    private static final String sourceInputTipPath = "info/getSourceInputTipList.json";
    private static final String topicInputTipPath = "info/getTopicInputTipList.json";
    private static final String subjectInputTipPath = "info/getSubjectInputTipList.json";
    private static final String infoUploadPath = "info/upload.json";
    private static final String postDiscussPath = "info/postDiscuss.json";
    private static final String infoIdsPath = "info/getInfoIds.json";
    private static final String infoListPath = "info/getInfoList.json";
    private static final String infoDetailPath = "info/getInfoDetail.json";
    private static final String infoDetailShortUrlPath = "info/getInfoDetailShortUrl.json";
    private static final String infoCfpPath = "info/getInfoCfp.json";
    private static final String commentInfoPath = "info/commentInfo.json";
    private static final String forwardInfoPath = "info/forwardInfo.json";
    private static final String unreadInfoCountPath = "info/getUnReadInfoCount.json";
    private static final String praiseInfoPath = "info/praiseInfo.json";
    private static final String feedbackPath = "info/feedback.json";
    private static final String reportPath = "info/report.json";
    private static final String joinPath = "info/join.json";

    private static final String atPath = "mention/at.json";

    private static final String liveResPath = "res/live.json";

    /**
     * Base for the hero info, hero database and dream-team requests. Unlike `baseUrl`, it never
     * switches with `useTestEnv`, although those methods still pass it through `at`.
     */
    public final static String zsBaseUrl = "http://tools.example/";
    public final static String officialBaseUrl = "http://api.example/";
    public final static String testBaseUrl = "http://test.api.example/";
    public static String productCode23001 = "23001";
    public static String productCode23002 = "23002";
    public static String productCode29005 = "29005";
    public static String productCode32003 = "32003";
    public static String productCode29003 = "29003";
    private static final int defaultTimeout = 10 * 1000;
    private static final int longTimeout = 11 * 60 * 1000;
    /**
     * Sent as the "product" parameter by `createIdKeyGetRequest`. It is public and not final, so a
     * change must be made before that request is built.
     */
    public static String productName = "xone";
    public static String appVersionName = "1.1.0";

    private static final String tagInfoListPath = "tag/taginfolist.json";
    private static final String toolSectionPath = "tool/getToolSection.json";
    private static final String subSectionsPath = "tool/getSubSections.json";
    private static final String infoListByToolSectionPath = "tool/getInfoListByToolSection.json";


    private static final String squareInputTipsPath = "square/getInputTips.json";

    private static final String gameListPath = "guessing/getGameList.json";
    private static final String guessingListPath = "guessing/getGuessingList.json";
    private static final String bettingPath = "guessing/betting.json";
    private static final String myGuessPath = "guessing/myGuess.json";
    private static final String oddsPath = "guessing/getOdds.json";
    private static final String guessingTopPath = "guessing/getTop.json";
    private static final String pointsPath = "guessing/getPoints.json";
    private static final String betDetailPath = "guessing/getBetDetail.json";
    private static final String guessingBannerPath = "guessing/getBanner.json";
    private static final String givePointsPath = "guessing/givePoints.json";
    private static final String userTopPath = "guessing/getUserTop.json";
    private static final String userBetRecordPath = "guessing/getUserBetRecordByGuessIds.json";
    private static final String placeGuessPath = "guessing/placeGuess.json";

    private static final String calendarListInfoPath = "tool/getCalendarListInfo.json";

    private static final String actionRemindPath = "tool/actionremind.json";

    private static final String cancelActionRemindPath = "tool/cancelactionremind.json";


    private static final String gameByUpdateTimePath = "mobileGame/getGameByUpdateTime.json";

    private static final String deleteDiscussPath = "user/deleteDiscuss.json";
    private static final String deleteCommentPath = "user/deleteComment.json";

    private static final String friendDynamicListPath = "message/friend_dynamic_list.json";

    private static final String dynamicIdsPath = "message/dynamic_ids.json";

    private static final String adviceListPath = "message/advice_list.json";

    private static final String subjectDiscussListPath = "source/getSubjectDiscussList.json";

    private static final String topicInfoListPath = "square/topic_info_list.json";

    private static final String commentDiscussListPath = "message/comment_discuss_list.json";

    private static final String atDiscussListPath = "message/at_discuss_list.json";

    private static final String praisedListPath = "message/praised_list.json";

    private static final String userDiscussListPath = "user/getDiscussList.json";

    private static final String userPraiseListPath = "user/getPraiseList.json";

    private static final String userCommentListPath = "user/getCommentList.json";

    private static final String userLiveListPath = "user/liveList.json";

    private static final String unreadCountPath = "message/unread_count.json";

    private static final String privateListPath = "message/private_list.json";

    private static final String peerPrivateListPath = "message/peer_private_list.json";

    private static final String privateReplyPath = "message/private_reply.json";

    /**
     * Holds the same path string as `guessingBannerPath`, so `createGuessingBannerByTypeRequest`
     * and `createGuessingBannerRequest` build identical requests for the same type.
     */
    private static final String guessingBannerAltPath = "guessing/getBanner.json";

    private static final String bannerPath = "banner/getBanner.json";
    private static final String authenticatedUserListPath = "square/authenticated_user_list.json";
    private static final String friendRecommendListPath = "square/friend_recommand_list.json";

    private static final String toolListPath = "tool/list.json";
    private static final String toolDetailPath = "tool/detail.json";
    private static final String toolUpdateDetailPath = "tool/updateDetail.json";

    private static final String gameAssistantIndexPath = "gameAssistant/index.json";

    /**
     * 竞猜相关的Path
     */
    public static final String guessingHomepagePath = "guessing/homepage.json";
    public static final String guessingLotteryPath = "guessing/lottery.json";
    public static final String myLotteryPath = "guessing/mylottery.json";
    public static final String guessingInputInfoPath = "guessing/inputinfo.json";
    public static final String guessingReceivePath = "guessing/recieve.json";
    public static final String squareSharePath = "square/share.json";

    /**
     * 英雄数据库与阵容相关的Path
     */
    public static final String heroDatabasePath = "fknsg/tools/database/hero.json";
    public static final String dreamTeamRecommendPath = "fknsg/tools/DreamTeam/recommend.json";
    public static final String embattleListPath = "sanguo/embattle/list.json";
    public static final String embattleListMyPath = "sanguo/embattle/listMy.json";
    public static final String embattlePubPath = "sanguo/embattle/pub.json";
    public static final String embattlePraisePath = "sanguo/embattle/praise.json";

    /**
     * 英雄信息与天赋相关的Path
     */
    public static final String heroInfoPath = "fb/tools/database/heroinfo.json";
    public static final String addTalentPath = "talent/addtalent.json";
    public static final String updateTalentPath = "talent/updatetalent.json";
    public static final String deleteTalentPath = "talent/deltalent.json";
    public static final String getTalentsPath = "talent/gettalents.json";


    private static final String netsAndroidTag = "NETS_Android";

    /**
     * When `media.mediaType` equals this value, `createUploadInfoRequest` takes the branch that
     * adds a "duration" part and falls back to the extension "3gp` instead of "jpg".
     */
    private static final int videoMediaType = 3;

    /**
     * Static, so every factory instance shares one value. It is only written by `setSessionKey`
     * and read by `getSessionKey`; no request built here reads it.
     */
    private static String sessionKey = null;

    /**
     * The one setting that points the app at another server: the system property "xone.server" (an
     * address such as "http://127.0.0.1:8080/") stands in for the scheme and host of every base URL
     * below. Unset, the given URLs stay.
     */
    public static final String SERVER_SETTING = "xone.server";

    /**
     * Puts the configured server in place of the scheme and host of `url`, keeping the path and
     * query. The setting must end with "/", because the path is appended without its leading
     * slash.
     */
    public static String at(String url) {
        String server = System.getProperty(SERVER_SETTING);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        return server + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
    }

    /**
     * Chosen once, when the instance is created, from `useTestEnv`. It is public and mutable, so
     * callers can read or replace it directly; `buildUrl` re-applies `at` on every use.
     */
    public String baseUrl = at(AppConfig.useTestEnv ? testBaseUrl : officialBaseUrl);
    /**
     * Sent in the clear as "initId" beside every encrypted payload, and by
     * `createSwitchLogoutRequest`. It stays null until `setInitId` is called, and an unset value
     * reaches the server as a null parameter.
     */
    private String initId = null;
    /**
     * AES key for the "encrypt" payload of the login, registration, verification-code and
     * password-reset requests. It must be set through `setEncryptKey` before those are built; if
     * encryption throws, those requests carry a null "encrypt" value.
     */
    private String encryptKey = null;

    XoneRequestFactory() {}

    /**
     * Not synchronized: two threads racing on the first call could each construct an instance.
     * Every call re-applies `at` to `baseUrl`, so a server setting made after creation still takes
     * effect.
     */
    public static XoneRequestFactory getInstance() {
        if (instance == null) {
            instance = new XoneRequestFactory();
        }
        // the setting may come after the factory was made: baseUrl, which callers read as is, follows it
        instance.baseUrl = at(instance.baseUrl);
        return instance;
    }

    public static void setSessionKey(String value) {
        sessionKey = value;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    private String buildUrl(String path) {
        return at(baseUrl) + path;
    }

    /**
     * POST to `zsBaseUrl` with no parameters. Unlike most requests here, this one ignores
     * `baseUrl`.
     */
    public THttpRequest createHeroInfoRequest() { // 获取英雄信息
        return new XoneHttpRequest(at(zsBaseUrl) + heroInfoPath, THttpMethod.POST);
    }

    public THttpRequest createGetTalentsRequest() { // 获取天赋加点方案
        return new XoneHttpRequest(buildUrl(getTalentsPath), THttpMethod.POST);
    }

    /**
     * `type` is always sent, with no check on its value.
     */
    public THttpRequest createListSubjectRequest(int type) { // 频道列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(listSubjectPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        return r;
    }

    /**
     * Each id is sent only when it is positive. For example, `(5, 0)` sends only subjectId=5, and
     * `(0, 0)` sends no parameters at all.
     */
    public THttpRequest createSubscribeRequest(int subjectId, int sourceId) { // 订阅频道或源
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(subscribePath), THttpMethod.GET);
        if (subjectId > 0) {
            r.addParameter("subjectId", String.valueOf(subjectId));
        }
        if (sourceId > 0) {
            r.addParameter("sourceId", String.valueOf(sourceId));
        }
        return r;
    }

    /**
     * `subjectId` is sent even when it is zero or negative; only the paging values are dropped
     * when they are not positive.
     */
    public THttpRequest createSubjectDiscussListRequest(int subjectId, int currentPage, int pageSize) { // 获取频道帖子列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(subjectDiscussListPath), THttpMethod.GET);
        r.addParameter("subjectId", String.valueOf(subjectId));
        if (currentPage > 0) {
            r.addParameter("currentPage", String.valueOf(currentPage));
        }
        if (pageSize > 0) {
            r.addParameter("pageSize", String.valueOf(pageSize));
        }
        return r;
    }

    public THttpRequest createInfoIdsRequest(int infoGroup, int sortType, int attach, int sourceType) { // 获取资讯ID列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(infoIdsPath), THttpMethod.GET);
        // Uses `>= 0`, unlike the other filters, so an `infoGroup` of 0 is sent while -1 leaves it
        // out.
        if (infoGroup >= 0) {
            r.addParameter("infoGroup", String.valueOf(infoGroup));
        }
        if (sortType > 0) {
            r.addParameter("sortType", String.valueOf(sortType));
        }
        if (attach > 0) {
            r.addParameter("attach", String.valueOf(attach));
        }
        if (sourceType > 0) {
            r.addParameter("sourceType", String.valueOf(sourceType));
        }
        // `createToolListRequest`, `createHeadRecommendRequest`, `createInfoListRequest` and
        // `createGameAssistantRequest` make these same two calls; no other request here does.
        r.setCacheFile();
        r.setCacheDatabase();
        return r;
    }

    /**
     * `type` is always sent. `count`, `maxTime` and `sinceTime` are dropped when zero or less, so
     * (1, 0, 0, 0) sends only type=1.
     */
    public THttpRequest createAtDiscussListRequest(int type, int count, long maxTime, long sinceTime) { // 获取提及列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(atDiscussListPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    /**
     * POST whose two values are always sent. String concatenation gives the same text as
     * `String.valueOf` would.
     */
    public THttpRequest createShareRequest(int type, long shareTime) {
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(squareSharePath), THttpMethod.POST);
        r.addParameter("type", "" + type);
        r.addParameter("shareTime", "" + shareTime);
        return r;
    }

    /**
     * Same paging rule as the other time-window lists: each of `count`, `maxTime` and `sinceTime`
     * is sent only when positive.
     */
    public THttpRequest createCommentDiscussListRequest(int count, long maxTime, long sinceTime) { // 获取评论列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(commentDiscussListPath), THttpMethod.GET);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    public THttpRequest createPrivateListRequest(int count, long maxTime, long sinceTime, boolean needUnreadRecords) { // 获取私信列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(privateListPath), THttpMethod.GET);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        // Always sent, as "true" or "false", whatever the paging values are.
        r.addParameter("needUnreadRecords", String.valueOf(needUnreadRecords));
        return r;
    }

    /**
     * Encrypts only the phone number; `type` picks the endpoint and is never sent to the server.
     */
    public THttpRequest createMobileCodeRequest(int type, String phoneNumber) { // 获取手机验证码
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("phoneNumber", phoneNumber));
        // Builds the form-encoded plain text that gets encrypted, for example "phoneNumber=123". A
        // null phone number still produces a pair for `format` to encode.
        String cipherText = URLEncodedUtils.format(params, "UTF-8");
        try {
            // Any failure here, such as an unset key, is printed and leaves `cipherText` null. The
            // request is still built and returned with a null "encrypt" value.
            cipherText = EnctryUtil.encryptForAES(cipherText, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            cipherText = null;
        }

        String phoneCodePath = null;
        // Only `type` 1 selects the registration code path; every other value, including 0 and 2,
        // selects the password code path.
        if (type == 1) {
            phoneCodePath = buildUrl(mobileCodePath);
        } else {
            phoneCodePath = buildUrl(mobilePasswordCodePath);
        }

        XoneHttpRequest r = new XoneHttpRequest(phoneCodePath, THttpMethod.GET);
        // The server gets only `initId` in the clear and the encrypted payload. The order of these
        // two calls does not affect the payload.
        r.addParameter("initId", initId);
        r.addParameter("encrypt", cipherText);
        return r;
    }

    /**
     * Same encrypt-then-GET pattern as the registration methods. The plain text holds type,
     * username and password, or only type when `type` is 5.
     */
    public THttpRequest createLoginRequest(int type, String username, String password) { // 创建登录方法
        // Only types 0 and 4 send an MD5 hash of the password. Other types send the password
        // argument unchanged inside the encrypted payload.
        if (type == 0 || type == 4) {
            password = EnctryUtil.getMd5Hash(password);
        }

        List<NameValuePair> loginParams = new LinkedList<NameValuePair>();
        loginParams.add(new BasicNameValuePair("type", String.valueOf(type)));
        // For `type` 5, `username` and `password` are ignored and the plain text is just "type=5".
        if (type != 5) {
            loginParams.add(new BasicNameValuePair("username", username));
            loginParams.add(new BasicNameValuePair("password", password));
        }
        String cipherText = URLEncodedUtils.format(loginParams, "UTF-8");
        try {
            cipherText = EnctryUtil.encryptForAES(cipherText, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            cipherText = null;
        }

        XoneHttpRequest r = new XoneHttpRequest(buildUrl(loginPath), THttpMethod.GET);
        r.addParameter("initId", initId);
        r.addParameter("encrypt", cipherText);
        return r;
    }

    /**
     * `maxTime` and `sinceTime` arrive as strings but are compared as numbers, and are then sent
     * in their original text.
     */
    public THttpRequest createPeerPrivateListRequest(int count, String maxTime, String sinceTime, String userId) { // 获取与某用户的私信列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(peerPrivateListPath), THttpMethod.GET);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        // Both strings must hold a parseable long. A null or non-numeric value makes
        // `Long.parseLong` throw `NumberFormatException`, so "0" must be passed to leave a bound
        // out.
        if (Long.parseLong(maxTime) > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (Long.parseLong(sinceTime) > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        // `userId` is always added, even when it is null.
        r.addParameter("userId", userId);
        return r;
    }

    /**
     * POST whose form body holds "type" and "usernamelist", a JSON array with one `toJson()`
     * result per entry in list order.
     */
    public THttpRequest createCheckXoneUserRequest(int type, List<UsernameEntry> usernameList) { // 检查用户名是否为X1用户
        XoneHttpRequest r = null;
        JSONArray usernameArr;
        // A null or empty list skips everything and the method returns null, so callers must check
        // before sending.
        if (usernameList != null && usernameList.size() != 0) {
            usernameArr = new JSONArray();
            for (int i = 0; i < usernameList.size(); i++) {
                usernameArr.put(usernameList.get(i).toJson());
            }
            r = new XoneHttpRequest(buildUrl(checkXoneUserPath), THttpMethod.POST);
            List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("type", String.valueOf(type)));
                nameValuePairs.add(new BasicNameValuePair("usernamelist", usernameArr.toString()));
                // Encoding errors are caught here, which leaves the request without a body, but it
                // is still returned.
                r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (Exception e) {

            }
        }
        return r;
    }

    /**
     * Every argument is sent as-is, including `anonymous` as "true" or "false". Null `nickname` or
     * `message` are passed straight to `addParameter`.
     */
    public THttpRequest createPlaceGuessRequest(long guessId, int type, long userId, boolean anonymous, String nickname,
            String message, int count) { // 参与竞猜
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(placeGuessPath), THttpMethod.POST);
        r.addParameter("guessId", String.valueOf(guessId));
        r.addParameter("type", String.valueOf(type));
        r.addParameter("userId", String.valueOf(userId));
        r.addParameter("anonymous", String.valueOf(anonymous));
        r.addParameter("nickname", nickname);
        r.addParameter("message", message);
        r.addParameter("count", String.valueOf(count));
        return r;
    }

    public THttpRequest createOddsRequest(long betId) { // 根据下注条目id获取赔率
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(oddsPath), THttpMethod.GET);
        r.addParameter("betId", String.valueOf(betId));
        return r;
    }

    public THttpRequest createMyGuessRequest(long userId, int type, long sinceTime, long maxTime, int count) { // 获取我的竞猜列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(myGuessPath), THttpMethod.GET);
        r.addParameter("userId", String.valueOf(userId));
        r.addParameter("type", String.valueOf(type));
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        return r;
    }

    /**
     * `type` and `leagueId` use -1, not zero, to mean "leave out". So `leagueId` 0 is sent, while
     * -1 is dropped.
     */
    public THttpRequest createGuessingListRequest(long gameId, int type, long leagueId, boolean needLeague,
            String sinceTime, String maxTime, int count) { // 获取竞猜列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(guessingListPath), THttpMethod.GET);
        r.addParameter("gameId", String.valueOf(gameId));
        r.addParameter("needLeague", String.valueOf(needLeague));
        if (type != -1) {
            r.addParameter("type", String.valueOf(type));
        }
        if (leagueId != -1) {
            r.addParameter("leagueId", String.valueOf(leagueId));
        }
        // The time bounds and `count` are always added, whatever their values, unlike the paged
        // lists that drop non-positive numbers.
        r.addParameter("sinceTime", sinceTime);
        r.addParameter("maxTime", maxTime);
        r.addParameter("count", String.valueOf(count));
        return r;
    }

    /**
     * A GET carrying the bet id and the points staked. Both are always sent.
     */
    public THttpRequest createBettingRequest(long betId, long points) { // 提交下注请求
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(bettingPath), THttpMethod.GET);
        r.addParameter("betId", String.valueOf(betId));
        r.addParameter("points", String.valueOf(points));
        return r;
    }

    public THttpRequest createAddTalentRequest(long heroId, long mapId, String talent) { // 添加天赋加点方案
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(addTalentPath), THttpMethod.POST);
        r.addParameter("heroId", String.valueOf(heroId));
        r.addParameter("mapId", String.valueOf(mapId));
        r.addParameter("talent", talent);
        return r;
    }

    /**
     * The topic can be named by id, by name or by both. Each is sent only when present (id above
     * 0, name not empty), so with neither the request has no topic at all.
     */
    public THttpRequest createTopicInfoListRequest(long topicId, String topicname, int currentPage, int pageSize) { // 获取话题下的内容列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(topicInfoListPath), THttpMethod.GET);
        if (topicId > 0) {
            r.addParameter("topicId", String.valueOf(topicId));
        }
        if (!TextUtils.isEmpty(topicname)) {
            r.addParameter("topicname", topicname);
        }
        if (currentPage > 0) {
            r.addParameter("currentPage", String.valueOf(currentPage));
        }
        if (pageSize > 0) {
            r.addParameter("pageSize", String.valueOf(pageSize));
        }
        return r;
    }

    public THttpRequest createUpdateTalentRequest(long id, String talent, long mapId) { // 更新天赋加点方案
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(updateTalentPath), THttpMethod.POST);
        r.addParameter("id", String.valueOf(id));
        r.addParameter("talent", talent);
        r.addParameter("mapId", String.valueOf(mapId));
        return r;
    }

    /**
     * `queryStr` is always sent, even when empty or null. Paging values are sent only when
     * positive.
     */
    public THttpRequest createPersonListRequest(String queryStr, int currentPage, int pageSize) { // 广场,搜索页面,人物
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(squarePersonListPath), THttpMethod.GET);
        r.addParameter("queryStr", queryStr);
        if (currentPage > 0) {
            r.addParameter("currentPage", String.valueOf(currentPage));
        }
        if (pageSize > 0) {
            r.addParameter("pageSize", String.valueOf(pageSize));
        }
        return r;
    }

    /**
     * Every parameter is sent unconditionally. `String.valueOf` on a null `id` gives the text
     * "null", not an absent parameter.
     */
    public THttpRequest createInfoListByToolSectionRequest(String id, int sortType, int currentPage, int pageSize) { // 获取工具section下的内容列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(infoListByToolSectionPath), THttpMethod.GET);
        r.addParameter("id", String.valueOf(id));
        r.addParameter("sortType", String.valueOf(sortType));
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    /**
     * When `type` is anything but 0, `count` and `maxTime` are ignored entirely. For example, type
     * 1 with count 20 sends only sourceId and type.
     */
    public THttpRequest createSourceInfoListRequest(String sourceId, int type, int count, long maxTime) { // 根据源获取资讯列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(sourceInfoListPath), THttpMethod.GET);
        r.addParameter("sourceId", sourceId);
        r.addParameter("type", String.valueOf(type));
        // 只有type为0时才分页
        if (type == 0) {
            if (count > 0) {
                r.addParameter("count", String.valueOf(count));
            }
            if (maxTime > 0) {
                r.addParameter("maxTime", String.valueOf(maxTime));
            }
        }
        return r;
    }

    /**
     * `infoId` and `type` are always sent; the three window values follow the usual "only if
     * positive" rule.
     */
    public THttpRequest createInfoCfpRequest(String infoId, int type, int count, long maxTime, long sinceTime) { // 获取资讯相关列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(infoCfpPath), THttpMethod.GET);
        r.addParameter("infoId", infoId);
        r.addParameter("type", String.valueOf(type));
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    /**
     * `filterDiscuss` is sent only when true, so false and "left out" look the same to the server.
     */
    public THttpRequest createSquareInfoListRequest(String queryStr, int currentPage, int pageSize, boolean filterDiscuss) {
        // 广场,搜索页面资讯列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(squareInfoListPath), THttpMethod.GET);
        r.addParameter("queryStr", queryStr);
        if (filterDiscuss) {
            r.addParameter("filterDiscuss", String.valueOf(filterDiscuss));
        }
        if (currentPage > 0) {
            r.addParameter("currentPage", String.valueOf(currentPage));
        }
        if (pageSize > 0) {
            r.addParameter("pageSize", String.valueOf(pageSize));
        }
        return r;
    }

    public THttpRequest createFansListRequest(String userId, int count, long maxTime, long sinceTime) { // 获取用户粉丝列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(fansListPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    /**
     * A POST with a UTF-8 form body. If encoding fails, the error is swallowed and the request
     * goes out without a body.
     */
    public THttpRequest createFeedbackRequest(String infoId, int type, String message) { // 意见反馈
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(feedbackPath), THttpMethod.POST);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("infoId", infoId));
        nameValuePairs.add(new BasicNameValuePair("type", String.valueOf(type)));
        nameValuePairs.add(new BasicNameValuePair("message", message));
        try {
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (Exception e) {

        }
        return r;
    }

    public THttpRequest createActionRemindRequest(String actionId, long date) { // 设置活动提醒
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(actionRemindPath), THttpMethod.GET);
        r.addParameter("actionId", actionId);
        r.addParameter("date", String.valueOf(date));
        return r;
    }

    /**
     * The only factory method that uses `url` untouched, without `at` or `buildUrl`. A null
     * `method` falls back to GET.
     */
    public THttpRequest createRequest(String url, THttpMethod method) {
        if (method == null) {
            method = THttpMethod.GET;
        }
        XoneHttpRequest r = new XoneHttpRequest(url, method);
        return r;
    }

    /**
     * `id` and "platform" are always sent; `productId` only when not empty.
     */
    public THttpRequest createInfoDetailShortUrlRequest(String id, String productId) { // 获取资讯详情短链接
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(infoDetailShortUrlPath), THttpMethod.GET);
        r.addParameter("id", id);
        r.addParameter("platform", String.valueOf(1));
        if (!TextUtils.isEmpty(productId)) {
            r.addParameter("productId", productId);
        }
        return r;
    }

    /**
     * Uses the same encrypt-then-GET pattern as login. `avatar` is added to the plain text only
     * when not empty, so it may be absent, for example
     * "uid=...&accessToken=...&type=2&nickname=...".
     */
    public THttpRequest createThirdRegisterRequest(String uid, String accessToken, int type, String nickname,
            String avatar) { // 创建第三方登录账号注册方法
        List<NameValuePair> regParams = new LinkedList<NameValuePair>();
        regParams.add(new BasicNameValuePair("uid", uid));
        regParams.add(new BasicNameValuePair("accessToken", accessToken));
        regParams.add(new BasicNameValuePair("type", String.valueOf(type)));
        regParams.add(new BasicNameValuePair("nickname", nickname));
        if (!TextUtils.isEmpty(avatar)) {
            regParams.add(new BasicNameValuePair("avatar", avatar));
        }
        String cipherText = URLEncodedUtils.format(regParams, "UTF-8");
        try {
            cipherText = EnctryUtil.encryptForAES(cipherText, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            cipherText = null;
        }

        XoneHttpRequest r = new XoneHttpRequest(buildUrl(thirdRegisterPath), THttpMethod.GET);
        r.addParameter("initId", initId);
        r.addParameter("encrypt", cipherText);
        return r;
    }

    /**
     * Hashes the password with MD5 before it goes into the encrypted payload, so the raw password
     * never appears in the request.
     */
    public THttpRequest createUrsRegisterRequest(String username, String rawPassword, String nickname) { // 创建URS账号注册方法
        String md5Password = EnctryUtil.getMd5Hash(rawPassword);

        List<NameValuePair> regParams = new LinkedList<NameValuePair>();
        regParams.add(new BasicNameValuePair("username", username));
        regParams.add(new BasicNameValuePair("password", md5Password));
        regParams.add(new BasicNameValuePair("nickname", nickname));
        String cipherText = URLEncodedUtils.format(regParams, "UTF-8");
        try {
            cipherText = EnctryUtil.encryptForAES(cipherText, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            cipherText = null;
        }

        XoneHttpRequest r = new XoneHttpRequest(buildUrl(ursRegisterPath), THttpMethod.GET);
        r.addParameter("initId", initId);
        r.addParameter("encrypt", cipherText);
        return r;
    }

    /**
     * All seven values are sent unconditionally. Null strings reach `addParameter` as they are.
     */
    public THttpRequest createTagInfoListRequest(String name, String firstTag, String secondTag, int infoType,
            int sortType, int currentPage, int pageSize) { // 根据标签获取内容列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(tagInfoListPath), THttpMethod.GET);
        r.addParameter("name", name);
        r.addParameter("firstTag", firstTag);
        r.addParameter("secondTag", secondTag);
        r.addParameter("infoType", String.valueOf(infoType));
        r.addParameter("sortType", String.valueOf(sortType));
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    /**
     * Same pattern as `createUrsRegisterRequest`: the password is hashed with MD5, then phone,
     * nickname, code and hash are encrypted together under `encryptKey`.
     */
    public THttpRequest createMobileRegisterRequest(String phoneNumber, String nickname, String verifyCode,
            String rawPassword) { // 创建手机账号注册方法
        String md5Password = EnctryUtil.getMd5Hash(rawPassword);

        List<NameValuePair> mdeialRegisterParams = new LinkedList<NameValuePair>();
        mdeialRegisterParams.add(new BasicNameValuePair("phoneNumber", phoneNumber));
        mdeialRegisterParams.add(new BasicNameValuePair("nickname", nickname));
        mdeialRegisterParams.add(new BasicNameValuePair("verifyCode", verifyCode));
        mdeialRegisterParams.add(new BasicNameValuePair("password", md5Password));
        String cipherText = URLEncodedUtils.format(mdeialRegisterParams, "UTF-8");
        try {
            cipherText = EnctryUtil.encryptForAES(cipherText, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            cipherText = null;
        }

        XoneHttpRequest r = new XoneHttpRequest(buildUrl(mobileRegisterPath), THttpMethod.GET);
        r.addParameter("initId", initId);
        r.addParameter("encrypt", cipherText);
        return r;
    }

    /**
     * A GET that always sends all six values, including null `picture` or `audio` for text-only
     * messages and `duration` even when it is 0.
     */
    public THttpRequest createPrivateReplyRequest(String userId, String msg, String picture, String audio, int type,
            long duration) { // 私信回复
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(privateReplyPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        r.addParameter("msg", msg);
        r.addParameter("picture", picture);
        r.addParameter("audio", audio);
        r.addParameter("type", String.valueOf(type));
        r.addParameter("duration", String.valueOf(duration));
        return r;
    }

    /**
     * Built on a plain `THttpRequest` aimed at the feedback URL, so it sets its own headers and
     * uses GB2312 instead of UTF-8 for the body.
     */
    public THttpRequest createFeedbackCommentRequest(String productId, String feedbackId, String userName, String title,
            String content, String fileId, String contact, Context ctx) { // 意见反馈评论
        THttpRequest r = new THttpRequest(at(feedbackCommentUrl), THttpMethod.POST);
        r.addHeader("Content-Type", "application/x-www-form-urlencoded");
        r.addHeader("User-Agent", XoneHttpRequest.userAgent);

        // Device description in the form
        // "<resolution>;<model>/android<release>;AndroidPhone/<appVersion>", for example
        // "R;M/android4.4;AndroidPhone/1.1.0" for resolution R and model M.
        String strResoultion = PlatformUtil.getResolution(ctx) + ";" + Build.MODEL + "/android"
                + Build.VERSION.RELEASE + ";AndroidPhone/" + AppUtils.getAppVersion(ctx);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("feedbackId", feedbackId));
        nameValuePairs.add(new BasicNameValuePair("productId", productId));
        nameValuePairs.add(new BasicNameValuePair("userName", userName));
        nameValuePairs.add(new BasicNameValuePair("title", title));
        nameValuePairs.add(new BasicNameValuePair("content", content));
        nameValuePairs.add(new BasicNameValuePair("resolution", strResoultion));
        // A non-null `fileId` always pairs with the fixed `logZipFileName`, which is the same
        // archive name that `createLogUploadRequest` uploads.
        if (fileId != null) {
            nameValuePairs.add(new BasicNameValuePair("fileId", fileId));
            nameValuePairs.add(new BasicNameValuePair("fileName", logZipFileName));
        }
        if (contact != null) {
            nameValuePairs.add(new BasicNameValuePair("contact", contact));
        }
        try {
            // If the platform lacks GB2312, the error is printed and the request is returned with
            // no body.
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "GB2312"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * POST with a UTF-8 form body. "text" is always included, "imageUrl" only when not empty.
     */
    public THttpRequest createPostDiscussRequest(String text, String imageUrl, DiscussMedia media) { // 发表帖子
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(postDiscussPath), THttpMethod.POST);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("text", text));
        if (!TextUtils.isEmpty(imageUrl)) {
            nameValuePairs.add(new BasicNameValuePair("imageUrl", imageUrl));
        }
        // Audio is attached only when `media` has a non-empty `mediaUrl`; then its duration goes
        // along, for example "audioUrl=...&duration=12".
        if (media != null && !TextUtils.isEmpty(media.mediaUrl)) {
            nameValuePairs.add(new BasicNameValuePair("audioUrl", media.mediaUrl));
            nameValuePairs.add(new BasicNameValuePair("duration", String.valueOf(media.duration)));
        }
        try {
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (Exception e) {

        }
        return r;
    }

    /**
     * `flag` is always sent; `addIds` and `delIds` only when not empty. The response is cached
     * like the other list entry points.
     */
    public THttpRequest createToolListRequest(String addIds, String delIds, boolean flag, int currentPage, int pageSize) { // 游戏助手工具列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(toolListPath), THttpMethod.GET);
        if (!TextUtils.isEmpty(addIds)) {
            r.addParameter("addIds", addIds);
        }
        if (!TextUtils.isEmpty(delIds)) {
            r.addParameter("delIds", delIds);
        }
        r.addParameter("flag", String.valueOf(flag));
        // Checks `!= 0` rather than `> 0`, so a negative page or size is still sent.
        if (currentPage != 0) {
            r.addParameter("currentPage", String.valueOf(currentPage));
        }
        if (pageSize != 0) {
            r.addParameter("pageSize", String.valueOf(pageSize));
        }

        r.setCacheFile();
        r.setCacheDatabase();
        return r;
    }

    public THttpRequest createPraiseInfoRequest(String infoId, boolean flag) { // 赞
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(praiseInfoPath), THttpMethod.GET);
        r.addParameter("infoId", infoId);
        r.addParameter("flag", String.valueOf(flag));
        return r;
    }

    /**
     * A null or empty list returns null instead of a request. Otherwise the body is a single
     * "accountlist" field holding a JSON array of each account's `getJSONObject()`.
     */
    public THttpRequest createUploadBindingAccountRequest(List<BindingAccountVO> accountList) { // 上传绑定账号
        XoneHttpRequest r = null;
        JSONArray accountArr;
        if (accountList != null && accountList.size() != 0) {
            accountArr = new JSONArray();
            for (int i = 0; i < accountList.size(); i++) {
                accountArr.put(accountList.get(i).getJSONObject());
            }
            r = new XoneHttpRequest(buildUrl(uploadBindingAccountPath), THttpMethod.POST);
            List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("accountlist", accountArr.toString()));
                r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (Exception e) {

            }
        }
        return r;
    }

    /**
     * Always returns a request. A null list is treated as empty and sends "addressList" as "[]".
     */
    public THttpRequest createInputInfoRequest(List<LotteryAddressVO> lotteryList, String recordId) { // 中奖用户填写地址信息
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(guessingInputInfoPath), THttpMethod.POST);
        JSONArray lotteryArr = new JSONArray();
        // The null check sits in the loop condition, so a null `lotteryList` just skips the loop
        // instead of throwing.
        for (int i = 0; lotteryList != null && i < lotteryList.size(); i++) {
            lotteryArr.put(lotteryList.get(i).getJSONObject());
        }
        r.addParameter("recordId", recordId);
        r.addParameter("addressList", lotteryArr.toString());
        return r;
    }

    /**
     * Always returns a request, but it only gets a multipart body when `media` names an existing
     * file. Otherwise it is sent with no body.
     */
    public THttpRequest createUploadInfoRequest(DiscussMedia media) { // 上传帖子的媒体文件
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(infoUploadPath), THttpMethod.POST);
        FilePart part = null;
        if (media != null && !TextUtils.isEmpty(media.path)) {
            File file;
            // A "file:" URL is turned into a `File` through `URI`; any other string is used
            // directly as a filesystem path.
            if (URLUtil.isFileUrl(media.path)) {
                file = new File(URI.create(media.path));
            } else {
                file = new File(media.path);
            }

            if (file.exists()) {
                String fileName = file.getName();
                String fileExt = null;
                // Splits at the last dot only when it is not the first character. So "clip.mp4"
                // gives name "clip" and ext "mp4", while ".nomedia" or "photo" keep the whole name
                // and leave ext null for the default below.
                int extIndex = fileName.lastIndexOf('.');
                if (extIndex > 0) {
                    fileExt = fileName.substring(extIndex + 1);
                    fileName = fileName.substring(0, extIndex);
                }

                try {
                    part = new FilePart("data", file);
                    Part[] parts;
                    // Video uploads add a "duration" part. The file part always comes last, after
                    // name, type and ext.
                    if (videoMediaType == media.mediaType) {
                        if (TextUtils.isEmpty(fileExt))
                            fileExt = "3gp";
                        parts = new Part[] { new StringPart("name", fileName), new StringPart("type", String.valueOf(media.mediaType)),
                                new StringPart("ext", fileExt), new StringPart("duration", String.valueOf(media.duration)), part };
                    } else {
                        if (TextUtils.isEmpty(fileExt))
                            fileExt = "jpg";
                        parts = new Part[] { new StringPart("name", fileName), new StringPart("type", String.valueOf(media.mediaType)),
                                new StringPart("ext", fileExt), part };
                    }
                    // If `FilePart` cannot open the file, the exception is printed and the request
                    // keeps no body.
                    r.setHttpEntity(new MultipartEntity(parts));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return r;
    }

    /**
     * A null `appSetting` returns null. Otherwise "config" carries `appSetting.toString()` as the
     * whole configuration.
     */
    public THttpRequest createAppSetRequest(APPSetting appSetting) { // 设置APP设置信息
        XoneHttpRequest r = null;
        if (appSetting != null) {
            r = new XoneHttpRequest(buildUrl(appSetPath), THttpMethod.POST);
            List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("config", appSetting.toString()));
                // No charset is passed, so the library's default applies, unlike the UTF-8 given
                // to the other form bodies here.
                r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (Exception e) {

            }
        }
        return r;
    }

    /**
     * Sends all eight profile fields every time, so a field left null in `user` is sent with a
     * null value instead of being left unchanged.
     */
    public THttpRequest createUpdateUserRequest(User user) { // 更新用户信息
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(updateUserPath), THttpMethod.POST);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        // A null `user` throws inside this try; the catch swallows it, and the request is returned
        // without a body.
        try {
            nameValuePairs.add(new BasicNameValuePair("avatar", user.avatar));
            nameValuePairs.add(new BasicNameValuePair("nickname", user.nickname));
            nameValuePairs.add(new BasicNameValuePair("gender", String.valueOf(user.gender)));
            nameValuePairs.add(new BasicNameValuePair("birthday", String.valueOf(user.birthday)));
            nameValuePairs.add(new BasicNameValuePair("signature", user.signature));
            nameValuePairs.add(new BasicNameValuePair("province", user.province));
            nameValuePairs.add(new BasicNameValuePair("city", user.city));
            nameValuePairs.add(new BasicNameValuePair("shareLocation", String.valueOf(user.shareLocation)));
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (Exception e) {

        }
        return r;
    }

    public THttpRequest createGuessingTopRequest(boolean needIndex, int type, int style, int currentPage, int pageSize) { // 竞猜排行榜
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(guessingTopPath), THttpMethod.GET);
        r.addParameter("needIndex", String.valueOf(needIndex));
        r.addParameter("type", String.valueOf(type));
        r.addParameter("style", String.valueOf(style));
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    /**
     * `isLive` only chooses between the live and unlive paths; both send the same `infoId` and
     * `resId`.
     */
    public THttpRequest createLiveRequest(boolean isLive, String infoId, String resId) { // 资源点赞或取消
        XoneHttpRequest r = null;
        if (isLive) {
            r = new XoneHttpRequest(buildUrl(liveResPath), THttpMethod.GET);
        } else {
            r = new XoneHttpRequest(buildUrl(unliveResPath), THttpMethod.GET);
        }
        r.addParameter("infoId", infoId);
        r.addParameter("resId", resId);
        return r;
    }

    /**
     * Joins the non-empty ids with commas. `{"a", "", null, "b"}` becomes "a,b", and an array with
     * no usable ids sends an empty "ids".
     */
    public THttpRequest createFriendDynamicListRequest(String[] ids) { // 根据id列表获取动态列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(friendDynamicListPath), THttpMethod.GET);
        StringBuilder idsSB = new StringBuilder();
        // `ids` itself must not be null, or the for-each loop throws.
        for (String id : ids) {
            if (!TextUtils.isEmpty(id)) {
                idsSB.append(id).append(",");
            }
        }
        // 去掉末尾的逗号
        if (idsSB.length() > 0) {
            idsSB.setLength(idsSB.length() - 1);
        }
        r.addParameter("ids", idsSB.toString());
        return r;
    }

    /**
     * `sourceId` is always sent, even when it is 0.
     */
    public THttpRequest createSourceDetailRequest(int sourceId) {// 获取源详情
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(sourceDetailPath), THttpMethod.GET);
        r.addParameter("sourceId", String.valueOf(sourceId));
        return r;
    }
    public THttpRequest createFriendPopListRequest(int currentPage, int pageSize) { // 获取朋友围观列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(friendPopListPath), THttpMethod.GET);
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    public THttpRequest createPraisedListRequest(int count, long maxTime, long sinceTime) { // 获取赞列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(praisedListPath), THttpMethod.GET);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    /**
     * Either the id (when positive) or the name (when not empty) identifies the subject; both may
     * be sent together.
     */
    public THttpRequest createSubjectDetailRequest(int subjectId, String subjectName) { // 获取频道详情
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(subjectDetailPath), THttpMethod.GET);
        if (subjectId > 0) {
            r.addParameter("subjectId", String.valueOf(subjectId));
        }
        if (!TextUtils.isEmpty(subjectName)) {
            r.addParameter("subjectName", subjectName);
        }
        return r;
    }

    /**
     * Unlike the login and registration calls, the phone number and code go as plain query
     * parameters, not inside the encrypted payload.
     */
    public THttpRequest createValidateCodeRequest(int type, String phoneNumber, String verifyCode) { // 校验验证码
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(validateCodePath), THttpMethod.GET);
        r.addParameter("phoneNumber", phoneNumber);
        r.addParameter("verifyCode", verifyCode);
        r.addParameter("type", String.valueOf(type));
        return r;
    }

    public THttpRequest createGameByUpdateTimeRequest(long timestamp) { // 查询指定时间后是否有游戏信息更新
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(gameByUpdateTimePath), THttpMethod.GET);
        r.addParameter("timestamp", String.valueOf(timestamp));
        return r;
    }

    /**
     * Both bounds are always sent, including 0, unlike the lists that drop non-positive times.
     */
    public THttpRequest createCalendarListRequest(long sinceTime, long maxTime) { // 日历资讯列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(calendarListInfoPath), THttpMethod.GET);
        r.addParameter("sinceTime", String.valueOf(sinceTime));
        r.addParameter("maxTime", String.valueOf(maxTime));
        return r;
    }

    public THttpRequest createFollowListRequest(String userId, int count, long maxTime, long sinceTime) { // 获取用户关注的人
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(followListPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    /**
     * Same UTF-8 form body as `createFeedbackRequest`, sent to the report path.
     */
    public THttpRequest createReportRequest(String infoId, int type, String message) { // 举报
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(reportPath), THttpMethod.POST);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("infoId", infoId));
        nameValuePairs.add(new BasicNameValuePair("type", String.valueOf(type)));
        nameValuePairs.add(new BasicNameValuePair("message", message));
        try {
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (Exception e) {

        }
        return r;
    }

    public THttpRequest createCancelActionRemindRequest(String actionId, long date) { // 取消活动提醒
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(cancelActionRemindPath), THttpMethod.GET);
        r.addParameter("actionId", actionId);
        r.addParameter("date", String.valueOf(date));
        return r;
    }

    public THttpRequest createDeleteCommentRequest(String infoId, String commentId) { // 删除评论
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(deleteCommentPath), THttpMethod.GET);
        r.addParameter("infoId", infoId);
        r.addParameter("commentId", commentId);
        return r;
    }

    /**
     * Same pattern as mobile registration without a nickname: the password is hashed with MD5,
     * then encrypted with the phone and code under `encryptKey`.
     */
    public THttpRequest createUpdateMobilePasswordRequest(String phoneNumber, String verifyCode, String rawPassword) { // 创建重置手机密码方法
        String md5Password = EnctryUtil.getMd5Hash(rawPassword);

        List<NameValuePair> mdeialRegisterParams = new LinkedList<NameValuePair>();
        mdeialRegisterParams.add(new BasicNameValuePair("phoneNumber", phoneNumber));
        mdeialRegisterParams.add(new BasicNameValuePair("verifyCode", verifyCode));
        mdeialRegisterParams.add(new BasicNameValuePair("password", md5Password));
        String cipherText = URLEncodedUtils.format(mdeialRegisterParams, "UTF-8");
        try {
            cipherText = EnctryUtil.encryptForAES(cipherText, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            cipherText = null;
        }

        XoneHttpRequest r = new XoneHttpRequest(buildUrl(updateMobilePasswordPath), THttpMethod.GET);
        r.addParameter("initId", initId);
        r.addParameter("encrypt", cipherText);
        return r;
    }

    public THttpRequest createEmbattlePubRequest(String soldier, String partner, String title, String description) { // 发布阵容
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(embattlePubPath), THttpMethod.POST);
        r.addParameter("soldier", soldier);
        r.addParameter("partner", partner);
        r.addParameter("title", title);
        r.addParameter("description", description);
        return r;
    }

    /**
     * `media` must not be null: its `infoId` and `flag` are read before the try, so a null `media`
     * throws from this method. `text` goes as given, even when null.
     */
    public THttpRequest createCommentInfoRequest(String text, String userId, DiscussMedia media) { // 评论
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(commentInfoPath), THttpMethod.POST);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("text", text));
        nameValuePairs.add(new BasicNameValuePair("infoId", media.infoId));
        nameValuePairs.add(new BasicNameValuePair("flag", String.valueOf(media.flag)));
        try {
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (Exception e) {

        }
        return r;
    }

    public THttpRequest createEmbattlePraiseRequest(String id, boolean flag) { // 阵容点赞或踩
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(embattlePraisePath), THttpMethod.POST);
        r.addParameter("id", id);
        r.addParameter("flag", flag ? "true" : "false");
        return r;
    }

    /**
     * Returns the field without re-applying `at`. An instance fetched through `getInstance`
     * already has it applied as of that call.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Must be called before building any encrypted request, or `createSwitchLogoutRequest`, for
     * them to carry a usable `initId`.
     */
    public void setInitId(String value) {
        initId = value;
    }

    public THttpRequest createUnsubscribeRequest(int sourceId) { // 取消订阅源
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(unsubscribePath), THttpMethod.GET);
        r.addParameter("sourceId", String.valueOf(sourceId));
        return r;
    }

    public THttpRequest createFriendGuessListRequest(int currentPage, int pageSize) { // 获取好友竞猜列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(friendGuessListPath), THttpMethod.GET);
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    public THttpRequest createAuthenticatedUserListRequest(int count, long maxTime, long sinceTime) { // 获取认证用户列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(authenticatedUserListPath), THttpMethod.GET);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    public THttpRequest createBannerRequest(int type, String para) { // 获取Banner
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(bannerPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        r.addParameter("para", para);
        return r;
    }

    public THttpRequest createDiscussListRequest(String userId, int count, long maxTime, long sinceTime) { // 获取用户发表的帖子列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userDiscussListPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    /**
     * `subjectId` and `parentSectionId` are dropped only when null (an empty string is still
     * sent), and `toolCode` only when it is -1.
     */
    public THttpRequest createToolSectionRequest(String subjectId, int toolCode, String parentSectionId) { // 获取指定工具或者专题下一级section
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(toolSectionPath), THttpMethod.GET);
        if (subjectId != null) {
            r.addParameter("subjectId", subjectId);
        }
        if (toolCode != -1) {
            r.addParameter("toolCode", String.valueOf(toolCode));
        }
        if (parentSectionId != null) {
            r.addParameter("parentSectionId", parentSectionId);
        }
        return r;
    }

    public THttpRequest createJoinRequest(String infoId, String resId, String itemId) { // 参与
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(joinPath), THttpMethod.GET);
        r.addParameter("infoId", infoId);
        r.addParameter("resId", resId);
        r.addParameter("itemId", itemId);
        return r;
    }

    /**
     * Built the same way as `createCommentInfoRequest`, on the forward path; `media` must likewise
     * be non-null.
     */
    public THttpRequest createForwardInfoRequest(String text, String userId, DiscussMedia media) { // 转发
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(forwardInfoPath), THttpMethod.POST);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("text", text));
        nameValuePairs.add(new BasicNameValuePair("infoId", media.infoId));
        nameValuePairs.add(new BasicNameValuePair("flag", String.valueOf(media.flag)));
        try {
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (Exception e) {

        }
        return r;
    }

    /**
     * Takes effect for every encrypted request built after this call; requests already built keep
     * the payload made with the old key.
     */
    public void setEncryptKey(String value) {
        encryptKey = value;
    }

    public THttpRequest createSubscribeListRequest(int userId) { // 获取订阅列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(subscribeListPath), THttpMethod.GET);
        r.addParameter("userId", String.valueOf(userId));
        return r;
    }

    public THttpRequest createSquareDiscussListRequest(int currentPage, int pageSize) { // 广场,搜索页面,帖子
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(discussListPath), THttpMethod.GET);
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    public THttpRequest createInputTipsRequest(int type, String text) { // 获取输入提示
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(squareInputTipsPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        r.addParameter("text", text);
        return r;
    }

    public THttpRequest createPhoneNumberCheckRequest(String phoneNumber) { // 验证手机号是否已注册
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(phoneNumberCheckPath), THttpMethod.GET);
        r.addParameter("phoneNumber", phoneNumber);
        return r;
    }

    public THttpRequest createPraiseListRequest(String userId, int count, long maxTime, long sinceTime) { // 获取用户点赞列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userPraiseListPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    /**
     * A POST form where `gameIds` is always present; the paging strings are added only when not
     * empty.
     */
    public THttpRequest createGameListRequest(String gameIds, String currentPage, String pageSize) { // 获取游戏列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(gameListPath), THttpMethod.POST);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("gameIds", gameIds));
        if (!TextUtils.isEmpty(currentPage)) {
            nameValuePairs.add(new BasicNameValuePair("currentPage", currentPage));
        }
        if (!TextUtils.isEmpty(pageSize)) {
            nameValuePairs.add(new BasicNameValuePair("pageSize", pageSize));
        }
        try {
            r.setHttpEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (Exception e) {

        }
        return r;
    }

    public String getInitId() {
        return initId;
    }

    public THttpRequest createTopicListRequest(int count) { // 获取话题列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(topicListPath), THttpMethod.GET);
        r.addParameter("count", String.valueOf(count));
        return r;
    }

    public THttpRequest createGuessListRequest(int currentPage, int pageSize) { // 广场，搜索页面，竞猜
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(guessListPath), THttpMethod.GET);
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    public THttpRequest createUserInputTipRequest(String type) { // 获取用户名提示列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userInputTipPath), THttpMethod.GET);
        r.addParameter("type", type);
        return r;
    }

    public THttpRequest createCommentListRequest(String userId, int count, long maxTime, long sinceTime) { // 获取用户评论列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userCommentListPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    /**
     * Needs neither `initId` nor `encryptKey`. It sends the product name, app version, device id,
     * model, OS version, resolution and channel as plain GET parameters read from the application
     * context.
     */
    public THttpRequest createIdKeyGetRequest() { // initid,key获取方法
        Context theContext = BaseApplication.getInstance().getApplicationContext();
        String version = AppUtils.getAppVersion(theContext);
        String deviceId = AppEnvironment.getDeviceId(theContext);
        String deviceType = PlatformUtil.getMobileName();
        String systemVersion = PlatformUtil.getOSVersion();
        String resolution = PlatformUtil.getResolution(theContext);
        String appChannel = AppEnvironment.getChannel(theContext);

        XoneHttpRequest r = new XoneHttpRequest(buildUrl(idKeyGetPath), THttpMethod.GET);
        r.addParameter("product", productName);
        r.addParameter("pdtVersion", version);
        r.addParameter("deviceId", deviceId);
        r.addParameter("deviceType", deviceType);
        r.addParameter("systemName", "Android");
        r.addParameter("systemVersion", systemVersion);
        r.addParameter("resolution", resolution);
        r.addParameter("appChannel", appChannel);
        return r;
    }

    public THttpRequest createGuessingBannerRequest(int type) { // 获取竞猜Banner
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(guessingBannerPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        return r;
    }

    public THttpRequest createDynamicIdsRequest(int count, int num) { // 获取动态ID列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(dynamicIdsPath), THttpMethod.GET);
        r.addParameter("count", String.valueOf(count));
        r.addParameter("num", String.valueOf(num));
        return r;
    }

    public THttpRequest createSourceInputTipRequest(String type) { // 获取源提示列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(sourceInputTipPath), THttpMethod.GET);
        r.addParameter("type", type);
        return r;
    }

    public THttpRequest createLiveListRequest(String userId, int count, long maxTime, long sinceTime) { // 获取用户的live列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userLiveListPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        if (count > 0) {
            r.addParameter("count", String.valueOf(count));
        }
        if (maxTime > 0) {
            r.addParameter("maxTime", String.valueOf(maxTime));
        }
        if (sinceTime > 0) {
            r.addParameter("sinceTime", String.valueOf(sinceTime));
        }
        return r;
    }

    public THttpRequest createHeadRecommendRequest() { // 获取头部推荐
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(headRecommendPath), THttpMethod.GET);
        r.setCacheFile();
        r.setCacheDatabase();
        return r;
    }

    /**
     * Produces the same URL and parameter as `createGuessingBannerRequest`, because the two path
     * constants are equal.
     */
    public THttpRequest createGuessingBannerByTypeRequest(int type) { // 获取竞猜Banner
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(guessingBannerAltPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        return r;
    }

    /**
     * Both values are always sent, with no check on their range.
     */
    public THttpRequest createUnreadCountRequest(int type, int dynamicType) { // 获取未读消息数
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(unreadCountPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        r.addParameter("dynamicType", String.valueOf(dynamicType));
        return r;
    }

    public THttpRequest createSourceSearchRequest(String keyword) { // 搜索源
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(sourceSearchPath), THttpMethod.GET);
        r.addParameter("keyword", keyword);
        return r;
    }

    public THttpRequest createTopicInputTipRequest() { // 获取话题提示列表
        return new XoneHttpRequest(buildUrl(topicInputTipPath), THttpMethod.GET);
    }

    public THttpRequest createGivePointsRequest(int type) { // 给用户派发积分
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(givePointsPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        return r;
    }

    public THttpRequest createFriendRecommendRequest(int currentPage, int pageSize) { // 获取朋友推荐
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(friendRecommendListPath), THttpMethod.GET);
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    public THttpRequest createSourceListRequest(String queryStr) { // 广场,搜索页面信息源列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(squareSourceListPath), THttpMethod.GET);
        r.addParameter("queryStr", queryStr);
        return r;
    }

    public THttpRequest createSubjectInputTipRequest() { // 获取频道提示列表
        return new XoneHttpRequest(buildUrl(subjectInputTipPath), THttpMethod.GET);
    }

    public THttpRequest createUserTopRequest(int type) { // 获取用户排行榜
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userTopPath), THttpMethod.GET);
        r.addParameter("type", String.valueOf(type));
        return r;
    }

    public THttpRequest createEmbattleListRequest(int currentPage, int pageSize) { // 阵容列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(embattleListPath), THttpMethod.POST);
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    public THttpRequest createInfoListRequest(String infoId) { // 根据id获取资讯列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(infoListPath), THttpMethod.GET);
        r.addParameter("infoId", infoId);
        r.setCacheFile();
        r.setCacheDatabase();
        return r;
    }

    /**
     * Sends `initId` in the clear with no encrypted payload; it is null if `setInitId` has not
     * been called.
     */
    public THttpRequest createSwitchLogoutRequest() { // 切换账号
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(switchLogoutPath), THttpMethod.GET);
        r.addParameter("initId", initId);
        return r;
    }

    public THttpRequest createEmbattleMyListRequest(int currentPage, int pageSize) { // 我的阵容列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(embattleListMyPath), THttpMethod.POST);
        r.addParameter("currentPage", String.valueOf(currentPage));
        r.addParameter("pageSize", String.valueOf(pageSize));
        return r;
    }

    public THttpRequest createInfoDetailRequest(String infoId) { // 获取资讯详情
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(infoDetailPath), THttpMethod.GET);
        r.addParameter("infoId", infoId);
        return r;
    }

    public THttpRequest createLatestSourceListRequest() { // 获取最新的源列表
        return new XoneHttpRequest(buildUrl(latestSourceListPath), THttpMethod.GET);
    }

    public THttpRequest createUserDetailRequest(String userId) { // 获取用户信息
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userDetailPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        return r;
    }

    public THttpRequest createHotestSubjectListRequest() { // 获取最热频道列表
        return new XoneHttpRequest(buildUrl(hotestSubjectListPath), THttpMethod.GET);
    }

    public THttpRequest createFollowRequest(String userId) { // 关注用户
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(followPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        return r;
    }

    public THttpRequest createRecommendSubjectListRequest() { // 获取推荐频道列表
        return new XoneHttpRequest(buildUrl(recommendSubjectListPath), THttpMethod.GET);
    }

    public THttpRequest createCancelFollowRequest(String userId) { // 取消关注用户
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(cancelFollowPath), THttpMethod.GET);
        r.addParameter("userId", userId);
        return r;
    }

    public THttpRequest createBindingInfoRequest() { // 获取绑定账号信息
        return new XoneHttpRequest(buildUrl(bindingInfoPath), THttpMethod.GET);
    }

    public THttpRequest createDeleteDiscussRequest(String infoId) { // 删除帖子
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(deleteDiscussPath), THttpMethod.GET);
        r.addParameter("infoId", infoId);
        return r;
    }

    /**
     * Static, so `createFeedbackCommentRequest` can name the archive that `createLogUploadRequest`
     * zips and uploads.
     */
    private static String logZipFileName = "xone_android_log.zip";

    /**
     * Returns null when the logs cannot be zipped or the archive cannot be opened. Otherwise it
     * returns a multipart POST to the feedback upload URL.
     */
    public THttpRequest createLogUploadRequest() { // 上传日志
        THttpRequest r = new THttpRequest(at(feedbackUploadUrl), THttpMethod.POST);
        File logUpload = null;
        // `zipLogFile` must succeed before `openAbsoluteFile` is tried. Either step failing leaves
        // `logUpload` null and ends in the null return below.
        if (NTLog.zipLogFile(logZipFileName)) {
            logUpload = NTLog.openAbsoluteFile(logZipFileName);
            NTLog.i("createPostLogReqeust upload=", String.valueOf(logUpload));
        } else {
            NTLog.i("createPostLogReqeust()", "zip fail");
        }
        if (logUpload == null) {
            return null;
        }
        FilePart part = null;
        try {
            // The part is named "Filedata", typed "application/zip" and labelled with
            // `logZipFileName`. An unreadable file returns null instead of a request without a
            // body.
            part = new FilePart("Filedata", logZipFileName, logUpload, "application/zip", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        r.setHttpEntity(new MultipartEntity(new Part[] { part }));
        return r;
    }

    public THttpRequest createAtRequest(String name) { // @用户
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(atPath), THttpMethod.GET);
        r.addParameter("name", name);
        return r;
    }

    public THttpRequest createAppGetRequest() { // 获取APP设置信息
        return new XoneHttpRequest(buildUrl(appGetPath), THttpMethod.GET);
    }

    public THttpRequest createToolDetailRequest(String toolId) { // 获取游戏助手详细信息
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(toolDetailPath), THttpMethod.GET);
        r.addParameter("toolId", toolId);
        return r;
    }

    /**
     * Passes the fixed URL through `at`, then swaps its package segment for the running app's
     * package name, so every package variant fetches its own upgrade file.
     */
    public THttpRequest createAppJsonRequest() { // 获取app升级信息
        String url = at(appJsonUrl).replace("/com.netease.xone/", "/" + BaseApplication.getInstance().getPackageName() + "/");
        return new XoneHttpRequest(url, THttpMethod.GET);
    }

    public THttpRequest createToolUpdateDetailRequest(String toolId) { // 游戏助手详情更新
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(toolUpdateDetailPath), THttpMethod.GET);
        r.addParameter("toolId", toolId);
        return r;
    }

    /**
     * Channel and version come from the running application, so the same call can differ between
     * builds.
     */
    public THttpRequest createAppInfoRequest() { // 获取APP信息
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(appInfoPath), THttpMethod.GET);
        r.addParameter("channel", AppEnvironment.getChannel(BaseApplication.getInstance()));
        r.addParameter("apptype", String.valueOf(3));
        r.addParameter("version", AppUtils.getAppVersion(BaseApplication.getInstance()));
        return r;
    }

    public THttpRequest createSubSectionsRequest(String parentSectionIds) { // 获取指定section的下一级sections
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(subSectionsPath), THttpMethod.GET);
        if (parentSectionIds != null) {
            r.addParameter("parentSectionIds", parentSectionIds);
        }
        return r;
    }

    public THttpRequest createUnreadInfoCountRequest() { // 获取未读资讯个数
        return new XoneHttpRequest(buildUrl(unreadInfoCountPath), THttpMethod.GET);
    }

    /**
     * `String.valueOf` on a null `userId` sends the text "null" rather than leaving the parameter
     * out.
     */
    public THttpRequest createPointsRequest(String userId) { // 获取用户的积分
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(pointsPath), THttpMethod.GET);
        r.addParameter("userId", String.valueOf(userId));
        return r;
    }

    public THttpRequest createAdviceListRequest() { // 获取通知列表
        return new XoneHttpRequest(buildUrl(adviceListPath), THttpMethod.GET);
    }

    /**
     * As in `createPointsRequest`, a null `betId` is sent as the text "null".
     */
    public THttpRequest createBetDetailRequest(String betId) { // 获取条目详情
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(betDetailPath), THttpMethod.GET);
        r.addParameter("betId", String.valueOf(betId));
        return r;
    }

    /**
     * Cached the same way as the other list entry points, with no parameters.
     */
    public THttpRequest createGameAssistantRequest() { // 获取游戏助手列表
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(gameAssistantIndexPath), THttpMethod.GET);
        r.setCacheFile();
        r.setCacheDatabase();
        return r;
    }

    /**
     * `guessIds` goes as a single value; a null is sent as "null".
     */
    public THttpRequest createGuessRecordRequest(String guessIds) { // 根据竞猜id列表获取下注记录
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(userBetRecordPath), THttpMethod.GET);
        r.addParameter("guessIds", String.valueOf(guessIds));
        return r;
    }

    public THttpRequest createGuessingHomepageRequest() { // 竞猜首页
        return new XoneHttpRequest(buildUrl(guessingHomepagePath), THttpMethod.GET);
    }

    /**
     * POST whose only field is `categryId`, spelled that way in the parameter the server receives.
     */
    public THttpRequest createReceiveRequest(String categryId) { // 领取奖品
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(guessingReceivePath), THttpMethod.POST);
        r.addParameter("categryId", categryId);
        return r;
    }

    public THttpRequest createLotteryRequest() { // 中奖记录
        return new XoneHttpRequest(buildUrl(guessingLotteryPath), THttpMethod.GET);
    }

    /**
     * `ids` is passed as one string. Splitting or joining multiple ids is left to the caller.
     */
    public THttpRequest createDeleteTalentRequest(String ids) { // 删除天赋加点方案
        XoneHttpRequest r = new XoneHttpRequest(buildUrl(deleteTalentPath), THttpMethod.POST);
        r.addParameter("ids", ids);
        return r;
    }

    public THttpRequest createMyLotteryRequest() { // 我的奖品
        return new XoneHttpRequest(buildUrl(myLotteryPath), THttpMethod.GET);
    }

    /**
     * GET on `zsBaseUrl`, whereas `createHeroInfoRequest` POSTs to the same base. Neither uses
     * `baseUrl` or its test switch.
     */
    public THttpRequest createHeroDatabaseRequest() { // 获取英雄数据库
        return new XoneHttpRequest(at(zsBaseUrl) + heroDatabasePath, THttpMethod.GET);
    }

    /**
     * GET on `zsBaseUrl` with no parameters, like the hero database request.
     */
    public THttpRequest createDreamTeamRequest() { // 获取推荐组队
        return new XoneHttpRequest(at(zsBaseUrl) + dreamTeamRecommendPath, THttpMethod.GET);
    }
}
