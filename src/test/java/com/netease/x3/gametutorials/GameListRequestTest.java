/*
 * Runs the real GetMobileGameListTransaction against the ServerTestBase fake server. Games put in
 * its mobileGames table with an updateTime newer than the stored one reach GameCacheDao and the
 * registry, and the stored update time moves to the newest one seen. fetch sends the stored time
 * and waits for it to change, which is how the test knows the answer was handled.
 */
package com.netease.x3.gametutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.netease.x3.gametutorials.cache.GameCacheDao;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.service.MobileGameRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protocol.NetworkService;
import protocol.ServerTestBase;
import protocol.request.GetMobileGameListTransaction;

/** The game list as the monitor service fetches it: the games changed since the last update reach the games table. */
@RunWith(RobolectricTestRunner.class)
public class GameListRequestTest extends ServerTestBase {

    @Before
    public void freshCaches() throws Exception {
        X3TestSupport.resetSingletons(GameCacheDao.class, UserConfig.class, MobileGameRegistry.class);
    }

    /**
     * Only package, name, hasAssistant and updateTime are set, which is all the list needs here.
     */
    private void serverGame(String pkg, long updateTime) {
        JsonObject g = new JsonObject();
        g.addProperty("packageName", pkg);
        g.addProperty("appName", pkg);
        g.addProperty("hasAssistant", false);
        g.addProperty("updateTime", updateTime);
        server.table("mobileGames").put(pkg, g);
    }

    /**
     * An answer that left the stored time unchanged would keep await waiting, so every fetch here
     * must bring at least one newer game.
     */
    private void fetch() throws InterruptedException {
        long before = UserConfig.getInstance().getGameSheetUpdateTime();
        NetworkService.getInstance().beginTransaction(new GetMobileGameListTransaction(before));
        X3TestSupport.await(() -> UserConfig.getInstance().getGameSheetUpdateTime() != before);
    }

    @Test
    public void gamesChangedSinceTheLastUpdateAreStoredAndFoundByPackage() throws Exception {
        long since = UserConfig.getInstance().getGameSheetUpdateTime();
        // One game older than the stored time and one newer: only the newer is stored, and the
        // stored time becomes its updateTime, since + 10.
        serverGame("com.example.old", since - 1);
        serverGame("com.example.castle", since + 10);
        fetch();
        assertEquals(since + 10, UserConfig.getInstance().getGameSheetUpdateTime());
        X3TestSupport.await(() -> MobileGameRegistry.getInstance().hasGame("com.example.castle"));
        assertFalse(MobileGameRegistry.getInstance().hasGame("com.example.old"));

        // The next fetch asks only for what changed after the stored time.
        serverGame("com.example.tower", since + 20);
        // The second fetch asks from since + 10 and must add the tower game without dropping the
        // castle game already stored.
        fetch();
        X3TestSupport.await(() -> MobileGameRegistry.getInstance().hasGame("com.example.tower"));
        assertEquals("com.example.castle", GameCacheDao.getInstance().findByPackageName("com.example.castle").getPackageName());
    }
}
