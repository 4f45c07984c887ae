/*
 * The result InfoBundleRequest notifies with. total and page carry the request's appId and offset.
 */
package protocol.request;

import java.util.List;

import protocol.meta.InfoBannerVO;

public class InfoBundle {

	public int status;

	public int total;

	public int page;

	public List<String> infoIds;

	public List<InfoBannerVO> infoBannerList;

}
