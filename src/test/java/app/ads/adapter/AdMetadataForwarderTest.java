/*
 * Checks that AdMetadataForwarder.c reads the interstitial's ad metadata and passes it to the
 * rewarded listener. forward installs a fresh interstitial and a listener whose callback stores
 * what it receives in received[0], so each step can check what, if anything, arrived. Nothing
 * arrives when there is no listener. Otherwise the metadata is passed on as it is, and an empty
 * bundle takes its place when the remote manager is null or throws; a throw is also logged.
 */
package app.ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import app.ads.request.k;

import b.c.b.a.e.a.wh;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMetadataForwarderTest {
    /**
     * A one-slot array, because the callback lambda cannot assign to a captured local.
     */
    private final Bundle[] received = new Bundle[1];
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};

    private void forward() {
        adapter.interstitial = new k(null);
        adapter.rewardedListener = new wh();
        adapter.rewardedListener.a = bundle -> received[0] = bundle;
    }

    @Test
    public void passesTheAdMetadataOnlyWhenTheAdapterHasBoth() {
        adapter.interstitial = new k(null);
        new AdMetadataForwarder(adapter).c();
        assertNull(received[0]);

        forward();
        Bundle metadata = new Bundle();
        metadata.putString("id", "7");
        // The remote manager's A() supplies this bundle, and its "id" must reach the listener
        // unchanged.
        adapter.interstitial.a_5.e = () -> metadata;
        new AdMetadataForwarder(adapter).c();
        assertEquals("7", received[0].getString("id"));

        // received[0] still holds the earlier metadata, so finding it empty proves that a new,
        // empty bundle was passed.
        adapter.interstitial.a_5.e = null;
        new AdMetadataForwarder(adapter).c();
        assertTrue(received[0].isEmpty());
    }

    @Test
    public void aFailingRemoteReadPassesAnEmptyBundleAndLogs() {
        forward();
        adapter.interstitial.a_5.e = () -> {
            throw new RemoteException();
        };
        new AdMetadataForwarder(adapter).c();
        assertTrue(received[0].isEmpty());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("#007 Could not call remote method.")));
    }
}
