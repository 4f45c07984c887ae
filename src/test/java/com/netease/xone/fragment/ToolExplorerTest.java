/*
 * Downloads a type 2 tool package through ToolPackageManager, opens it in ActivityToolsExplorer,
 * and then calls the page's "xOne" JavaScript interface directly. Each call answers by loading a
 * javascript: URL into the WebView, so the test runs the looper once and reads the last loaded URL
 * from the shadow. The order of calls matters at the end: the page is blanked before startLogin,
 * so that the same auth answer seen earlier can only reappear through a new load.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.widget.DownloadListener2;
import com.netease.xone.widget.ToolPackageManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A downloaded H5 tool package opens in the explorer, and the app answers the page's JavaScript calls: its own info,
 * the apps installed, the signed-in user with the session cookie (asked, and after a new login), and closing.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolExplorerTest extends ToolsTestBase {
    /**
     * Written by onFinish; it stays null until the download completes.
     */
    String path;

    @Test
    public void aPackageOpensAndItsCallsAreAnswered() throws Exception {
        // The tool's linkUrl is the file URL of its zip, since tool() was called with type 2.
        ToolPackageManager.getInstance().requestPackage("t2", "1.0", tool("t2", "Map Pack", 2, 2, "1.0").linkUrl,
                new DownloadListener2() {
                    public void onProgress(String toolId, long loaded, long total, int progress, int status) {
                    }

                    public void onFinish(String toolId, String p) {
                        path = p;
                    }

                    public void onError(String toolId, String error, int code) {
                    }
                });
        ScreenDriver.runUntil("the package", () -> path != null);
        ActivityToolsExplorer.startLocal(app, path);
        Activity explorer = open(started("the explorer"));
        FragmentToolsExplorer shown = (FragmentToolsExplorer) ((ActivityToolsExplorer) explorer)
                .getSupportFragmentManager().findFragmentByTag("ActivityToolsExplorer");
        // The explorer's home is the index.html inside the unpacked folder.
        assertEquals("file://" + path + "/index.html", shown.homeUrl);
        assertTrue(new File(path, "index.html").exists());
        WebView page = shown.webView.getWebView();
        FragmentToolsExplorer$JsFunction js =
                (FragmentToolsExplorer$JsFunction) shadowOf(page).getJavascriptInterface("xOne");

        js.getXOneInfo();
        // runFor(0) runs the answer that is posted to the main looper before the URL is read.
        ScreenDriver.runFor(0);
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:x1client.global.setInfo('{")
                && answer.contains(app.getPackageName()));
        // One appid is this app and one is not installed, so the reply must report both cases: the
        // app with its version and installed true, the other with installed false.
        js.getAppInfo("{list:[{appid:'" + app.getPackageName() + "'},{appid:'com.example.none'}]}");
        ScreenDriver.runFor(0);
        assertEquals("javascript:x1client.global.setAppInfo('{\"list\":[{\"appid\":\"" + app.getPackageName()
                + "\",\"ver\":\"1.0\",\"installed\":true},{\"appid\":\"com.example.none\",\"installed\":false}]}')",
                shadowOf(page).getLastLoadedUrl());
        js.getAuthInfo();
        ScreenDriver.runFor(0);
        String auth = shadowOf(page).getLastLoadedUrl();
        assertTrue(auth, auth.startsWith("javascript:x1client.account.loginSuccessOnNative('{")
                && auth.contains("\"uid\":\"" + user.userId + "\",\"cookie\":\"XSESSION"));
        // Blanking the page changes the last loaded URL, so the wait below only passes once the
        // login answer has been loaded again.
        page.loadUrl("about:blank");
        js.startLogin();
        ScreenDriver.runUntil("the user after a new login", () -> auth.equals(shadowOf(page).getLastLoadedUrl()));
        // closeWebView is expected to finish the explorer activity.
        js.closeWebView();
        ScreenDriver.runFor(0);
        assertTrue(explorer.isFinishing());
    }
}
