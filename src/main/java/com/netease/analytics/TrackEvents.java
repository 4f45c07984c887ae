/*
 * Holds the literal event and attribute names passed to the analytics tracker. The string value,
 * not the field name, is what gets recorded, so editing a value records under a different name.
 * Fields are public static but not final, so any code may reassign them at runtime.
 * ToolActionHandler and GameStartListener read openToolEvent, startGameToolEvent, startGameEvent
 * and confirmStartGameEvent.
 */
package com.netease.analytics;

/**
 * MobiDroid events
 */
public class TrackEvents {
    /**
     * Descriptively named events whose values are short action labels, such as viewing a topic or
     * subscribing to a source.
     */
    public static String viewThemeEvent = "查看主题";
    public static String subscribeSourceEvent = "订阅资讯源";
    public static String unsubscribeSourceEvent = "取消订阅资讯源";
    public static String viewSourceEvent = "查看资讯源";
    /**
     * Media events: audio play, video play, play duration, load success and seek each record
     * separately.
     */
    public static String playAudioEvent = "播放音频";
    public static String playVideoEvent = "播放视频";
    public static String playVideoDurationEvent = "播放视频时长";
    public static String loadVideoSuccessEvent = "加载视频成功";
    public static String seekVideoEvent = "拖动视频进度";
    /**
     * News actions (view, share, like, unlike, forward and comment), with matching gallery events
     * below.
     */
    public static String viewNewsEvent = "查看新闻";
    public static String shareNewsEvent = "分享新闻";
    public static String likeNewsEvent = "赞新闻";
    public static String unlikeNewsEvent = "取消赞新闻";
    public static String forwardNewsEvent = "转发新闻";
    public static String commentNewsEvent = "评论新闻";
    public static String viewGalleryEvent = "查看图集";
    public static String commentGalleryEvent = "评论图集";
    public static String forwardGalleryEvent = "转发图集";
    public static String likeGalleryEvent = "赞图集";
    public static String unlikeGalleryEvent = "取消赞图集";
    public static String shareGalleryEvent = "分享图集";
    /**
     * Entering the calendar and calculator tools, viewing a special, and viewing items inside it.
     */
    public static String enterCalendarEvent = "进入活动日历";
    public static String enterCalculatorEvent = "进入计算器";
    public static String viewSpecialEvent = "查看专题";
    public static String viewSpecialNewsEvent = "查看专题内资讯";
    public static String viewSinglePhotoEvent = "查看单张图片";
    public static String saveOriginalPhotoEvent = "保存原图";
    public static String viewRecommendedDiscussionEvent = "查看推荐讨论";
    public static String viewRecommendedUserEvent = "查看推荐用户";
    public static String followRecommendedUserEvent = "关注推荐用户";
    //user login
    public static String trackingEvent31 = "用户登录";
    //user logout
    public static String trackingEvent32 = "用户注销";
    
    /**
     * These values are English identifiers, unlike the surrounding labels, so they appear under
     * exactly these names.
     */
    public static String clickHomeViewEvent = "clickHomeView";
    public static String clickSquareEvent = "clickSquare";
    public static String clickSquareFindfriendRanklistEvent = "clickSquareFindfriendRanklist";
    public static String clickSquareFindfriendGuessYourLikeEvent = "clickSquareFindfriendGuessYourLike";
    public static String clickSquareHotdiscussAtHotdiscussEvent = "clickSquareHotdiscussAtHotdiscuss";
    public static String clickSquareHotdiscussAtGuessYourLikeEvent = "clickSquareHotdiscussAtGuessYourLike";
    public static String clickSquareHottopicEvent = "clickSquareHottopic";
    
    //invite friends
    public static String trackingEvent40 = "邀请好友";
    //click home page banners by position
    public static String trackingEvent41 = "点击首页banner(1)";
    public static String trackingEvent42 = "点击首页banner(2)";
    public static String trackingEvent43 = "点击首页banner(3)";
    public static String trackingEvent44 = "点击首页banner(4)";
    public static String trackingEvent45 = "点击首页banner(5)";
    //click other banners
    public static String trackingEvent46 = "点击其他banner";
    
    /**
     * Read by ToolActionHandler.accept when it opens a tool, sent with the tool id and name.
     */
    public static String openToolEvent = "打开工具";
    //install tool
    public static String trackingEvent48 = "安装工具";
    //update tool
    public static String trackingEvent49 = "更新工具";
    //delete tool
    public static String trackingEvent50 = "删除工具";
    //tool list paging
    public static String trackingEvent51 = "工具列表翻页";
    //share DIY card
    public static String trackingEvent52 = " DIY卡牌分享";

