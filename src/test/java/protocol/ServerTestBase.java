package protocol;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.analytics.ToolActionHandler;
import com.netease.service.BaseService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs against the stand-in server: starts it (once), empties it, hands the app context to the
 * service as the app's start does, and forgets the client's key, login and listeners.
 */
public abstract class ServerTestBase {
    protected StandInServer server;
    protected final List<ResponseDispatcher> registered = new ArrayList<ResponseDispatcher>();

    @Before
    public void startServer() throws Exception {
        forgetEarlierTests();
        StandInServer.start();
        StandInServer.reset();
        server = StandInServer.get();
        BaseService.initServiceContext(RuntimeEnvironment.getApplication());
        XoneRequestFactory.getInstance().setInitId(null);
        XoneRequestFactory.getInstance().setEncryptKey(null);
        NetworkService.getInstance().setConnected(false);
        NetworkService.getInstance().drainPending();
    }

    /**
     * Forgets what earlier tests left in the app's singletons: the screens they left open still listen on the one
     * NetworkService (an X2 home merges every home answer's tools into the store and binds its grid, which makes the tap
     * router for itself), and the tap router keeps the context it was first made with.
     */
    public static void forgetEarlierTests() throws Exception {
        Field listener = NetworkService.class.getDeclaredField("listener");
        listener.setAccessible(true);
        Object helper = listener.get(NetworkService.getInstance());
        Field dispatchers = helper.getClass().getDeclaredField("dispatchers");
        dispatchers.setAccessible(true);
        ((List<?>) dispatchers.get(helper)).clear();
        Field router = ToolActionHandler.class.getDeclaredField("instance");
        router.setAccessible(true);
        router.set(null, null);
    }

    @After
    public void removeListeners() {
        for (ResponseDispatcher d : registered) {
            NetworkService.getInstance().removeListener(d);
        }
    }

    protected <T extends ResponseDispatcher> T listen(T d) {
        registered.add(d);
        NetworkService.getInstance().addListener(d);
        return d;
    }

    /** Runs the main thread until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }
}
