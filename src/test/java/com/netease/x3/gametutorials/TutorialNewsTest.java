/*
 * Checks that the tutorial tool's section list and one section's paged infos come back from the
 * server and are stored in the info cache. The test first puts two sections and thirty infos into
 * the server's tables. It then registers a Replies dispatcher to catch the callbacks and makes one
 * section request followed by three page requests, in order. Before each new request it clears the
 * captured list and waits for it to be filled again. Each page's row count depends on the cache
 * state that the earlier requests left behind.
 */
package com.netease.x3.gametutorials;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.data.account.InfoTable;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.AppInfo;
import protocol.meta.ToolSectionVO;

/** The tutorial news from the server: the tutorial tool's sections, and a section's infos paged into the info cache. */
@RunWith(RobolectricTestRunner.class)
public class TutorialNewsTest extends ServerTestBase {
    /**
     * Used both to link the infos in sectionInfos and to request their pages; the pages are
     * requested with "12", and their cached rows are counted under sorttype 12.
     */
    static final String SECTION = "12_5_0_1";

    /**
     * Holds the last list each callback delivered; null means no reply has come yet, so the test
     * sets infos back to null before every new request.
     */
    static class Replies extends ResponseDispatcher {
        ArrayList<ToolSectionVO> sections;
        ArrayList<AppInfo> infos;

        @Override
        public void onGetToolSections(int tid, ArrayList<ToolSectionVO> list) {
            sections = list;
        }

        @Override
        public void onInfoListLoaded(int tid, ArrayList<AppInfo> list) {
            infos = list;
        }
    }

    /**
     * Adds one section row to the server's toolSections table, keyed by its id; subjectId and
     * toolCode are the values the section request below selects on.
     */
    private void section(String id, String name, String subjectId, int toolCode) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("name", name);
        s.addProperty("subjectId", subjectId);
        s.addProperty("toolCode", toolCode);
        server.table("toolSections").put(id, s);
    }

    /**
     * Scans every row that InfoTable.query(15L) returns and counts those whose sorttype equals the
     * given section number; the cursor is closed before the count is returned.
     */
    private static int rowsOfSection(long section) {
        Cursor c = InfoTable.query(15L);
        int n = 0;
        while (c.moveToNext()) {
            if (c.getLong(c.getColumnIndexOrThrow("sorttype")) == section) {
                n++;
            }
        }
        c.close();
        return n;
    }

    @Test
    public void theTutorialToolsSectionsAndTheirNewsPagesReachTheCache() {
        section(SECTION, "Heroes", "77", 5);
        section("13_3_0_1", "Videos", "77", 3);
        // Thirty infos with times 1000·i make i30 the newest, so a first page of 25 holds i30 down
        // to i6 and the second page holds the remaining five.
        for (int i = 1; i <= 30; i++) {
            JsonObject info = new JsonObject();
            info.addProperty("infoId", "i" + i);
            info.addProperty("title", "News " + i);
            info.addProperty("time", 1000L * i);
            server.table("infos").put("i" + i, info);
            server.table("sectionInfos").put("i" + i, SECTION);
        }
        NetworkService ns = NetworkService.getInstance();
        Replies r = listen(new Replies());

        ns.requestToolSectionListByKey("77", 5, null);
        await(() -> r.sections != null);
        // Only "Heroes" has tool code 5; "Videos" shares subject 77 but has code 3, so it is left
        // out.
        assertEquals(1, r.sections.size());
        assertEquals("Heroes", r.sections.get(0).getName());

        // Page 1 of size 25 with the refresh flag set; the newest info, i30, comes first.
        ns.requestAppInfoListCache(SECTION, 1, 1, 25, true, "12");
        await(() -> r.infos != null);
        assertEquals(25, r.infos.size());
        assertEquals("i30", r.infos.get(0).infoId);
        assertEquals(25, rowsOfSection(12L));

        r.infos = null;
        // Page 2 without refresh adds to the cache rather than replacing it: 25 + 5 = 30 rows.
        ns.requestAppInfoListCache(SECTION, 1, 2, 25, false, "12");
        await(() -> r.infos != null);
        assertEquals(5, r.infos.size());
        assertEquals(30, rowsOfSection(12L));

        // A refresh starts the section's cache again from its first page.
        r.infos = null;
        ns.requestAppInfoListCache(SECTION, 1, 1, 25, true, "12");
        await(() -> r.infos != null);
        // The count falls back to 25 rather than rising to 55, so the 30 earlier rows were not
        // kept when the first page was stored again.
        assertEquals(25, rowsOfSection(12L));
    }
}
