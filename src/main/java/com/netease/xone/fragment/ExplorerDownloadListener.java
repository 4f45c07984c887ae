/*
 * Hands any download the web view starts to the system by firing an ACTION_VIEW intent for its
 * URL, so another app handles the file.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class ExplorerDownloadListener implements DownloadListener {
	
	final FragmentToolsExplorer explorer;
	
	ExplorerDownloadListener(FragmentToolsExplorer s){
		explorer = s;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		try{
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            explorer.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
	}

}
