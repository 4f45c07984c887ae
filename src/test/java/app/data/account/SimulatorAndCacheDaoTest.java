/*
 * Runs the local cache DAOs on Robolectric storage, each write followed by a read-back. The user
 * logged in before every test matters, because JSON pages and simulator talents are read for the
 * current user: switching users hides them and logging back in restores them. Letters are filed by
 * conversation partner, and each download-task call moves the task's state. Each simulator table
 * is cleared before it is written, so older rows can't match the lookups.
 */
package app.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netease.xone.dataMgr.ToolItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.AppEnvironment;
import protocol.meta.LetterVO;
import protocol.meta.SimulatorHero;
import protocol.meta.SimulatorMap;
import protocol.meta.SimulatorRecomTalent;
import protocol.meta.SimulatorSkillTalent;
import protocol.meta.SimulatorTalentVO;
import protocol.meta.ToolVO;

/** The local caches: JSON pages, tool download tasks, letters and the hero-simulator tables. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorAndCacheDaoTest {

    /**
     * Clears all users and saves user 7 as logged in, which makes user 7 current; the JSON test
     * calls this again to switch back.
     */
    @Before
    public void logIn() {
        UserAccountManager m = UserAccountManager.getInstance();
        m.clearAllUsers();
        UserInfo u = new UserInfo();
        u.account = "ann@example.com";
        u.userId = "7";
        u.loggedIn = true;
        m.saveUser(u);
    }

    @Test
    public void jsonPagesAreKeptPerTypeAndPage() {
        // Type 3 is cleared first; pages 1 and 2 are then saved under it, and page 2 reads back
        // its own JSON.
        JsonInfoDao.deleteByType(3);
        JsonInfoDao.saveJson(3, 1000L, "{\"page\":1}", 1);
        JsonInfoDao.saveJson(3, 2000L, "{\"page\":2}", 2);
        assertEquals("{\"page\":2}", JsonInfoDao.getJsonByTypeAndPage(3, 2));
        UserInfo other = new UserInfo();
        other.account = "bob@example.com";
        other.userId = "8";
        other.loggedIn = true;
        // Saving user 8 as logged in makes user 8 the current user.
        UserAccountManager.getInstance().saveUser(other);
        assertNull(JsonInfoDao.getJsonByTypeAndPage(3, 2)); // each user has their own pages
        // logIn clears all users, so user 7 is current again and deleteByType removes both of its
        // pages.
        logIn();
        JsonInfoDao.deleteByType(3);
        assertNull(JsonInfoDao.getJsonByTypeAndPage(3, 1));
    }

    @Test
    public void downloadTasksKeepTheirStateAndTool() {
        ToolItem item = ToolItem.fromList(Arrays.asList(tool("t1", "http://tools.example/t1.zip"))).get(0);
        DownloadTaskDao.saveTask(item);
        // updateProgress after markFinished records progress 40 but leaves the state at STATE_101.
        // pauseTask then moves the state to STATE_103, and setDownloadPath moves it to STATE_100.
        DownloadTaskDao.markFinished("t1");
        DownloadTaskDao.updateProgress("t1", 40);
        ToolItem stored = DownloadTaskDao.getTaskById("t1");
        assertEquals(DownloadTaskDao.STATE_101, stored.state);
        assertEquals(40, DownloadTaskDao.getProgress("t1"));
        assertEquals("t1", DownloadTaskDao.getTaskIdByLinkUrl("http://tools.example/t1.zip"));
        DownloadTaskDao.pauseTask("t1");
        assertEquals(DownloadTaskDao.STATE_103, DownloadTaskDao.getTaskById("t1").state);
        DownloadTaskDao.setDownloadPath(stored, "/tools/t1");
        assertEquals(DownloadTaskDao.STATE_100, DownloadTaskDao.getTaskById("t1").state);
        DownloadTaskDao.deleteTask("t1");
        assertNull(DownloadTaskDao.getTaskById("t1"));
    }

    @Test
    public void lettersAreCachedPerConversation() {
        LetterVO fromBob = LetterVO.fromJson("{\"id\":11,\"userId\":8,\"msg\":\"hi\",\"createTime\":5}");
        LetterVO reply = LetterVO.fromJson("{\"id\":12,\"userId\":7,\"msg\":\"hello\",\"createTime\":9}");
        LetterVO fromCid = LetterVO.fromJson("{\"id\":13,\"userId\":9,\"msg\":\"yo\",\"createTime\":20}");
        // The reply comes from user 7, the logged-in user, and is filed under the conversation
        // with user 8, so that conversation counts 2. User 9's letter stays out of it even though
        // it is the newest.
        AppEnvironment.saveLetters(Arrays.asList(fromBob, reply));
        AppEnvironment.saveLetters(Arrays.asList(fromBob, reply)); // stored once
        AppEnvironment.saveLetters(Arrays.asList(fromCid));
        assertEquals(2, LetterDao.getLetterVOs("8").size());
        // The latest letter is chosen by createTime: 9 beats 5, so the reply is latest. Once the
        // reply is deleted by id 12, the letter at 5 becomes latest.
        assertEquals("hello", LetterDao.getLatestLetter("8").getMsg());
        LetterDao.deleteLetter(12, "8");
        assertEquals("hi", LetterDao.getLatestLetter("8").getMsg());
    }

    @Test
    public void simulatorTablesReadBackWhatWasWritten() {
        SimulatorHero hero = new SimulatorHero();
        hero.setId(5);
        hero.setName("Blade");
        hero.setType("warrior");
        hero.setADG(2.5);
        HeroDao.deleteAllHeroes();
        HeroDao.insertHeroes(new ArrayList<SimulatorHero>(Arrays.asList(hero)));
        assertEquals("Blade", HeroDao.queryHeroesByType("warrior").get(0).getName());
        assertEquals(2.5, HeroDao.queryHeroById(5).getADG(), 0);

        SimulatorTypeStore.clearTypes();
        SimulatorTypeStore.insertTypes(new ArrayList<String>(Arrays.asList("warrior", "mage")));
        assertEquals(Arrays.asList("warrior", "mage"), SimulatorTypeStore.queryTypes());

        SimulatorMapDao.deleteAll();
        SimulatorMapDao.saveAll(new ArrayList<SimulatorMap>(Arrays.asList(new SimulatorMap(3, "Canyon"))));
        assertEquals("Canyon", SimulatorMapDao.loadAll().get(0).getName());

        // The skill is flagged FLAG_SKILL, so the flag-one lookup by id "21" finds it and the
        // flag-two lookup finds nothing.
        SkillTalentDao.deleteFlagOne();
        SimulatorSkillTalent skill = new SimulatorSkillTalent(21, "Slash", "cuts");
        skill.setFlag(SimulatorSkillTalent.FLAG_SKILL);
        SkillTalentDao.saveAll(new ArrayList<SimulatorSkillTalent>(Arrays.asList(skill)));
        assertEquals("Slash", SkillTalentDao.loadFlagOneByIds("21").get(0).getName());
        assertEquals(0, SkillTalentDao.loadFlagTwoByIds("21").size());

        RecomTalentDao.deleteAll();
        SimulatorRecomTalent recom = new SimulatorRecomTalent();
        recom.setTID(1);
        recom.setHeroId(5);
        recom.setMapId(3);
        recom.setLv4TId(21);
        RecomTalentDao.saveAll(new ArrayList<SimulatorRecomTalent>(Arrays.asList(recom)));
        // Recommendations are looked up by hero and map together: hero 5 on map 3 finds the row,
        // and hero 5 on map 4 finds nothing.
        assertEquals(21, RecomTalentDao.loadByHeroAndMap(5, 3).get(0).getLv4TId());
        assertEquals(0, RecomTalentDao.loadByHeroAndMap(5, 4).size());

        // deleteByAccount and loadByAccount take no user argument; they act for the user logged in
        // by logIn.
        SimulatorTalentDao.deleteByAccount();
        SimulatorTalentVO mine = new SimulatorTalentVO();
        mine.setId(2);
        mine.setHeroId(5);
        mine.setTalent("21,22");
        SimulatorTalentDao.saveAll(new ArrayList<SimulatorTalentVO>(Arrays.asList(mine)));
        assertEquals("21,22", SimulatorTalentDao.loadByAccount().get(0).getTalent());
    }

    /**
     * Builds the tool that ToolItem.fromList wraps into a download task; its link URL is what
     * getTaskIdByLinkUrl searches by.
     */
    private static ToolVO tool(String id, String link) {
        ToolVO vo = new ToolVO();
        vo.toolId = id;
        vo.linkUrl = link;
        vo.version = "1.0";
        return vo;
    }
}
