/*
 * Shows a disclaimer page in a web view with an agree button below it. On agree, the code clears
 * the guess first-use flag, starts the guess activity and leaves this screen through handleHomeUp.
 * A DisclaimerWebViewClient holding this fragment reads the package-visible webView field to
 * switch the CustomWebView between loading, error and content states. initViews must run before
 * loadPage has any effect, and onDestroy nulls both fields so that late web callbacks find nothing
 * to update.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.netease.xone.activity.ActivityGuess;
import com.netease.xone.view.CustomWebView;
import com.netease.xone.xym.R;

import app.settings.SettingsStore;

public class DisclaimerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Public and non-static so the web view client in this package can tag its log lines with it.
     */
    public final String TAG = DisclaimerFragment.class.getSimpleName();

    private TextView agreeButton;

    private WebViewClient webViewClient = new DisclaimerWebViewClient(this);

    /**
     * Package-private so DisclaimerWebViewClient can reach it; set in initViews and nulled in
     * onDestroy, which is why the client null-checks it.
     */
    CustomWebView webView;

    /**
     * Static, so all instances share it; whatever it holds when onCreateView runs is the page that
     * gets loaded.
     */
    public static String defaultUrl = "";

    private void initViews(View view) {

        webView = (CustomWebView) view.findViewById(R.id.webView1);

        agreeButton = (TextView) view.findViewById(R.id.guess_disclaimer_agree);
        agreeButton.setOnClickListener(this);

        webView.getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Clears the cache so each opening of the page fetches it again.
        webView.getWebView().clearCache(true);
        webView.getWebView().setWebViewClient(webViewClient);
        webView.getWebView().getSettings().setBuiltInZoomControls(false);
        webView.getWebView().getSettings().setSupportZoom(false);

        loadPage(defaultUrl);
    }

    private void loadPage(String url) {
        // Guards calls made before initViews or after onDestroy has nulled the view.
        if (webView == null || webView.getWebView() == null) {
            return;
        }
        webView.getWebView().loadUrl(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the action bar, which needs the host to be a Sherlock activity with a support
        // action bar.
        getSherlockActivity().getSupportActionBar().hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guess_disclaimer_agree:
                // The flag is persisted first, then the guess screen opens, then this screen is
                // left.
                SettingsStore.setFirstUseOfGuess(getActivity(), false);
                ActivityGuess.start(getActivity());
                handleHomeUp();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_guess_disclaimer, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        webViewClient = null;
        webView = null;
        super.onDestroy();
    }
    
}
