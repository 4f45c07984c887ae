/*
 * Starts the in-app browser on a test server URL and drives its toolbar through Robolectric's
 * ShadowWebView, which records navigation calls instead of loading pages. Page-finished callbacks
 * are fired by hand so the activity re-reads the history and updates its back button. The counts
 * of goBack, goForward and reload calls then show which taps reached the WebView.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.view.CustomWebView;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import protocol.ServerTestBase;

/** The in-app browser: the page, back, forward and reload. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest extends ServerTestBase {

    @Test
    public void aPageIsLoadedAndTheButtonsMoveThroughItsHistory() {
        String url = server.baseUrl() + "s/i7";
        ActivityBrowser.start(RuntimeEnvironment.getApplication(), url);
        // ActivityBrowser.start only queues an intent, which is then built into a running
        // activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityBrowser page = Robolectric.buildActivity(ActivityBrowser.class, started).setup().get();
        WebView web = ((CustomWebView) page.findViewById(R.id.webview)).getWebView();
        ShadowWebView shadow = shadowOf(web);
        // The URL passed to start is loaded during setup.
        assertEquals(url, shadow.getLastLoadedUrl());

        // the WebView tells its client that the page finished
        shadow.getWebViewClient().onPageFinished(web, url);
        // With one page and no history, back stays disabled.
        assertFalse(page.findViewById(R.id.back).isEnabled());
        // Two history entries give the WebView somewhere to go back to; the next finished callback
        // makes the activity enable back.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(url + "/next");
        shadow.getWebViewClient().onPageFinished(web, url + "/next");
        assertTrue(page.findViewById(R.id.back).isEnabled());
        page.findViewById(R.id.back).performClick();
        page.findViewById(R.id.forward).performClick();
        page.findViewById(R.id.reload).performClick();
        // Each button tap reached the WebView exactly once.
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertEquals(1, shadow.getReloadInvocations());

        // While there is history, the system back goes back in the page instead of closing the
        // activity, so the count rises to 2.
        page.onBackPressed();
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
    }
}
