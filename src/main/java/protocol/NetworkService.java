/*
 * Serves as one shared entry point for network requests: each request method builds a single
 * transaction object from its arguments, starts it through the overridden beginTransaction and
 * returns that transaction's id. The overridden beginTransaction attaches the shared
 * NotificationHelper to the transaction before the base service takes it. Dispatchers registered
 * through addListener are held by that helper, so every transaction started here is wired to the
 * same set. A connected flag is raised by requestLogin and read by isConnected. A separate
 * lock-guarded queue lets callers park transactions with addPending and take them back in one
 * batch with drainPending.
 */
package protocol;

import android.content.Context;
import android.util.Log;

import com.netease.http.HttpDataChannel;
import com.netease.http.HttpEngine;
import com.netease.service.BaseService;
import com.netease.share.ShareBind;
import com.netease.task.Transaction;
import com.netease.task.TransactionEngine;
import com.netease.xone.guess.request.CreateGuessRequest;
import com.netease.xone.guess.request.GetGuessCategoryRequest;
import com.netease.xone.guess.request.GetGuessDetailRequest;
import com.netease.xone.guess.request.GetGuessResultRequest;
import com.netease.xone.guess.request.GetGuessStatusRequest;
import com.netease.xone.guess.request.GetGuessTagRequest;
import com.netease.xone.guess.request.GetGuessTextRequest;
import com.netease.xone.guess.request.GetUserGuessRequest;
import com.netease.xone.guess.request.GuessListPagedRequest;
import com.netease.xone.guess.request.GuessListRequest;
import com.netease.xone.guess.request.PlaceBetRequest;
import com.netease.xone.guess.request.PlaceGuessRequest;
import com.netease.xone.guess.request.SearchGuessRequest;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import protocol.meta.LotteryAddressVO;
import protocol.meta.User;
import protocol.meta.UsernameVO;
import protocol.request.ActionRequest;
import protocol.request.AddCommentRequest;
import protocol.request.AppActionRequest;
import protocol.request.AppCountRequest;
import protocol.request.AppInfoDetailRequest;
import protocol.request.AppInfoPageRequest;
import protocol.request.AppListPageRequest;
import protocol.request.AppSettingTransaction;
import protocol.request.BannerListRequest;
import protocol.request.CalendarActionProtocol;
import protocol.request.CancelActionRemindTransaction;
import protocol.request.CategoryAppsRequest;
import protocol.request.CheckVersionRequest;
import protocol.request.CommentListRequest;
import protocol.request.ConfigTransaction;
import protocol.request.CountRequest;
import protocol.request.DeleteTransaction;
import protocol.request.DiscussMedia;
import protocol.request.DiscussRequest;
import protocol.request.EchoStringTransaction;
import protocol.request.EmptyResultTransaction;
import protocol.request.FavoriteAppsRequest;
import protocol.request.FeedBackTransaction;
import protocol.request.GetAppInfoListCacheTransaction;
import protocol.request.GetDynamicListByIdsTransaction;
import protocol.request.GetDynamicTransaction;
import protocol.request.GetEmbattleListTransaction;
import protocol.request.GetEmbattleRecommendTransaction;
import protocol.request.GetEmbattleTeamListTransaction;
import protocol.request.GetFollowerListTransaction;
import protocol.request.GetIdKeyTransaction;
import protocol.request.GetLetterListTransaction;
import protocol.request.GetPrivateListTransaction;
import protocol.request.GetRelatedUserListTransaction;
import protocol.request.GetSourceListTransaction;
import protocol.request.GetSubjectListTransaction;
import protocol.request.GetTipListTransaction;
import protocol.request.GetUserIdTransaction;
import protocol.request.GetUserListTransaction;
import protocol.request.HeroListTransaction;
import protocol.request.ImageUploadRequest;
import protocol.request.InfoBundleRequest;
import protocol.request.InfoCommentRequest;
import protocol.request.InfoFlagRequest;
import protocol.request.IntEchoRequest;
import protocol.request.ItemByIdTransaction;
import protocol.request.LetterDetailTransaction;
import protocol.request.ListPageRequest;
import protocol.request.LoginRequest;
import protocol.request.LoginTransaction;
import protocol.request.LoginTransaction2;
import protocol.request.LoginTransaction3;
import protocol.request.LoopBackRequest;
import protocol.request.LotteryAddressTransaction;
import protocol.request.MessageCountRequest;
import protocol.request.MessageTransaction;
import protocol.request.MetaInfoTransaction;
import protocol.request.MobileCodeProtocol;
import protocol.request.PostRequest;
import protocol.request.PraiseListRequest;
import protocol.request.PraiseRequest;
import protocol.request.ProtocolTransaction;
import protocol.request.QueryRequest;
import protocol.request.RawRequest;
import protocol.request.RecommAppListTransaction;
import protocol.request.RemoveRequest;
import protocol.request.ReplyListRequest;
import protocol.request.SaveUserRequest;
import protocol.request.SearchAppTransaction;
import protocol.request.SearchUserTransaction;
import protocol.request.SetActionRemindTransaction;
import protocol.request.ShareBindSyncTransaction;
import protocol.request.ShareBindingRequest;
import protocol.request.ShareTransaction;
import protocol.request.SimpleRequest;
import protocol.request.SimulatorDataTransaction;
import protocol.request.SimulatorTalentRequest;
import protocol.request.SingleValueTransaction;
import protocol.request.SourceListRequest;
import protocol.request.SourceOrUserTransaction;
import protocol.request.SourceTransaction;
import protocol.request.StringQueryRequest;
import protocol.request.SubjectListByCategoryTransaction;
import protocol.request.SubjectListByIdTransaction;
import protocol.request.SubjectListTransaction;
import protocol.request.SubjectSourceArrayTransaction;
import protocol.request.SubjectSourceListTransaction;
import protocol.request.SubjectTransaction;
import protocol.request.SubscribedSubjectsRequest;
import protocol.request.SyncAppInfoListTransaction;
import protocol.request.TagListRequest;
import protocol.request.TalentListTransaction;
import protocol.request.ToolDetailTransaction;
import protocol.request.ToolListRequest;
import protocol.request.ToolSectionListByKeyTransaction;
import protocol.request.ToolSectionListTransaction;
import protocol.request.ToolUpdateDetailTransaction;
import protocol.request.TopicListTransaction;
import protocol.request.TopicRequest;
import protocol.request.TypeTimeTransaction;
import protocol.request.TypedListRequest;
import protocol.request.UploadFileTransaction;
import protocol.request.UserAdviceProtocol;
import protocol.request.UserListRequest;
import protocol.request.UserPageRequest;
import protocol.request.UsernameListTransaction;
import protocol.request.AppSettingProtocol;
import protocol.request.GetUserListByTypeTransaction;
import protocol.request.GuessingListRequest;
import protocol.request.IntPairTransaction;
import protocol.request.SourceInfoListRequest;
import protocol.request.SyncRecommendAppListTransaction;
import protocol.request.ThreeArgTransaction;
import protocol.request.UserListRequest2;
import protocol.request.UserTransaction;
import protocol.request.VersionInfoTransaction;
import protocol.request.X2HomeDataTransaction;

