/*
 * Gson type token for List<BannerVO>, letting BannerListRequest parse its banner array with the
 * element type kept.
 */
package protocol.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import protocol.meta.BannerVO;

class BannerListType extends TypeToken<List<BannerVO>> {

	final BannerListRequest owner;

	BannerListType(BannerListRequest owner) {
		super();
		this.owner = owner;
	}

}
