/*
 * Holds one feed item as public fields with bean-style getters and setters: who posted it, when,
 * its counters, its text and its media lists, plus an optional nested AppInfo for a forwarded
 * item. infoType holds a type code such as the TYPE_ constants declared at the top. fromComment
 * builds an item from an InfoComment, typing it as a discussion and attaching the commented item
 * only one level deep. Boxed fields stay null until set, so a caller must check them before
 * unboxing.
 */
package protocol.meta;

import java.util.List;

public class AppInfo {
	/**
	 * Type codes stored in infoType. TYPE_BASE and TYPE_DISCUSS share the value 10, so a stored 10
	 * matches either name, and a switch cannot list both as separate cases.
	 */
	public static final int TYPE_BASE      	= 10;
	public static final int TYPE_DEFAULT      	= 110;
	public static final int TYPE_COMMENT      	= 111;
	public static final int TYPE_FORWARD      	= 112;
	public static final int TYPE_DISCUSS      	= 10;
	public static final int TYPE_PHOTO      	= 21;
	public static final int TYPE_TEXT      		= 20;
	public static final int TYPE_AUDIO      	= 22;
	public static final int TYPE_RADIO      	= 23;
	public static final int TYPE_VIDEO      	= 24;
	public static final int TYPE_LIVE      		= 25;
	public static final int TYPE_IMAGES      	= 26;
	public static final int TYPE_SPECIAL      	= 27;
	public static final int TYPE_VOTE 			= 28;
	public static final int TYPE_PK 			= 29;
	public static final int TYPE_GUESS_SET      = 41;
	public static final int TYPE_GAME      		= 101;
	
	/** 直播频道id **/
	public String infoId;
	/** 直播频道类型 **/
	public Integer infoType;
	/** 发布人 **/
	public AppHead user;
	/** 返回是否已点赞(true:已点赞,false:未点赞) **/
	public Boolean praiseFlag;
	/** 返回评论数量 **/
	public Integer commentCount;
	/** 返回点赞数量 **/
	public Integer praiseCount;
	/** 返回转发数量 **/
	public Integer forwardCount;
	/** 发布时间 **/
	public Long time;
	/** 图文标题 **/
	public String title;
	/** 图文摘要 **/
	public String digest;
	/** 图文列表 **/
	public List<AppImage> gallery;
	/** 图片列表 **/
	public List<AppImage> images;
	/** 音频列表 **/
	public List<AppAudio> audios;
	/** 视频列表 **/
	public List<AppVideo> videos;
	/** 直播列表 **/
	public List<AppLive> lives;
	/** 电台列表 **/
	public List<AppRadio> radios;
	/** 专题 **/
	public AppSpecial special;
	/** 投票 **/
	public AppVote vote;
	/** PK **/
	public AppPk pk;
	/** 转发者 **/
	public AppInfo info;
	/** 点赞用户 **/
	public List<AppHead> praiseUserList;
	/** 标识-热点新闻-头条新闻：1(true)-非头条：0(false) **/
	public Integer flag;
	/** 评论详情 **/
	public InfoComment infoComment;
	/** 百度地址 **/
	public String baiduUrl;
	/**
	 * Primitive, so it starts false rather than null; its accessors are isBaiduSearch() and
	 * setBaiduSearch().
	 */
	public boolean isBaiduSearch;
	
	/** 是否预约的直播 **/
	public Boolean reservedLive;
	
	/** 是否已经删除 **/
	public Boolean isDeleted;
	
	/**
	 * isRich and slug have no accessors and are read and written directly.
	 */
	public Boolean isRich;
	
	public String slug;
	
	public AppInfo() {
	}
	
	/**
	 * The argument is not read; the object comes out the same as from the no-argument constructor.
	 */
	public AppInfo(String s) {
	}
	