/**
 * 网络服务单例：创建并启动各协议事务，结果分发给已注册的监听者
 */
public class NetworkService extends BaseService {
	public static final String TAG = "XoneService";
	/**
	 * Created by the first getInstance call and never cleared in this class. The constructor is
	 * private, so getInstance is the only way to obtain the service.
	 */
	private static NetworkService instance = null;
	/**
	 * Read once, by the constructor, when the TransactionEngine is built, and passed to it as a
	 * plain int. Because the field is public, static and not final, a new value only matters if it
	 * is assigned before the first getInstance call. Later assignments leave the already built
	 * engine unchanged.
	 */
	public static int priority = 3;
	/**
	 * Starts false. requestLogin and requestDefaultLogin set it to true, setConnected overwrites
	 * it either way, and isConnected reads it. The AtomicBoolean keeps single reads and writes
	 * consistent across threads.
	 */
	private AtomicBoolean connected = new AtomicBoolean(false);

	/**
	 * Single helper shared by every transaction this service starts. beginTransaction passes it to
	 * setListener on each one. addListener and removeListener change the dispatchers it holds
	 * rather than replacing the helper itself.
	 */
	private NotificationHelper listener = new NotificationHelper();
	/**
	 * LinkedList is not thread-safe by itself, so addPending and drainPending both synchronize on
	 * this list object. Any new code touching it must take the same lock.
	 */
	private LinkedList<Transaction> pending = new LinkedList<Transaction>();

	/**
	 * Wires the base service to an HttpDataChannel. The channel combines a TransactionEngine,
	 * built from TransactionEngine.Priority and the current value of the static priority field,
	 * with an HttpEngine named "default" that is given the arguments 3 and 4. Being private, it
	 * runs only from getInstance.
	 */
	private NetworkService() {
		super(new HttpDataChannel(new TransactionEngine(
			TransactionEngine.Priority, priority), new HttpEngine("default",
			3, 4)));
	}

	/**
	 * The first call constructs the service together with its channel and engines. Each later call
	 * skips construction and returns that same object, so state such as the connected flag, the
	 * listener and the pending queue is shared by all callers.
	 */
	public static NetworkService getInstance() {
        if (instance == null)
            instance = new NetworkService();
        return instance;
    }

