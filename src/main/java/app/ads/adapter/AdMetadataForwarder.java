/*
 * Pushes an ad-metadata update from the wrapped AbstractAdViewAdapter to a listener. When both of
 * the adapter's looked-up objects exist, c() reads a Bundle through the delegate's e field and
 * hands it to listener.a.j0. Each RemoteException is logged rather than propagated.
 */
package app.ads.adapter;

import a.b.k.k;

import android.os.Bundle;
import android.os.RemoteException;

import b.c.b.a.e.a.vn2;
import b.c.b.a.e.a.wh;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMetadataForwarder extends b.c.b.a.a.c0.a_2 {
    public final AbstractAdViewAdapter adapter;

    public AdMetadataForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void c() {
        // Nothing happens unless zzb and zza both return non-null for this adapter.
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            vn2 delegate = AbstractAdViewAdapter.zzb(this.adapter).a_5;
            Bundle bundle;
            if (delegate == null) {
                throw null;
            } else {
                // If the remote read fails, or e is null, an empty Bundle is used so the listener
                // is still notified.
                try {
                    if (delegate.e != null) {
                        bundle = delegate.e.A();
                    } else {
                        bundle = new Bundle();
                    }
                } catch (RemoteException e) {
                    k.i.a4("#007 Could not call remote method.", e);
                    bundle = new Bundle();
                }
                wh listener = AbstractAdViewAdapter.zza(this.adapter);
                if (listener == null) {
                    throw null;
                } else {
                    k.i.i("#008 Must be called on the main UI thread.");
                    k.i.f4("Adapter called onAdMetadataChanged.");
                    // A failure while delivering the Bundle is logged and swallowed, so c() still
                    // returns normally.
                    try {
                        listener.a.j0(bundle);
                    } catch (RemoteException e2) {
                        k.i.a4("#007 Could not call remote method.", e2);
                    }
                }
            }
        }
    }
}