    //click Button for launching game
    public static String trackingEvent53 = "点击启动游戏";
    //click Button for downloading app
    public static String trackingEvent54 = "点击下载应用";
    //click Button for opening app
    public static String trackingEvent55 = "点击打开应用";
    
    //floating layer
    //click floating layer button
    public static String trackingEvent56 = "点击浮层按钮";
    //click floating layer guide
    public static String trackingEvent57 = "点击浮层攻略";
    //click floating layer optimize
    public static String trackingEvent58 = "点击浮层优化";
    //click floating layer hide
    public static String trackingEvent59 = "点击浮层隐藏";
    //set floating layer hidden
    public static String trackingEvent60 = "设置浮层隐藏";
    //set floating layer on
    public static String trackingEvent61 = "设置浮层开启";
    
    // search content
    public static String trackingEvent62 = "搜索内容";
    // 主题/资讯源
    public static String trackingEvent63 = "主题/资讯源";
    // 人
    public static String trackingEvent64 = "人";
    // 资讯
    public static String trackingEvent65 = "资讯";
    // 资讯源
    public static String trackingEvent66 = "资讯源";
    //点击关联手游打开
    public static String trackingEvent67 = "点击关联手游打开";
    //点击关联手游下载
    public static String trackingEvent68 = "点击关联手游下载";

    /**
     * Click events for related news, friend activity and search.
     */
    public static String trackingEvent69 = "相关新闻点击";     
    public static String trackingEvent70 = "点击好友动态";
    public static String trackingEvent71 = "点击搜索";
    
    //app 公共事件定义
    public static String trackingEvent72 = "点击“我”按钮 ";
    public static String trackingEvent73 = "点击“我的主页”";
    public static String trackingEvent74 = "点击“设置”";
    
    //app 公共变量定义
    //订阅主题/资讯源 事件 key value
    public static String trackingEvent75 = "主题id";//topic id
    /**
     * From the topic keys through trackingEvent93, values name attributes such as ids, names and
     * URLs rather than actions, despite the trackingEvent prefix.
     */
    public static String trackingEvent76 = "主题name";//topic name
    public static String trackingEvent77 = "资讯源id";//feed id
    public static String trackingEvent78 = "资讯源name";//feed name

    public static String trackingEvent79 = "音频id";//musicId
    public static String trackingEvent80 = "音频URL";//musicUrl
    public static String trackingEvent81 = "视频id";//videoId
    public static String trackingEvent82 = "视频URL";//videoUrl
    public static String trackingEvent83 = "新闻id";//newsId
    public static String trackingEvent84 = "新闻名";//newsId name

    public static String trackingEvent85 = "图集id";//collectionId
    public static String trackingEvent86 = "图集名";//collectionId name

    public static String trackingEvent87 = "专题id";//topicId
    public static String trackingEvent88 = "专题名";//topicId name
    public static String trackingEvent89 = "图片id";//photoId
    public static String trackingEvent90 = "图片URL";//photoId URL

    public static String trackingEvent91 = "讨论id";//threadId
    
    public static String trackingEvent92 = "用户id";//userId

    /**
     * Names a flag attribute for recommendation results.
     */
    public static String trackingEvent93 = "推荐系统flag";

    /**
     * Paired success and failure labels.
     */
    public static String trackingEvent94 = "成功";
    public static String trackingEvent95 = "失败";
    
    //点击启动关联手游
    public static String startGameToolEvent = "点击启动游戏工具";
    /**
     * The value ends with a space, which is part of the name recorded when GameStartListener
     * tracks a confirmed download.
     */
    public static String confirmStartGameEvent = "点击下载游戏 ";
    /**
     * Same string as trackingEvent53, so both fields record as one event. handleTool sends it
     * after launching an installed game.
     */
    public static String startGameEvent = "点击启动游戏";
    /**
     * Names a reading-duration event for article detail.
     */
    public static String INFO_DETAIL_DURATION = "资讯阅读时长";
    public static String OFFICIAL_INFO_VIEW = "查看官方资讯";
    public static String SHARE_COMMON_EVENT = "分享";
    public static String guessShareResult = "竞猜分享";
    /**
     * Holds a label for the SMS channel rather than an action.
     */
    public static String TAG_INVITE_SMS = "短信";
    /**
     * Records a tap on the fans tab.
     */
    public static String fansTabClick = "点击粉丝";
}