	/**
	 * Every request method below follows the same three steps. It builds one transaction from its
	 * arguments, starts it with this class's beginTransaction, which attaches the listener, and
	 * returns t.getId(). The int returned by beginTransaction itself is discarded. For example,
	 * requestSubjectListById(2) creates a SubjectListByIdTransaction(2) and returns that object's
	 * getId() after it has been started.
	 */
	public int requestSubjectListById(int requestType) {
		SubjectListByIdTransaction t = new SubjectListByIdTransaction(
				requestType);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Offset and count go to the transaction unchanged. No range check is done here, so zero or
	 * negative values reach GetDynamicTransaction as given.
	 */
	public int requestDynamic(int offset, int count) {
		GetDynamicTransaction t = new GetDynamicTransaction(offset, count);
		beginTransaction(t);
		return t.getId();
	}

	public int requestAppCount(int first, int second, int third) {
		ProtocolTransaction t = new AppCountRequest(first, second, third);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The four values are passed to ListPageRequest in the same order as the parameters, so
	 * callers must keep that order when paging with the last timeline and message ids.
	 */
	public int requestListPage(int requestId, int count, long lastTimelineId,
			long lastMessageId) {
		ProtocolTransaction t = new ListPageRequest(requestId, count,
				lastTimelineId, lastMessageId);
		beginTransaction(t);
		return t.getId();
	}

	public int requestTypeTime(int type, long time) {
		ProtocolTransaction t = new TypeTimeTransaction(type, time);
		beginTransaction(t);
		return t.getId();
	}

	public int requestCommentList(int type, long timelineId, long noteId) {
		ProtocolTransaction t = new CommentListRequest(type, timelineId,
				noteId);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The refresh flag is carried into the transaction next to the id range; this method does not
	 * look at minId or maxId itself.
	 */
	public int requestPrivateList(int count, long minId, long maxId,
			boolean refresh) {
		ProtocolTransaction t = new GetPrivateListTransaction(count, minId,
				maxId, refresh);
		beginTransaction(t);
		return t.getId();
	}

	public int requestTipList(int groupId, String params) {
		GetTipListTransaction t = new GetTipListTransaction(groupId, params);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Of the login methods, only this one, and requestDefaultLogin through it, touches the
	 * connected flag. The flag is raised right after the transaction is started, not when a reply
	 * arrives. A login that later fails still leaves isConnected true unless setConnected(false)
	 * is called.
	 */
	public int requestLogin(int loginType, String account, String pwd) {
		LoginTransaction t = new LoginTransaction(loginType, account, pwd);
		beginTransaction(t);
		// The isConnected check only avoids a redundant write. The end state is the same as
		// calling setConnected(true) unconditionally.
		if (!isConnected())
			setConnected(true);
		return t.getId();
	}

	public int requestLetterList(int id, String targetId, String first,
			String second) {
		ProtocolTransaction t = new GetLetterListTransaction(id, targetId,
				first, second);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The Context is handed to FeedBackTransaction together with the five strings. This service
	 * keeps no reference to it beyond that call.
	 */
	public int requestFeedback(int topicId, String first, String second,
			String third, String fourth, String fifth, Context context) {
		Transaction t = new FeedBackTransaction(topicId, first, second, third,
				fourth, fifth, context);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The caller's map is passed on as the same object; this method makes no copy of it.
	 */
	public int requestUsernameList(int count,
			HashMap<String, UsernameVO> usernameMap) {
		ProtocolTransaction t = new UsernameListTransaction(count,
				usernameMap);
		beginTransaction(t);
		return t.getId();
	}

	public int requestGuessResult(long id) {
		ProtocolTransaction t = new GetGuessResultRequest(id);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The bet arguments (id, type, count, optionId, coin) are forwarded in parameter order. No
	 * value is checked or converted here.
	 */
	public int requestPlaceBet(long id, int type, long count,
			long optionId, int coin) {
		ProtocolTransaction t = new PlaceBetRequest(id, type, count,
				optionId, coin);
		beginTransaction(t);
		return t.getId();
	}

	public int requestPlaceGuess(long optionId, int count, long result,
			boolean isOpen, String first, String second, int value) {
		ProtocolTransaction t = new PlaceGuessRequest(optionId, count,
				result, isOpen, first, second, value);
		beginTransaction(t);
		return t.getId();
	}

	public int requestCalendarAction(long beginTime, long endTime) {
		ProtocolTransaction t = new CalendarActionProtocol(beginTime, endTime);
		beginTransaction(t);
		return t.getId();
	}

	public int requestUserId(long first, long second, String device) {
		ProtocolTransaction t = new GetUserIdTransaction(first, second,
				device);
		beginTransaction(t);
		return t.getId();
	}

	public int requestTopic(long param, String name, int page, int size) {
		ProtocolTransaction t = new TopicRequest(param, name, page, size);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSimulatorTalent(long heroId, String heroPosition,
			long lastModified) {
		ProtocolTransaction t = new SimulatorTalentRequest(heroId,
				heroPosition, lastModified);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Accepts any object and wraps it in a MessageTransaction. The variable is typed Transaction
	 * rather than ProtocolTransaction, which does not change how it is started or what id is
	 * returned.
	 */
	public int requestMessage(Object message) {
		Transaction t = new MessageTransaction(message);
		beginTransaction(t);
		return t.getId();
	}


	/**
	 * Builds the same SearchAppTransaction as requestSearchAppFlagged with the flag fixed to
	 * false. So requestSearchApp("x", 0, 20) behaves exactly like requestSearchAppFlagged("x", 0,
	 * 20, false).
	 */
	public int requestSearchApp(String name, int offset, int count) {
		Transaction t = new SearchAppTransaction(name, offset, count, false);
		beginTransaction(t);
		return t.getId();
	}

	public int requestAppInfoListCache(String category, int first,
			int second, int third, boolean flag, String flagStr) {
		ProtocolTransaction t = new GetAppInfoListCacheTransaction(category,
				first, second, third, flag, flagStr);
		beginTransaction(t);
		return t.getId();
	}

	public int requestAppInfoPage(String key, int first, long second,
			long value) {
		ProtocolTransaction t = new AppInfoPageRequest(key, first, second,
				value);
		beginTransaction(t);
		return t.getId();
	}

	public int requestTypedList(String infoKey, int infoType, int size,
			long first, long second) {
		ProtocolTransaction t = new TypedListRequest(infoKey, infoType, size,
				first, second);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Variant of requestSearchApp that lets the caller choose the fourth constructor argument
	 * instead of always passing false.
	 */
	public int requestSearchAppFlagged(String name, int offset, int count,
			boolean flag) {
		Transaction t = new SearchAppTransaction(name, offset, count, flag);
		beginTransaction(t);
		return t.getId();
	}

	public int requestRelatedUserList(String uid, int count, long minId,
			long maxId) {
		ProtocolTransaction t = new GetRelatedUserListTransaction(uid, count,
				minId, maxId);
		beginTransaction(t);
		return t.getId();
	}

	public int requestPost(String timeline, int value, String text) {
		ProtocolTransaction t = new PostRequest(timeline, value, text);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSetActionRemind(String id, long time) {
		ProtocolTransaction t = new SetActionRemindTransaction(id, time);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The ShareBind object is passed straight into ShareBindingRequest alongside the user string.
	 */
	public int requestShareBinding(String user, ShareBind binder) {
		ProtocolTransaction t = new ShareBindingRequest(user, binder);
		beginTransaction(t);
		return t.getId();
	}

	public int requestQuery(String first, String second) {
		ProtocolTransaction t = new QueryRequest(first, second);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Starts LoginTransaction3 only. Unlike requestLogin, it leaves the connected flag as it was.
	 */
	public int requestLogin3(String first, String second, int type,
			String third, String fourth) {
		LoginTransaction3 t = new LoginTransaction3(first, second, type,
				third, fourth);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Starts a LoginRequest with the three strings in order. The connected flag is not changed
	 * here.
	 */
	public int requestLoginRequest(String first, String second, String third) {
		LoginRequest t = new LoginRequest(first, second, third);
		beginTransaction(t);
		return t.getId();
	}

	public int requestInfoBundle(boolean persist, int group, int sortType,
			int count, int mode) {
		ProtocolTransaction t = new InfoBundleRequest(persist, group, sortType,
				count, mode);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Starts LoginTransaction2. As with the other variants except requestLogin, isConnected is
	 * unaffected.
	 */
	public int requestLogin2(String first, String second, String third,
			String fourth) {
		LoginTransaction2 t = new LoginTransaction2(first, second, third,
				fourth);
		beginTransaction(t);
		return t.getId();
	}

	public int requestLetterDetail(String first, String second,
			String third, String fourth, int offset, long timeline) {
		ProtocolTransaction t = new LetterDetailTransaction(first, second,
				third, fourth, offset, timeline);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds the same AddCommentRequest as requestReplyComment with the same argument order. The
	 * two methods start identical transactions.
	 */
	public int requestAddComment(String infoId, String text, DiscussMedia media) {
		ProtocolTransaction t = new AddCommentRequest(infoId, text, media);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * String form of the tool list request. requestToolListByArrays uses the String[] constructor
	 * of the same ToolListRequest class, with the same flag, size and offset arguments.
	 */
	public int requestToolList(String type, String value, boolean flag,
			int size, int offset) {
		ProtocolTransaction t = new ToolListRequest(type, value, flag, size,
				offset);
		beginTransaction(t);
		return t.getId();
	}

	public int requestPraise(String infoId, boolean flag) {
		ProtocolTransaction t = new PraiseRequest(infoId, flag);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The address list is passed by reference, not copied by this method.
	 */
	public int requestLotteryAddress(List<LotteryAddressVO> addressList,
			String text) {
		ProtocolTransaction t = new LotteryAddressTransaction(addressList,
				text);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * One-argument ImageUploadRequest constructor. requestImageUploadWithType is the same call
	 * with an extra type argument.
	 */
	public int requestImageUpload(DiscussMedia media) {
		ProtocolTransaction t = new ImageUploadRequest(media);
		beginTransaction(t);
		return t.getId();
	}

	public int requestImageUploadWithType(DiscussMedia media, int type) {
		ProtocolTransaction t = new ImageUploadRequest(media, type);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Starts a transaction the caller built. setListener is still called on it with the shared
	 * helper before the base service receives it, whatever listener the caller attached earlier.
	 */
	public int requestProtocol(ProtocolTransaction t) {
		beginTransaction(t);
		return t.getId();
	}

	public int requestSaveUser(User user) {
		ProtocolTransaction t = new SaveUserRequest(user);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds a GuessListRequest. The argument shape is the same as requestGuessListPaged, which
	 * builds GuessListPagedRequest instead and also logs the id.
	 */
	public int requestMatchList(boolean desc, int first, int second,
			int third, int fourth) {
		ProtocolTransaction t = new GuessListRequest(desc, first, second,
				third, fourth);
		beginTransaction(t);
		return t.getId();
	}

	public int requestCategoryApps(boolean flag, int first, int second,
			String text) {
		ProtocolTransaction t = new CategoryAppsRequest(flag, first, second,
				text);
		beginTransaction(t);
		return t.getId();
	}

	public int requestInfoFlag(boolean flag, String infoId, String flags) {
		ProtocolTransaction t = new InfoFlagRequest(flag, infoId, flags);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The ids array is handed over as the same array object.
	 */
	public int requestDynamicListByIds(String[] ids) {
		ProtocolTransaction t = new GetDynamicListByIdsTransaction(ids);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Array overload of requestToolList. It builds ToolListRequest from two String arrays instead
	 * of two strings.
	 */
	public int requestToolListByArrays(String[] first, String[] second,
			boolean flag, int size, int offset) {
		ProtocolTransaction t = new ToolListRequest(first, second, flag, size,
				offset);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Appends to the end of the queue under the list's lock. Nothing here calls setListener or
	 * beginTransaction on the transaction; it only waits to be taken out by drainPending.
	 * LinkedList accepts null and repeated entries, so both are stored as given.
	 */
	public void addPending(Transaction t) {
		synchronized (pending) {
			pending.add(t);
		}
	}

	/**
	 * Delegates to the shared helper, so the dispatcher joins the set used by every transaction
	 * started through beginTransaction.
	 */
	public void addListener(ResponseDispatcher d) {
		listener.addDispatcher(d);
	}

	/**
	 * Only overwrites the flag that isConnected reports. It does not start, stop or cancel any
	 * transaction.
	 */
	public void setConnected(boolean c) {
		connected.set(c);
	}

	/**
	 * Takes an int id, unlike requestSubject, which takes a length and a String id.
	 */
	public int requestSource(int id) {
		SourceTransaction t = new SourceTransaction(id);
		beginTransaction(t);
		return t.getId();
	}


	public int requestAppListPage(int count, long first, long second) {
		ProtocolTransaction t = new AppListPageRequest(count, first, second);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Arguments reach SubjectTransaction in the order length, id.
	 */
	public int requestSubject(int length, String id) {
		SubjectTransaction t = new SubjectTransaction(length, id);
		beginTransaction(t);
		return t.getId();
	}

	public int requestAction(int type, String text, String extra) {
		ProtocolTransaction t = new ActionRequest(type, text, extra);
		beginTransaction(t);
		return t.getId();
	}

	public int requestAppAction(int type, String first, String second,
			String third) {
		ProtocolTransaction t = new AppActionRequest(type, first, second,
				third);
		beginTransaction(t);
		return t.getId();
	}

	public int requestAppInfoDetail(String id) {
		ProtocolTransaction t = new AppInfoDetailRequest(id);
		beginTransaction(t);
		return t.getId();
	}

	public int requestUserGuess(long first, long second) {
		ProtocolTransaction t = new GetUserGuessRequest(first, second);
		beginTransaction(t);
		return t.getId();
	}

	public int requestLoopBack(Object value) {
		ProtocolTransaction t = new LoopBackRequest(value);
		beginTransaction(t);
		return t.getId();
	}


	/**
	 * The String overload builds UserListRequest2. The three-argument overload below builds
	 * UserListRequest, so the parameter types alone choose the transaction class.
	 */
	public int requestUserList(String key) {
		ProtocolTransaction t = new UserListRequest2(key);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The (long, long, int) overload: from, id and pageSize go to UserListRequest in that order.
	 */
	public int requestUserList(long from, long id, int pageSize) {
		ProtocolTransaction t = new UserListRequest(from, id, pageSize);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSearchUser(String name, int offset, int count) {
		Transaction t = new SearchUserTransaction(name, offset, count);
		beginTransaction(t);
		return t.getId();
	}

	public int requestUserListRange(String uid, int count, long minId,
			long maxId) {
		ProtocolTransaction t = new GetUserListTransaction(uid, count, minId,
				maxId);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The command string, size and text are forwarded unchanged to SimpleRequest.
	 */
	public int requestSimple(String cmd, int size, String text) {
		ProtocolTransaction t = new SimpleRequest(cmd, size, text);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Counterpart of requestSetActionRemind. It takes the same id and time arguments but builds
	 * CancelActionRemindTransaction.
	 */
	public int requestCancelActionRemind(String id, long time) {
		ProtocolTransaction t = new CancelActionRemindTransaction(id, time);
		beginTransaction(t);
		return t.getId();
	}

	public int requestRemove(String first, String second) {
		ProtocolTransaction t = new RemoveRequest(first, second);
		beginTransaction(t);
		return t.getId();
	}


	/**
	 * The phone number string is passed as is; no format check happens in this method.
	 */
	public int requestMobileCode(int type, String phoneNumber) {
		MobileCodeProtocol t = new MobileCodeProtocol(type, phoneNumber);
		beginTransaction(t);
		return t.getId();
	}


	public int requestDiscuss(String first, String second, DiscussMedia media) {
		ProtocolTransaction t = new DiscussRequest(first, second, media);
		beginTransaction(t);
		return t.getId();
	}

	public int requestInfoComment(String infoId, String text, DiscussMedia media) {
		ProtocolTransaction t = new InfoCommentRequest(infoId, text, media);
		beginTransaction(t);
		return t.getId();
	}

	public int requestShare(String id, boolean flag) {
		ProtocolTransaction t = new ShareTransaction(id, flag);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Besides starting the transaction, this method logs its id at error level under the tag
	 * "NetWork", not under TAG. It then calls getId again for the return value.
	 */
	public int requestGuessListPaged(boolean desc, int first, int second,
			int third, int fourth) {
		ProtocolTransaction t = new GuessListPagedRequest(desc, first, second,
				third, fourth);
		beginTransaction(t);
		Log.e("NetWork", "t.getId():" + t.getId());
		return t.getId();
	}

	/**
	 * Copies and clears inside one synchronized block. An addPending on another thread therefore
	 * lands either in the returned batch or in the next one, and is never dropped between the copy
	 * and the clear. The result is a new list in insertion order, empty when nothing was queued.
	 * Changing it does not affect the queue.
	 */
	public LinkedList<Transaction> drainPending() {
		synchronized (pending) {
			LinkedList<Transaction> ret = new LinkedList<Transaction>(pending);
			pending.clear();
			return ret;
		}
	}

	/**
	 * Delegates to the shared helper; transactions keep the same helper object, only its set of
	 * dispatchers changes.
	 */
	public void removeListener(ResponseDispatcher d) {
		listener.removeDispatcher(d);
	}

	/**
	 * setListener must run before super.beginTransaction so the helper is attached by the time the
	 * base service takes the transaction. Every request method in this class goes through this
	 * override. Its return value is the base class's, which the request methods ignore in favour
	 * of t.getId().
	 */
	@Override
	public int beginTransaction(Transaction e) {
		e.setListener(listener);
		return super.beginTransaction(e);
	}

	public int requestIntEcho(int value) {
		IntEchoRequest t = new IntEchoRequest(value);
		beginTransaction(t);
		return t.getId();
	}

	public int requestEmbattleList(int offset, int size) {
		ProtocolTransaction t = new GetEmbattleListTransaction(offset, size);
		beginTransaction(t);
		return t.getId();
	}



	public int requestSourceList(String sourceKey) {
		ProtocolTransaction t = new SourceListRequest(sourceKey);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The key, size and id range go to ReplyListRequest in parameter order.
	 */
	public int requestReplyList(String key, int size, long minId, long maxId) {
		ProtocolTransaction t = new ReplyListRequest(key, size, minId, maxId);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The section key, number and index string are forwarded to ToolSectionListByKeyTransaction.
	 * requestToolSectionList below takes the key alone.
	 */
	public int requestToolSectionListByKey(String toolSectionKey, int number,
			String index) {
		ProtocolTransaction t = new ToolSectionListByKeyTransaction(
				toolSectionKey, number, index);
		beginTransaction(t);
		return t.getId();
	}

	public int requestStringQuery(String first, String second) {
		ProtocolTransaction t = new StringQueryRequest(first, second);
		beginTransaction(t);
		return t.getId();
	}

	public int requestCreateGuess(String first, String second, String third) {
		ProtocolTransaction t = new CreateGuessRequest(first, second, third);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Starts the same AddCommentRequest as requestAddComment with identical arguments.
	 */
	public int requestReplyComment(String infoId, String text,
			DiscussMedia media) {
		ProtocolTransaction t = new AddCommentRequest(infoId, text, media);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Reports only the stored flag, not the state of any connection. It stays false until
	 * requestLogin, requestDefaultLogin or setConnected(true) runs.
	 */
	public boolean isConnected() {
		return connected.get();
	}

	public int requestIdKey() {
		GetIdKeyTransaction t = new GetIdKeyTransaction();
		beginTransaction(t);
		return t.getId();
	}

	public int requestSubjectListByCategory(int id) {
		ProtocolTransaction t = new SubjectListByCategoryTransaction(id);
		beginTransaction(t);
		return t.getId();
	}

	public int requestEmbattleTeamList(int offset, int size) {
		ProtocolTransaction t = new GetEmbattleTeamListTransaction(offset,
				size);
		beginTransaction(t);
		return t.getId();
	}


	/**
	 * Builds the same AppInfoDetailRequest class as requestAppInfoDetail. Here the variable is
	 * typed Transaction instead of ProtocolTransaction.
	 */
	public int requestAppDetail(String key) {
		Transaction t = new AppInfoDetailRequest(key);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Arguments pass through as infoId, size, min and max.
	 */
	public int requestPraiseList(String infoId, int size, long min, long max) {
		ProtocolTransaction t = new PraiseListRequest(infoId, size, min, max);
		beginTransaction(t);
		return t.getId();
	}

	public int requestRaw() {
		ProtocolTransaction t = new RawRequest();
		beginTransaction(t);
		return t.getId();
	}

	public int requestTopicList(int cateIndex) {
		ProtocolTransaction t = new TopicListTransaction(cateIndex);
		beginTransaction(t);
		return t.getId();
	}

	public int requestMessageCount(int first, int second) {
		ProtocolTransaction t = new MessageCountRequest(first, second);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSubjectSourceArray(String idKey) {
		Transaction t = new SubjectSourceArrayTransaction(idKey);
		beginTransaction(t);
		return t.getId();
	}

	public int requestFavoriteApps(String key, int size, long minId,
			long maxId) {
		ProtocolTransaction t = new FavoriteAppsRequest(key, size, minId,
				maxId);
		beginTransaction(t);
		return t.getId();
	}

	public int requestTagList() {
		ProtocolTransaction t = new TagListRequest();
		beginTransaction(t);
		return t.getId();
	}


	/**
	 * Builds SyncAppInfoListTransaction, the same class and arguments as requestSyncAppInfoList.
	 */
	public int requestAppInfoList(int first, int second) {
		ProtocolTransaction t = new SyncAppInfoListTransaction(first, second);
		beginTransaction(t);
		return t.getId();
	}

	public int requestShareBindSync(String shareToken) {
		ProtocolTransaction t = new ShareBindSyncTransaction(shareToken);
		beginTransaction(t);
		return t.getId();
	}

	public int requestBannerList(int type, String para) {
		ProtocolTransaction t = new BannerListRequest(type, para);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSubscribedSubjects() {
		ProtocolTransaction t = new SubscribedSubjectsRequest();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Despite the method name, the transaction built is GetGuessDetailRequest with the given int
	 * id.
	 */
	public int requestGuessBanner(int id) {
		ProtocolTransaction t = new GetGuessDetailRequest(id);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Identical to requestAppInfoList: same transaction class and the same two arguments in the
	 * same order.
	 */
	public int requestSyncAppInfoList(int first, int second) {
		ProtocolTransaction t = new SyncAppInfoListTransaction(first, second);
		beginTransaction(t);
		return t.getId();
	}


	public int requestEmptyResult() {
		EmptyResultTransaction t = new EmptyResultTransaction();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds GetGuessStatusRequest from the id; no other work is done here.
	 */
	public int requestGuessGivePoints(int id) {
		ProtocolTransaction t = new GetGuessStatusRequest(id);
		beginTransaction(t);
		return t.getId();
	}

	public int requestUserPage(int uid, int offset) {
		ProtocolTransaction t = new UserPageRequest(uid, offset);
		beginTransaction(t);
		return t.getId();
	}

	public int requestDelete(String shareId) {
		ProtocolTransaction t = new DeleteTransaction(shareId);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Routes through requestLogin with login type 5 and null account and password. It therefore
	 * also sets the connected flag.
	 */
	public int requestDefaultLogin() {
		return requestLogin(5, null, null);
	}

	public int requestGuessCategory(int id) {
		ProtocolTransaction t = new GetGuessCategoryRequest(id);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Count and cursor are passed to GetFollowerListTransaction in that order.
	 */
	public int requestFollowerList(int count, int cursor) {
		ProtocolTransaction t = new GetFollowerListTransaction(count, cursor);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSingleValue(String value) {
		ProtocolTransaction t = new SingleValueTransaction(value);
		beginTransaction(t);
		return t.getId();
	}

	public int requestGetSourceList() {
		GetSourceListTransaction t = new GetSourceListTransaction();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The int type is the only argument to HeroListTransaction.
	 */
	public int requestHeroList(int type) {
		ProtocolTransaction t = new HeroListTransaction(type);
		beginTransaction(t);
		return t.getId();
	}


	/**
	 * The groupId string becomes the single argument of EchoStringTransaction.
	 */
	public int requestEchoString(String groupId) {
		ProtocolTransaction t = new EchoStringTransaction(groupId);
		beginTransaction(t);
		return t.getId();
	}

	public int requestGetSubjectList() {
		GetSubjectListTransaction t = new GetSubjectListTransaction();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Passes the user id to GetEmbattleRecommendTransaction.
	 */
	public int requestEmbattleRecommend(int userId) {
		ProtocolTransaction t = new GetEmbattleRecommendTransaction(userId);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSourceOrUser(String key) {
		ProtocolTransaction t = new SourceOrUserTransaction(key);
		beginTransaction(t);
		return t.getId();
	}

	public int requestSubjectList() {
		SubjectListTransaction t = new SubjectListTransaction();
		beginTransaction(t);
		return t.getId();
	}

	public int requestToolDetail(String tid) {
		ProtocolTransaction t = new ToolDetailTransaction(tid);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Starts an UploadFileTransaction built with no arguments, typed as a plain Transaction.
	 */
	public int requestUploadFile() {
		Transaction t = new UploadFileTransaction();
		beginTransaction(t);
		return t.getId();
	}

	public int requestToolUpdateDetail(String tid) {
		ProtocolTransaction t = new ToolUpdateDetailTransaction(tid);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds a CheckVersionRequest with no arguments. requestCheckGrayVersion builds the same
	 * request.
	 */
	public int requestCheckVersion() {
		ProtocolTransaction t = new CheckVersionRequest();
		beginTransaction(t);
		return t.getId();
	}

	public int requestToolSectionList(String toolSectionKey) {
		ProtocolTransaction t = new ToolSectionListTransaction(toolSectionKey);
		beginTransaction(t);
		return t.getId();
	}

	public int requestAppSetting() {
		ProtocolTransaction t = new AppSettingTransaction();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The keyword string is forwarded unchanged to SearchGuessRequest.
	 */
	public int requestSearchGuess(String keyword) {
		ProtocolTransaction t = new SearchGuessRequest(keyword);
		beginTransaction(t);
		return t.getId();
	}

	public int requestRecommAppList() {
		RecommAppListTransaction t = new RecommAppListTransaction();
		beginTransaction(t);
		return t.getId();
	}

	public int requestGuessText(String key) {
		ProtocolTransaction t = new GetGuessTextRequest(key);
		beginTransaction(t);
		return t.getId();
	}


	/**
	 * Builds GetGuessTagRequest from the text argument.
	 */
	public int requestGuessTag(String text) {
		ProtocolTransaction t = new GetGuessTagRequest(text);
		beginTransaction(t);
		return t.getId();
	}

	public int requestCount() {
		ProtocolTransaction t = new CountRequest();
		beginTransaction(t);
		return t.getId();
	}

	public int requestItemById(String id) {
		ProtocolTransaction t = new ItemByIdTransaction(id);
		beginTransaction(t);
		return t.getId();
	}

	public int requestUserAdvice() {
		ProtocolTransaction t = new UserAdviceProtocol();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The key is passed to SubjectSourceListTransaction. requestSubjectSourceArray builds
	 * SubjectSourceArrayTransaction from an id key instead.
	 */
	public int requestSubjectSourceList(String key) {
		ProtocolTransaction t = new SubjectSourceListTransaction(key);
		beginTransaction(t);
		return t.getId();
	}

	public int requestX2HomeData() {
		ProtocolTransaction t = new X2HomeDataTransaction();
		beginTransaction(t);
		return t.getId();
	}

	public int requestConfig() {
		ProtocolTransaction t = new ConfigTransaction();
		beginTransaction(t);
		return t.getId();
	}

	public int requestMetaInfo() {
		ProtocolTransaction t = new MetaInfoTransaction();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Starts the same argument-free CheckVersionRequest as requestCheckVersion, so both methods
	 * start identical transactions.
	 */
	public int requestCheckGrayVersion() {
		ProtocolTransaction t = new CheckVersionRequest();
		beginTransaction(t);
		return t.getId();
	}

	public int requestSimulatorData() {
		ProtocolTransaction t = new SimulatorDataTransaction();
		beginTransaction(t);
		return t.getId();
	}

	public int requestTalentList() {
		ProtocolTransaction t = new TalentListTransaction();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds ThreeArgTransaction from phone number, verify code and password in that order.
	 * Swapping arguments here would change which value the transaction receives in each position.
	 */
	public int resetPassword(String phoneNumber, String verifyCode, String password) {
		ProtocolTransaction t = new ThreeArgTransaction(phoneNumber, verifyCode, password);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds AppSettingProtocol. requestAppSetting builds the separate AppSettingTransaction
	 * class.
	 */
	public int requestSettings() {
		ProtocolTransaction t = new AppSettingProtocol();
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The user id string goes to UserTransaction unchanged.
	 */
	public int requestUserInfo(String userId) {
		ProtocolTransaction t = new UserTransaction(userId);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds IntPairTransaction with subjectId first and sourceId second.
	 */
	public int subscribeSource(int subjectId, int sourceId) {
		ProtocolTransaction t = new IntPairTransaction(subjectId, sourceId);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The source id, type, count and maxTime are forwarded to SourceInfoListRequest in parameter
	 * order.
	 */
	public int requestSourceInfoList(String sourceId, int type, int count, long maxTime) {
		ProtocolTransaction t = new SourceInfoListRequest(sourceId, type, count, maxTime);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * The transaction actually built is GetUserListByTypeTransaction, taking page then size.
	 */
	public int requestGuessYouLike(int page, int size) {
		ProtocolTransaction t = new GetUserListByTypeTransaction(page, size);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds SyncRecommendAppListTransaction from page and size.
	 */
	public int requestPopDiscussList(int page, int size) {
		ProtocolTransaction t = new SyncRecommendAppListTransaction(page, size);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * All seven arguments go to GuessingListRequest in order. sinceTime and maxTime are strings
	 * and are not parsed or checked here.
	 */
	public int requestGuessingList(long gameId, int type, long leagueId, boolean needLeague,
			String sinceTime, String maxTime, int count) {
		ProtocolTransaction t = new GuessingListRequest(gameId, type, leagueId, needLeague,
				sinceTime, maxTime, count);
		beginTransaction(t);
		return t.getId();
	}

	/**
	 * Builds a VersionInfoTransaction with no arguments and returns its id like the other request
	 * methods.
	 */
	public int requestPrizeList() {
		ProtocolTransaction t = new VersionInfoTransaction();
		beginTransaction(t);
		return t.getId();
	}
}
