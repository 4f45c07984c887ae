package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.account.HeroDao;
import app.data.account.JsonInfoDao;
import app.data.account.RecomTalentDao;
import app.data.account.SimulatorMapDao;
import app.data.account.SimulatorTalentDao;
import app.data.account.SimulatorTypeStore;
import app.data.account.SkillTalentDao;
import app.data.account.UserAccountManager;
import protocol.meta.SimulatorTalentVO;
import protocol.meta.User;

/**
 * The hero simulator's data (heroes, maps, skills, talents, recommended line-ups, the hero database) and a
 * user's talent plans: fetched from the stand-in server, stored in the simulator tables, read back by their DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorDataTest extends ServerTestBase {
    final NetworkService ns = NetworkService.getInstance();
    User user;

    @Before
    public void loggedIn() {
        UserAccountManager.getInstance().clearAllUsers();
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                user = u;
            }
        });
        ns.requestLoginRequest("hero@example.com", "secret", "Hero");
        await(() -> user != null);
    }

    static JsonObject hero(long id, String name, String type) {
        JsonObject h = JsonParser.parseString("{HP:500,HPG:50,HPR:1.5,HPRG:0.1,EP:300,EPG:30,EPR:2,EPRG:0.2,AR:10,"
                + "SP:300,AD:55,ADG:3.5,AS:0.7,ASG:0.02,SID:'1,2',TIDLV1:'11',TIDLV4:'12',TIDLV7:'13',TIDLV10:'14',"
                + "TIDLV13:'15',TIDLV16:'16',TIDLV20:'17',CID:'c',Title:'t',Descr:'d'}").getAsJsonObject();
        h.addProperty("HID", id);
        h.addProperty("Name", name);
        h.addProperty("Type", type);
        return h;
    }

    @Test
    public void heroDataIsFetchedStoredAndReadBack() {
        server.table("simHeroes").put("1", hero(1, "Archer", "ranged"));
        server.table("simHeroes").put("2", hero(2, "Knight", "melee"));
        server.table("simHeroes").put("3", hero(3, "Hunter", "ranged"));
        server.table("simMaps").put("7", JsonParser.parseString("{id:7,name:'Valley'}"));
        server.table("simSkills").put("1", JsonParser.parseString("{SID:1,Name:'Volley',Descr:'many arrows'}"));
        server.table("simTalents").put("11", JsonParser.parseString("{TID:11,Name:'Sharp eye',Descr:'crit'}"));
        server.table("simRecomTalents").put("5", JsonParser.parseString("{TRID:5,Title:'Glass cannon',HID:1,Map:7,"
                + "LV1TID:11,LV4TID:12,LV7TID:13,LV10TID:14,LV13TID:15,LV16TID:16,LV20TID:17}"));
        server.table("fknsgHeroes").put("9", JsonParser.parseString("{HID:9,Name:'Guan Yu',Type:'a.png'}"));

        ns.requestSimulatorData();
        await(() -> HeroDao.queryAllHeroes().size() == 3);
        assertEquals("Knight", HeroDao.queryHeroById(2).getName());
        assertEquals(Arrays.asList("ranged", "melee"), SimulatorTypeStore.queryTypes());
        assertEquals(2, HeroDao.queryHeroesByType("ranged").size());
        assertEquals("Valley", SimulatorMapDao.loadAll().get(0).getName());
        assertEquals("Volley", SkillTalentDao.loadFlagOne().get(0).getName());
        assertEquals("Sharp eye", SkillTalentDao.loadFlagTwo().get(0).getName());
        assertEquals(17, RecomTalentDao.loadByHeroAndMap(1, 7).get(0).getLv20TId());

        ns.requestHeroList(3);
        await(() -> JsonInfoDao.getJsonByTypeAndPage(0, 3) != null);
        assertTrue(JsonInfoDao.getJsonByTypeAndPage(0, 3).contains("Guan Yu"));
    }

    @Test
    public void talentPlansAreTheUsersOwnAndFollowAddUpdateDelete() {
        server.table("talents").put("900", JsonParser.parseString(
                "{id:900,userId:'someone else',heroId:1,mapId:7,talent:'x',updateTime:1}"));
        ns.requestUserId(1, 7, "11,12,13");
        ns.requestUserId(2, 7, "21,22");
        await(() -> server.table("talents").size() == 3);
        List<String> mine = new ArrayList<String>();
        for (String id : server.table("talents").keySet()) {
            if (!id.equals("900")) {
                mine.add(id);
            }
        }
        ns.requestSimulatorTalent(Long.parseLong(mine.get(0)), "11,12,19", 8);
        ns.requestSimulatorTalent(900, "stolen", 8);
        ns.requestDelete(mine.get(1) + ",900");
        await(() -> server.table("talents").size() == 2
                && ((JsonObject) server.table("talents").get(mine.get(0))).get("mapId").getAsLong() == 8);

        ns.requestTalentList();
        await(() -> SimulatorTalentDao.loadByAccount().size() == 1);
        SimulatorTalentVO plan = SimulatorTalentDao.loadByAccount().get(0);
        assertEquals(1, plan.getHeroId());
        assertEquals(8, plan.getMapId());
        assertEquals("11,12,19", plan.getTalent());
        assertEquals("x", ((JsonObject) server.table("talents").get("900")).get("talent").getAsString());
    }
}
