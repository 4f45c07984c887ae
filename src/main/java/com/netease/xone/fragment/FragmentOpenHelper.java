/*
 * Opens the image browser for a list of pictures by handing it the start index, the browser mode
 * and the title.
 */
package com.netease.xone.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.netease.xone.activity.ActivityImageBrowser;

import java.util.List;

import protocol.meta.AppImage;

/**
 * Opens the screens that show a fragment's pictures.
 */
class FragmentOpenHelper {
    /** Browse the pictures without the info panel. */
    static final int NoFailLayout = ImageBrowserFragment.MODE_NO_TIP;

    /**
     * The picture browser on the given pictures, from index; the title names the screen they come from.
     * downSetNum (the grid's count from the end) is not needed by the browser.
     */
    static void openPicPager(Context context, String title, List<AppImage> images, int index, int downSetNum, int mode) {
        // Gson writes the whole list as one JSON array string, which the browser reads back as a
        // List<AppImage> through ImageListTypeToken.
        ActivityImageBrowser.start(context, index, mode, new Gson().toJson(images), null, title);
    }
}
