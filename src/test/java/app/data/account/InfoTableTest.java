/*
 * Exercises InfoTable's cached info lists on Robolectric's database. Saving the same info twice
 * keeps one row, the praise and comment flags move the stored counts, and typed praise lists are
 * deleted by info, by author or by both. Each test first clears its own group, so rows left by
 * other tests don't change the counts.
 */
package app.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import protocol.meta.AppInfo;
import protocol.meta.InfoPraise;

@RunWith(RobolectricTestRunner.class)
public class InfoTableTest {

    /**
     * Counts the rows InfoTable.query returns for a group, and closes the cursor even if counting
     * throws.
     */
    private static int rows(long group) {
        Cursor c = InfoTable.query(group);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void listsKeepEachInfoOnceAndFollowItsCounts() {
        InfoTable.clearInfos(11L, 0L);
        AppInfo info = new AppInfo();
        info.infoId = "i1";
        info.praiseCount = 2;
        InfoTable.saveInfos(11L, 0L, Arrays.asList(info));
        InfoTable.saveInfos(11L, 0L, Arrays.asList(info));
        assertEquals(1, rows(11L));

        // Praising twice moves the count from 2 to 3 only once. The info was saved without a
        // comment count, and after the unset that count reads 0.
        InfoTable.setPraised("i1", true);
        InfoTable.setPraised("i1", true);
        InfoTable.setCommented("i1", false);
        AppInfo stored = InfoTable.getInfo("i1");
        assertEquals(3, stored.praiseCount.intValue());
        assertTrue(stored.praiseFlag);
        assertEquals(0, stored.commentCount.intValue());

        InfoTable.removeInfo("i1");
        assertNull(InfoTable.getInfo("i1"));
    }

    @Test
    public void typedListsDeleteByInfoAndByAuthor() {
        InfoTable.deleteItems(14L, 3L, null, null);
        InfoPraise mine = new Gson().fromJson("{\"user\":{\"userId\":\"u1\"}}", InfoPraise.class);
        InfoPraise other = new InfoPraise();
        InfoTable.insertPraises(14L, 3L, "i1", Arrays.asList(mine, other));
        InfoTable.insertPraises(14L, 3L, "i2", Arrays.asList(other));
        // Three rows were inserted. Removing by author u1 and info i1 together deletes only the
        // one row that matches both, which leaves 2; the info-only delete then removes i2's row.
        InfoTable.deleteItems(14L, 3L, "u1", "i1");
        assertEquals(2, rows(14L));
        InfoTable.deleteItems(14L, 3L, null, "i2");
        assertEquals(1, rows(14L));
    }
}
