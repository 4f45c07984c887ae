package protocol.meta;

import com.google.gson.Gson;

/**
 * 工具详细实体VO
 * 
 **/
public class ToolVO {

	/**
	 * 工具id
	 */
	public String toolId;

	/**
	 * 工具名称
	 */
	public String name;

	/**
	 * 版本号
	 */
	public String version = "";
	/**
	 * 概要
	 */
	public String digest;
	/**
	 * 链接
	 */
	public String linkUrl;
	/**
	 * 工具的小图标
	 */
	public String imageUrl;

	/**
	 * latest:;official:2;custom:99;third:98
	 */
	public int tag = 99;

	/**
	 * slug是个性化的apk前缀
	 */
	public String slug = "";

	/**
	 * 工具类型
	 * 		0--其他
	 * 		1--助手
	 * 		2--工具
	 */
	public int toolType;

	/**
	 * 工具code
	 * (gmTool:u1-u6)
	 */
	public int toolCode;

	/**
	 * 是否有导航
	 */
	public boolean hasNavigate;

	/**
	 * 长度
	 */
	public long size = 0;

	/**
	 * 是否登陆
	 */
	public int loginType;

	/**
	 * 为10 表示删除，为99表示添加
	 */
	public int delOrAdd;

	/**
	 * 为 true 表示是我的  工具；为 false 表示 不是我的工具
	 */
	public boolean isMyTool;

	/**
	 * 安卓版本的下载地址
	 */
	public String andriodDownLoadUrl = null;

	public String gameAssistantImageUrl;

	/**
	 * 安卓urlschemes
	 */
	public String andriodUrlSchemes = null;

	/**
	 * 安卓urlschemes
	 */
	public String andriodUrlSchemesNew = null;

	public String refId;

	/**
	 * payType: 0 表示免费， 可用  万能联运的 uid 支付需要登录游戏后才可以使用, 
	 * payType: 1 ， 表示免费此工具时，需要  玩家 走 中心化 支持的支付渠道中的一种方式 
	 */
	public int payType;
	
	/**
	 * isPay 表示 是否是收费工具？并且 有 payType 描述如何获取工具 <br>
	 * payType: 0 表示免费， 可用  万能联运的 uid 支付需要登录游戏后才可以使用, 		同时 表示了 isPay 为 false <br>
	 * payType: 1 ， 表示免费此工具时，需要  玩家 走 中心化 支持的支付渠道中的一种方式  	同时 表示了 isPay 为 true <br> 
	 */
	public boolean isPay;
	
	/**
	 * 最低可用版本号
	 */
	public String lowestVersion;
	
	/**
	 * 是否下架
	 */
	public boolean offShelf;
	
	/**
	 * 更新时间
	 */
	public long updateTime;
	

	public ToolVO() {
		super();
	}

    /**
     * 工具详细转成 工具概要实体 <br>
     */
    public static ToolVO convert2ToolVO(ToolDetailVO toolDetailVO) {
        // A null toolDetailVO throws. size, description and imageList are not copied, so
        // result.size stays 0. slug, delOrAdd, isMyTool, the Android urls, refId and
        // gameAssistantImageUrl keep their defaults.
        ToolVO result = new ToolVO();
        result.toolId = toolDetailVO.toolId;
        result.name = toolDetailVO.name;
        // This replaces the "" default, so a null source version gives a null version here.
        result.version = toolDetailVO.version;
        result.digest = toolDetailVO.digest;
        result.linkUrl = toolDetailVO.linkUrl;
        result.imageUrl = toolDetailVO.imageUrl;
        // This overwrites the default tag of 99 even when the source tag is 0.
        result.tag = toolDetailVO.tag;
        result.toolType = toolDetailVO.toolType;
        result.toolCode = toolDetailVO.toolCode;
        result.hasNavigate = toolDetailVO.hasNavigate;
        result.updateTime = toolDetailVO.updateTime;
        result.loginType = toolDetailVO.loginType;
        result.payType = toolDetailVO.payType;
        result.isPay = toolDetailVO.isPay;
        result.lowestVersion = toolDetailVO.lowestVersion;
        result.offShelf = toolDetailVO.offShelf;

        return result;
    }

	@Override
	public String toString() {
		// A new Gson is built on every call. All instance fields are serialized, and by Gson's
		// default null fields are left out of the output.
		return new Gson().toJson(this);
	}
	
}
