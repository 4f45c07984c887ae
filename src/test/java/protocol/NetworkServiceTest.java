/*
 * Checks how NetworkService hands answers to registered ResponseDispatcher objects. A typed
 * callback carries the transaction id that the request call returned. A cancelled request, or a
 * listener that was removed, gets nothing back. Loop-back messages reach the dispatchers directly.
 * Each test registers through listen, fires requests, then uses await to spin the main looper
 * until the expected ids show up.
 */
package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

import app.data.AppInfoColumns;
import protocol.meta.LoopBack;
import protocol.request.LoopBackRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest extends ServerTestBase {
    /**
     * Every KeyListener of a test appends to this one list, so a listener that still receives
     * after removal shows up as an extra entry.
     */
    final List<Integer> keys = new ArrayList<Integer>();

    class KeyListener extends ResponseDispatcher {
        @Override
        public void onGetIdKey(int tid) {
            keys.add(tid);
        }
    }

    @Test
    public void theTypedCallbackArrivesWithTheRequestsId() {
        listen(new KeyListener());
        int tid = NetworkService.getInstance().requestIdKey();
        await(() -> keys.size() == 1);
        assertEquals(tid, (int) keys.get(0));
        // The key reply also stores the factory's encrypt key, which ServerTestBase set to null
        // before the test.
        assertNotNull(XoneRequestFactory.getInstance().getEncryptKey());
    }

    @Test
    public void aCancelledOrUnlistenedRequestCallsNothingBack() {
        KeyListener other = new KeyListener();
        listen(new KeyListener());
        int cancelled = NetworkService.getInstance().requestIdKey();
        // Cancelled right after it is issued; the final assertion requires that its id never
        // reaches keys.
        NetworkService.getInstance().cancelTransaction(cancelled);
        int answered = NetworkService.getInstance().requestIdKey();
        await(() -> keys.contains(answered));
        // This second KeyListener is added and removed before the last request. If removal had no
        // effect, the last id would be appended twice and keys would hold 3 entries instead of 2.
        NetworkService.getInstance().addListener(other);
        NetworkService.getInstance().removeListener(other);
        int last = NetworkService.getInstance().requestIdKey();
        await(() -> keys.contains(last));
        assertFalse(keys.contains(cancelled));
        // Two entries means one for the answered request and one for the last request.
        assertEquals(2, keys.size());
    }

    @Test
    public void loopBackMessagesReachEveryDispatcherWithoutARequest() {
        final List<Object> got = new ArrayList<Object>();
        listen(new ResponseDispatcher() {
            @Override
            public void onLoopBack(int tid, Object data) {
                got.add(data);
            }
        });
        LoopBack lb = new LoopBack();
        lb.mType = 2;
        NetworkService.getInstance().requestMessage(lb);
        await(() -> got.size() == 1);
        // Compares by identity: the dispatcher must receive the very LoopBack object that was
        // sent.
        assertTrue(got.get(0) == lb);

        // LoopBackRequest hands a result to the info lists (success) or the drafts (failure).
        LoopBack done = new LoopBack();
        done.mType = LoopBackRequest.CODE_SUCCESS;
        NetworkService.getInstance().requestLoopBack(done);
        // Robolectric's shadow resolver records every notifyChange, so the await ends on the first
        // notification the success path sends.
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        await(() -> !resolver.getNotifiedUris().isEmpty());
        assertEquals(AppInfoColumns.contentUri, resolver.getNotifiedUris().get(0).uri);
    }
}
