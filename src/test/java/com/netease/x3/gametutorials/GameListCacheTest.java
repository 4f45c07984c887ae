/*
 * Checks the monitor's storage with no network involved. GameCacheDao keeps games keyed by package
 * name, MobileGameRegistry answers only from the list it was last handed, and AppUseDatabase
 * counts how often each app was opened. Each test starts from fresh singletons so no rows or
 * cached lookups carry over. game builds the sample games that the toolbox and monitor tests use
 * as well.
 */
package com.netease.x3.gametutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.x3.gametutorials.cache.AppUseDatabase;
import com.netease.x3.gametutorials.cache.GameCacheDao;
import com.netease.x3.gametutorials.entity.DeviceInfoEntity;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.service.MobileGameRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import protocol.meta.MobileGameVO1;

/** The monitor's storage: the games table (tm.db seeded from res/raw), the registry that finds a game by package name,
 * and the record of the apps brought to the front. */
@RunWith(RobolectricTestRunner.class)
public class GameListCacheTest {

    @Before
    public void freshCaches() throws Exception {
        X3TestSupport.resetSingletons(GameCacheDao.class, UserConfig.class, MobileGameRegistry.class, AppUseDatabase.class);
    }

    /**
     * The assistant URL is stored without a scheme, and hasAssistant follows whether a scheme is
     * given, so a null scheme makes a game with no assistant app.
     */
    static MobileGameVO1 game(String pkg, String scheme) {
        MobileGameVO1 g = new MobileGameVO1();
        g.setPackageName(pkg);
        g.setAppName("Game " + pkg);
        g.setAssistantScheme(scheme);
        g.setAssistantUrl("assist.example/" + pkg);
        g.setHasAssistant(scheme != null);
        return g;
    }

    @Test
    public void storedGamesAreFoundByPackageAndReplacedByPackage() {
        GameCacheDao dao = GameCacheDao.getInstance();
        assertNull(dao.findByPackageName("com.example.castle"));
        // A game with an empty package name goes in alongside the first; the second insert for the
        // same package replaces that row's assistant fields.
        dao.insertOrUpdateGames(new ArrayList<MobileGameVO1>(Arrays.asList(game("com.example.castle", null), game("", null))));
        dao.insertOrUpdateGames(new ArrayList<MobileGameVO1>(Arrays.asList(game("com.example.castle", "com.example.helper"))));
        MobileGameVO1 found = dao.findByPackageName("com.example.castle");
        assertEquals("com.example.helper", found.getAssistantScheme());
        assertTrue(found.isHasAssistant());
        assertEquals("http://assist.example/com.example.castle", found.getAssistantUrl());
        // A process name that holds the stored package name matches it too.
        assertEquals("com.example.castle", dao.findByPackageName("com.example.castle:remote").getPackageName());
        assertNull(dao.findByPackageName("com.example.other"));
    }

    @Test
    public void registryKeepsAMissUntilANewListArrives() {
        MobileGameRegistry registry = MobileGameRegistry.getInstance();
        assertFalse(registry.hasGame("com.example.castle"));
        // The registry does not read the games table: a row inserted there, or an empty list,
        // leaves hasGame false; only a received list holding the game makes it true.
        GameCacheDao.getInstance().insertOrUpdateGames(new ArrayList<MobileGameVO1>(Arrays.asList(game("com.example.castle", "com.example.helper"))));
        assertFalse(registry.hasGame("com.example.castle"));
        registry.onGamesReceived(new ArrayList<MobileGameVO1>());
        assertFalse(registry.hasGame("com.example.castle"));
        registry.onGamesReceived(new ArrayList<MobileGameVO1>(Arrays.asList(game("com.example.castle", "com.example.helper"))));
        assertTrue(registry.hasGame("com.example.castle"));
        assertEquals("com.example.helper", registry.getAssistantScheme("com.example.castle"));
    }

    @Test
    public void eachAppBroughtToTheFrontCountsItsOpens() {
        AppUseDatabase use = AppUseDatabase.getInstance();
        // Two opens and one close of one app plus one open of another give two rows, ordered by
        // open count, 2 before 1.
        use.recordOpen("com.example.castle");
        use.recordOpen("com.example.castle");
        use.recordClose("com.example.castle");
        use.recordOpen("com.example.chat");
        java.util.List<DeviceInfoEntity> apps = use.getAllInfos();
        assertEquals(2, apps.size());
        // Most opened first; the row's fields hold package name (manufacturer) and open count (networkType).
        assertEquals("com.example.castle", apps.get(0).manufacturer);
        assertEquals(2, apps.get(0).networkType);
        assertTrue(apps.get(0).availMemory > 0); // the close time
        assertEquals(1, apps.get(1).networkType);
    }
}
