/*
 * Seeds the test server's tables for the gallery tool and gives the gallery tests shared helpers.
 * section and gallery write rows the app fetches later, so they must run before openGallery opens
 * tool code 8 of subject s9. rows and feed then read what the opened screen's list shows.
 */
package com.netease.xone.gallery;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.netease.xone.gallery.activity.ActivityGalleryMain;
import com.netease.xone.lottery.LotteryTestBase;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

/** The gallery tool (tools grid code 8 of subject s9) with the server's sections and galleries. */
public abstract class GalleryTestBase extends LotteryTestBase {
    /** A picture the server serves (8x8, blue). */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAI"
            + "CAIAAABLbSncAAAAEUlEQVR42mMQTT2AFTEMLQkAgcpOgbqvsccAAAAASUVORK5CYII=");

    /** A gallery of three pictures in the section, made so many seconds ago. */
    protected void gallery(String id, String section, int age) {
        // Built as comma-separated JSON objects, with the comma only before the second and third.
        // For id v1 and i 3 the title is "v1 第3张". Ids go unescaped into single-quoted JSON, so
        // they must hold no quote.
        String pictures = "";
        for (int i = 1; i <= 3; i++) {
            pictures += (i > 1 ? "," : "") + "{url:'" + server.baseUrl() + "files/" + id + "_" + i
                    + ".png',title:'" + id + " 第" + i + "张',desc:'说明" + i + "'}";
        }
        // time is now minus age seconds, so a larger age makes an older gallery; with ages 0 to
        // 26, g0 is the newest.
        server.table("infos").put(id, server.gson.fromJson("{infoId:'" + id + "',infoType:27,title:'图集" + id
                + "',time:" + (System.currentTimeMillis() - age * 1000L) + ",commentCount:0,forwardCount:0,"
                + "praiseCount:0,user:{userId:'o1',nickname:'官方图集'},gallery:[" + pictures + "],bList:[{text:'好看的图'}]}", JsonObject.class));
        server.table("sectionInfos").put(id, section);
        for (int i = 1; i <= 3; i++) {
            // Each picture URL names files/<id>_<i>.png, so storing the bytes under that same key
            // lets those URLs resolve.
            server.table("files").put(id + "_" + i + ".png", PICTURE);
        }
    }

    protected JsonObject json(String text) {
        return server.gson.fromJson(text, JsonObject.class);
    }

    protected void section(String id, String name) {
        // subjectId s9 and toolCode 8 match the openTool call in openGallery, which is what puts
        // this section under the opened tool.
        server.table("toolSections").put(id, server.gson.fromJson("{id:'" + id + "',name:'" + name
                + "',subjectId:'s9',toolCode:'8'}", JsonObject.class));
    }

    protected ActivityGalleryMain openGallery() throws Exception {
        openTool(8, "s9", "图集");
        return started(ActivityGalleryMain.class);
    }

    /** The gallery rows a feed list shows. */
    protected static int rows(LoadingListView feed) {
        ListView list = feed.getRefreshableView();
        // Header and footer views are part of the adapter's count, so they are subtracted. An
        // adapter not yet set counts as zero rows.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    protected static LoadingListView feed(Activity main) {
        return (LoadingListView) main.findViewById(R.id.news_tool_listview);
    }
}
