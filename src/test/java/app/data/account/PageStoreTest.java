/*
 * Each test writes the same store twice and then reads it back, showing that a second write
 * replaces or updates what is stored instead of adding rows.
 */
package app.data.account;

import static org.junit.Assert.assertEquals;

import com.netease.xone.dataMgr.LetterManager;
import com.netease.xone.dataMgr.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import protocol.meta.LetterVO;
import protocol.meta.Source;
import protocol.meta.Subject;
import protocol.meta.User;

/** The small stores beside the lists: recent picks, subscribed subjects, letters being sent. */
@RunWith(RobolectricTestRunner.class)
public class PageStoreTest {

    private static Source source(int id) {
        Source s = new Source();
        s.sourceId = id;
        return s;
    }

    @Test
    public void recentPicksReplaceTheListAndKeepItsOrder() {
        // The second save replaces the first list whole: [3, 1] remains, so the size is 2 with 3
        // first, and argument 3 reads nothing back from the same data.
        PageStore.saveRecentSources(Arrays.asList(source(1), source(2)), false);
        PageStore.saveRecentSources(Arrays.asList(source(3), source(1)), false);
        assertEquals(2, PageStore.getRecentList(1).size());
        assertEquals(3, ((Source) PageStore.getRecentList(1).get(0)).sourceId);
        assertEquals(0, PageStore.getRecentList(3).size());
    }

    @Test
    public void subscribedSubjectsAreReplacedAndFoundById() {
        Subject a = new Subject();
        a.subjectId = 4;
        a.subjectName = "Arena";
        a.avatar = "http://img.example/4.png";
        // Saving the same subject twice still counts one, and its picture URL is found by the
        // subject id passed as a string.
        UserStore.getInstance().saveSubjects(Arrays.asList(a));
        UserStore.getInstance().saveSubjects(Arrays.asList(a));
        assertEquals(1, UserStore.getInstance().getCount());
        assertEquals("http://img.example/4.png", UserStore.getInstance().getPictureUrl("4"));
    }

    @Test
    public void aLetterBeingSentIsStoredOnceWhenItGetsItsId() {
        User bob = new User();
        bob.userId = "8";
        LetterVO sending = LetterVO.fromJson("{\"msg\":\"hi\",\"createTime\":5}");
        // The letter is first stored with no id. After setId(30) the second save updates that row,
        // so the conversation with user 8 holds one letter, carrying id 30.
        LetterManager.saveLetter(sending, bob);
        sending.setId(30L);
        LetterManager.saveLetter(sending, bob);
        assertEquals(1, LetterDao.getLetterVOs("8").size());
        assertEquals(30L, LetterDao.getLetterVOs("8").get(0).getId().longValue());
    }
}
