/*
 * Shows a list of AppImages in a coverflow with a title and an "n/total" index, and hides the
 * whole view when the list is null or empty. bind installs the adapter and listeners and picks the
 * starting image from a URL held by the hosting activity. renderView with an AppInfoDetail records
 * the author's id and nickname. The item click listener reads those fields only when a click
 * happens, so renderView may run before or after bind.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.xone.activity.ActivityImageBrowser;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.widget.CoverFlow;
import com.netease.xone.xym.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import protocol.meta.AppImage;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;

public class ImageGalleryView implements View.OnClickListener, IRenderInfoBase {
	private static final String TAG = ImageGalleryView.class.getSimpleName();
	private View view;
	private TextView titleView;
	private CoverFlow coverFlow;
	TextView indexView;
	String userId, nickname;

	public ImageGalleryView(View view) {
		this.view = view;
		coverFlow = (CoverFlow)view.findViewById(R.id.pager);
		titleView = (TextView)view.findViewById(R.id.title);
		indexView = (TextView)view.findViewById(R.id.index);
	}
	
	public void bind(final Context context, final List<AppImage> images, String imageTitle) {
		// Hidden first and shown again below only when there is data, so each bind sets visibility
		// from scratch.
		view.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);

		if ((images != null) && (images.size() > 0)) {
        	view.setVisibility(View.VISIBLE);
        	coverFlow.setAdapter(new ImageGalleryAdapter(context, images));
            coverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Hands the browser the tapped position and the full list serialized with
					// Gson, along with the author fields recorded by renderView.
					ActivityImageBrowser.start(context, (int) position, 2, new Gson().toJson(images), userId, nickname);
				}
            });
            coverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// position is zero-based, so selecting the third of five images shows "3/5".
					String info = String.format("%d/%d", position + 1, images.size());
					indexView.setText(info);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
            });
            String url = null;
            if (context instanceof ActivityInfoDetail) {
            	url = ((ActivityInfoDetail) context).currentImageUrl;
            }
            else if (context instanceof SuspensionWindowActivity) {
            	url = ((SuspensionWindowActivity) context).subtitle;
            }
            
            // start at the image the hosting activity points to, if any
            int position = 0;
            // position counts images until the first one whose encoded URL equals url. With no
            // match it ends at images.size(), for example 4 for four images, and the check below
            // then skips setSelection. A malformed image URL is logged and counted as a non-match.
            if (!TextUtils.isEmpty(url)) {
            	for (AppImage image : images) {
            		try {
          				if (url.equals(GalleryItemView.buildEncodedUrl(new URL(image.getUrl())))) {
          					break;
          				}
          			} catch (MalformedURLException e) {
          				e.printStackTrace();
          			}
            		position ++;
            	}
            }
            
            if (position < images.size()) {
            	coverFlow.setSelection(position);
            }
        }

        if (!TextUtils.isEmpty(imageTitle)){
        	titleView.setVisibility(View.VISIBLE);
        	titleView.setText(imageTitle);
        }
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void renderView(Context context, AppInfo appInfo) {
	}

	@Override
	public void renderView(Context context, AppInfoDetail appDetail) {
        if (appDetail.getUser() != null){
        	userId = appDetail.getUser().getUserId();
         	nickname = appDetail.getUser().getNickname();
        }		
	}
}
