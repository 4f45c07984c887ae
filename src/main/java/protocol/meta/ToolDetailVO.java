package protocol.meta;

import java.util.List;

/**
 * 工具详细实体VO,用于平台上显示工具详细时的对象
 * 
 **/
public class ToolDetailVO {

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
	public String version;
	/**
	 * 概要
	 */
	public String digest;
	/**
	 * 工具详细说明
	 */
	public String description;
	/**
	 * 更新时间
	 */
	public long updateTime;
	/**
	 * 链接
	 */
	public String linkUrl;
	/**
	 * latest:;official:2;custom:99;third:98
	 */
	public int tag;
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
	 * 是否需要登陆
	 * 0:不需要
	 * 1:需要
	 */
	public int loginType;

	/**
	 * 长度
	 */
	public long size; 

	/**
	 * 是否下架
	 */
	public boolean offShelf;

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
	 * 工具的小图标
	 */
	public String imageUrl;
	
	/**
	 * 工具的图片列表
	 */
	public List<AppImage> imageList;

	/** How many users have added the tool. */
	public int installationCount;

}
