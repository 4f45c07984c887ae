/*
 * Shows the user agreement page in an embedded web view, with a checkbox that mirrors the
 * upload-data setting in UserConfig. The constructor builds the chrome client, the view client and
 * the download listener once. onCreateView inflates the layout, and initViews binds the checkbox
 * and loads the agreement page. loadUrl2 attaches those three handlers to the inner WebView before
 * it starts the load.
 */
package com.netease.x3.gametutorials.appdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.view.CustomWebView;
import com.netease.xone.xym.R;

public class AgreementFragment extends BaseFragment{
    private WebChromeClient chromeClient;
    private WebViewClient webViewClient;

    CustomWebView webView;

    private View checkboxContainer;

    private CheckBox agreementCheckbox;
    private DownloadListener downloadListener;

    /**
     * The handlers are created with the fragment itself, so the same instances serve every load
     * made through loadUrl2.
     */
    public AgreementFragment()
    {
    	super();
        chromeClient = new AgreementChromeClient(this);
        webViewClient = new AgreementWebViewClient(this);
        downloadListener = new DownloadListenerImpl(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	// Enables this fragment's options menu and sets the activity title before the view is
    	// inflated.
    	this.setHasOptionsMenu(true);
    	getActivity().setTitle(R.string.about_user_agreement);
        View view = inflater.inflate(R.layout.fragment_user_agreement, container, false);
        initViews(view);

        return view;
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
	}

    private void initViews(View view){
        webView = (CustomWebView)view.findViewById(R.id.webview);
        checkboxContainer = view.findViewById(R.id.checkbox_container);
        checkboxContainer.setVisibility(View.VISIBLE);

        agreementCheckbox = (CheckBox)view.findViewById(R.id.agreement_checkbox);
        // The saved state is applied before the change listener is attached, so this initial
        // setChecked does not reach SettingCheckedListener.
        agreementCheckbox.setChecked(UserConfig.getInstance().isUploadDataState());
        agreementCheckbox.setOnCheckedChangeListener(new SettingCheckedListener(this));
        loadUrl2("http://app.example/about/agreement.html");
    }


    /**
     * Does nothing when the custom view or its inner WebView is missing. Otherwise the handlers
     * are set first, so callbacks from the first page already go to them.
     */
    private void loadUrl2(String url) {
    	if (webView!=null && webView.getWebView()!=null){
    		webView.getWebView().setWebChromeClient(chromeClient);
    		webView.getWebView().setWebViewClient(webViewClient);
    		webView.getWebView().setDownloadListener(downloadListener);
    		webView.getWebView().loadUrl(url);
    	}
    	
	}
	
}
