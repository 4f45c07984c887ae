package protocol.meta;

import java.util.List;

/**
 * Game assistant home page: banners, recommended infos and tools.
 */
public class X2HomeData {
    public List<BannerVO> bannerList;
    public List<AppInfo> recommendInfoList;
    public List<ToolVO> toolList;
}