	/**
	 * Wraps a comment as a discussion item: infoId gets the comment id, infoType becomes
	 * TYPE_DISCUSS (10), user, digest and time are copied, and the commented item becomes the
	 * nested info. Both ic and ic.info must be non-null, because ic.info is dereferenced without a
	 * check.
	 */
	public static AppInfo fromComment(InfoComment ic) {
		AppInfo vo = new AppInfo();
		
		vo.setInfoId(ic.commentId);
		vo.setInfoType(AppInfo.TYPE_DISCUSS);
		vo.setUser(ic.user);
		vo.setDigest(ic.digest);
		// Drops any item that the commented item itself forwards, so the result nests only one
		// level. This writes to the InfoComment's own info object, so the caller's comment sees
		// the change too.
		ic.info.info = null;
		vo.setInfo(ic.info);
		vo.setTime(ic.time);
		
		return vo;
	}
	
	public List<AppAudio> getAudios() {
		return audios;
	}
	public String getBaiduUrl() {
		return baiduUrl;
	}
	public Integer getCommentCount() {
		return commentCount;
	}
	public String getDigest() {
		return digest;
	}
	public Integer getFlag() {
		return flag;
	}
	public Integer getForwardCount() {
		return forwardCount;
	}
	public List<AppImage> getGallery() {
		return gallery;
	}
	public List<AppImage> getImages() {
		return images;
	}
	public AppInfo getInfo() {
		return info;
	}
	public String getInfoId() {
		return infoId;
	}
	public Integer getInfoType() {
		return infoType;
	}
	public List<AppLive> getLives() {
		return lives;
	}
	public AppPk getPk() {
		return pk;
	}
	public Integer getPraiseCount() {
		return praiseCount;
	}
	public Boolean getPraiseFlag() {
		return praiseFlag;
	}
	public List<AppHead> getPraiseUserList() {
		return praiseUserList;
	}
	public List<AppRadio> getRadios() {
		return radios;
	}
	public AppSpecial getSpecial() {
		return special;
	}
	public Long getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public AppHead getUser() {
		return user;
	}
	public List<AppVideo> getVideos() {
		return videos;
	}
	public AppVote getVote() {
		return vote;
	}
	public boolean isBaiduSearch() {
		return isBaiduSearch;
	}
	public void setAudios(List<AppAudio> audios) {
		this.audios = audios;
	}
	public void setBaiduSearch(boolean isBaiduSearch) {
		this.isBaiduSearch = isBaiduSearch;
	}
	public void setBaiduUrl(String baiduUrl) {
		this.baiduUrl = baiduUrl;
	}
	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
	public void setDigest(String digest) {
		this.digest = digest;
	}
	/**
	 * Takes an int and boxes it, so this setter cannot put null back into flag; assign the field
	 * directly for that.
	 */
	public void setFlag(int tempResult) {
		this.flag = tempResult;
	}
	public void setForwardCount(Integer forwardCount) {
		this.forwardCount = forwardCount;
	}
	public void setGallery(List<AppImage> gallery) {
		this.gallery = gallery;
	}
	public void setImages(List<AppImage> images) {
		this.images = images;
	}
	public void setInfo(AppInfo info) {
		this.info = info;
	}
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
	public void setLives(List<AppLive> lives) {
		this.lives = lives;
	}
	public void setPk(AppPk pk) {
		this.pk = pk;
	}
	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setPraiseFlag(Boolean praiseFlag) {
		this.praiseFlag = praiseFlag;
	}
	public void setPraiseUserList(List<AppHead> praiseUserList) {
		this.praiseUserList = praiseUserList;
	}
	public void setRadios(List<AppRadio> radios) {
		this.radios = radios;
	}
	public void setSpecial(AppSpecial special) {
		this.special = special;
	}
	public void setTime(Long time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUser(AppHead user) {
		this.user = user;
	}
	public void setVideos(List<AppVideo> videos) {
		this.videos = videos;
	}
	public void setVote(AppVote vote) {
		this.vote = vote;
	}
	
	/**
	 * Gives Object's default class name and hash text, not the field values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
