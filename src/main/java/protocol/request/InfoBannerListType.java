/*
 * Gson type token for List<InfoBannerVO>, used by InfoBundleRequest to parse "infoBannerList".
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.InfoBannerVO;

class InfoBannerListType extends TypeToken<List<InfoBannerVO>> {

	final InfoBundleRequest owner;

	InfoBannerListType(InfoBundleRequest owner) {
		super();
		this.owner = owner;
	}

}
