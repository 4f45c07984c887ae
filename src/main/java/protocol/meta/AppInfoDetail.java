/*
 * Holds the full detail view of one feed item: id, type, author, counters, title and discuss text,
 * images, audio, an optional forwarded AppInfo, a summary image with its title, a ware and a list
 * of AppBlock entries. The private fields go through plain getters and setters. hideHeader, rList,
 * reservedLive and isDeleted are public and have no accessors. Nothing here checks or derives
 * values, and boxed fields stay null until they are set.
 */
package protocol.meta;

import java.util.List;

public class AppInfoDetail {
	/** 图文详情id **/
	private String infoId;
	/** 图文详情类型 **/
	private Integer infoType;
	/** 图文详情创建者 **/
	private AppHead user;
	/** 返回是否已点赞(true:已点赞,false:未点赞) **/
	private Boolean praiseFlag;
	/** 返回评论数量 **/
	private Integer commentCount;
	/** 返回点赞数量 **/
	private Integer praiseCount;
	/** 返回转发数量 **/
	private Integer forwardCount;
	/** 发布时间 **/
	private Long time;
	/** 图文标题 **/
	private String title;
	/** 图文摘要 **/
	private String discuss;
	/** 图片列表 **/
	private List<AppImage> images;
	/** 音频列表 **/
	private List<AppAudio> audios;
	/** 转发信息 **/
	private AppInfo info;
	/** 图文摘要的图片 **/
	private String imageUrl;
	/** 图文摘要的图片的标题 **/
	private String imageTitle;
	/** 商品 **/
	private AppWare ware;
	/** 帖子转发信息列表 **/
	private List<AppBlock> bList;
	/**
	 * The only field with an explicit start value; it is false until a caller sets it directly.
	 */
	public boolean hideHeader = false;
	
	/** 相关文章 **/
	public List<AppInfoRelate> rList;
	
	/** 是否预约的直播 **/
	public Boolean reservedLive;
	
	/** 是否已经删除 **/
	public Boolean isDeleted;
	
	public List<AppAudio> getAudios() {
		return audios;
	}
	
	public Integer getCommentCount() {
		return commentCount;
	}
	
	public String getDiscuss() {
		return discuss;
	}
	
	public Integer getForwardCount() {
		return forwardCount;
	}
	
	public String getImageTitle() {
		return imageTitle;
	}
	
	public String getImageUrl() {
		return imageUrl;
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
	
	public Integer getPraiseCount() {
		return praiseCount;
	}
	
	public Boolean getPraiseFlag() {
		return praiseFlag;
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
	
	public AppWare getWare() {
		return ware;
	}
	
	/**
	 * Accessor names keep the field's lower-case b (getbList/setbList) rather than the usual
	 * capitalised form.
	 */
	public List<AppBlock> getbList() {
		return bList;
	}
	
	public void setAudios(List<AppAudio> audios) {
		this.audios = audios;
	}
	
	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
	
	public void setDiscuss(String discuss) {
		this.discuss = discuss;
	}
	
	public void setForwardCount(Integer forwardCount) {
		this.forwardCount = forwardCount;
	}
	
	public void setImageTitle(String imageTitle) {
		this.imageTitle = imageTitle;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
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
	
	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
	
	public void setPraiseFlag(Boolean praiseFlag) {
		this.praiseFlag = praiseFlag;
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
	
	public void setWare(AppWare ware) {
		this.ware = ware;
	}
	
	public void setbList(List<AppBlock> bList) {
		this.bList = bList;
	}
	
	/**
	 * Gives Object's default class name and hash text, not the detail's fields.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
