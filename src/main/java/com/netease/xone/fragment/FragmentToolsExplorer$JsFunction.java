/*
 * Implements the JavaScript bridge that FragmentToolsExplorer registers on its web view under the
 * name xOne. The page calls these methods to get auth, app and device info, open native screens or
 * a browser, start login, close the view, or launch an installed package. Most methods post a
 * runnable to the fragment's handler instead of acting on the calling thread. toView and openURL
 * parse a JSON argument into FragmentToolsExplorer$ShowViewJson and start activities directly.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.netease.xone.activity.ActivityAt;
import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.activity.ActivityMovieView;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.activity.ActivitySourceDetail;
import com.netease.xone.activity.ActivitySubjectDetail;
import com.netease.xone.activity.ActivityTopicInfoList;
import com.netease.xone.dataMgr.ParcelableArgument;

class FragmentToolsExplorer$JsFunction {

    final FragmentToolsExplorer explorer;
	
	FragmentToolsExplorer$JsFunction(FragmentToolsExplorer fragmentToolsExplorer){
		this.explorer = fragmentToolsExplorer;
	}
	@JavascriptInterface 
	public void getAuthInfo(){
		explorer.postUserInfo();
	}
	/**
	 * Bridge methods are invoked on a WebView thread, not the main thread, so the work is posted
	 * to explorer.handler.
	 */
	@JavascriptInterface
	public void getAppInfo(final String jsonApps){
		explorer.handler.post(new ExplorerSetAppInfoRunnable(this,jsonApps));
		
	}
	@JavascriptInterface
	public void toView(final String url){
		// The argument is JSON, not a URL. Its to field picks the target, and id, url, name or
		// content supply the parameter; an unknown to value does nothing.
		Gson gson = new Gson();
		FragmentToolsExplorer$ShowViewJson action = gson.fromJson(url, FragmentToolsExplorer$ShowViewJson.class);
		if (action != null && !TextUtils.isEmpty(action.to)) {
			if (action.to.equals("toSuperView")) {
					explorer.handleHomeUp();
				
			} else if (action.to.equals("infoDetail")) {
				ActivityInfoDetail.open(explorer.getActivity(), action.id);
			} else if (action.to.equals("userDetail")) {
				ActivityProfile.launch(explorer.getActivity(), action.id);
			} else if (action.to.equals("srcDetail")) {
				// Source and subject ids must parse as int and topic ids as long. An unparsable id
				// is logged and the request is ignored.
				try {
					ActivitySourceDetail.launch(explorer.getActivity(), Integer.valueOf(action.id), null);
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			} else if (action.to.equals("subjectDetail")) {

				try{
					ActivitySubjectDetail.launch(explorer.getActivity(), Integer.valueOf(action.id),null);
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			} else if (action.to .equals("topicDetail")) {

				try{
					ActivityTopicInfoList.start(explorer.getActivity(), Long.valueOf(action.id), null);
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			} else if (action.to .equals("videoPlay")) {
				ActivityMovieView.start(explorer.getActivity(), action.url);
			} else if (action.to .equals("atDetail")) {
				ActivityAt.start(explorer.getActivity(),action.name);
			} else if (action.to .equals("writeDiscuss")) {
				// 110 is the same infoType value that DiscussSendListener branches on to choose
				// its messages.
				ParcelableArgument p = new  ParcelableArgument(110);
				p.setContent(action.content);
				ActivityDiscuss.start(explorer.getActivity(),p);
			}
			
		}
	}

	@JavascriptInterface
	public void startLogin(){
		explorer.handler.post(new  ExplorerSessionRunnable(this));
	}
	@JavascriptInterface
	public void openURL(final String url) {
		// Like toView, this expects JSON, and it opens the browser only for a non-empty url field.
		FragmentToolsExplorer$ShowViewJson action = new Gson().fromJson(url,
				FragmentToolsExplorer$ShowViewJson.class);
		if (action != null && !TextUtils.isEmpty(action.url)) {
			ActivityBrowser.start(explorer.getActivity(), action.url);
		}
	}
	@JavascriptInterface
	public void closeWebView(){
		explorer.handler.post(new ExplorerRefreshRunnable(this));
	}
	@JavascriptInterface
	public void launchPackage(final String packageName){
		explorer.handler.post(new	ExplorerLaunchAppRunnable(this, packageName));
	}
	@JavascriptInterface
	public  void getXOneInfo(){
		explorer.handler.post(new  ExplorerSetInfoRunnable(this));
	}
	@JavascriptInterface
	public void createDiscuss(final String infoType, final String refId){
		
	}

}
