/*
 * Public-field holder of the three lists of that page; Gson leaves a list null when its member is
 * absent.
 */
package protocol.meta;

import java.util.List;

/**
 * Game assistant home page: banners, recommended infos and tools.
 */
public class X2HomeData {
    public List<InfoBannerVO> bannerList;
    public List<AppInfo> recommendInfoList;
    public List<ToolVO> toolList;
}
