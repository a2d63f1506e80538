// Stand-in for the Google Mobile Ads SDK's rewarded ad listener: a is the remote listener.
package b.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

public final class wh {
    public Remote a;

    public interface Remote {
        void j0(Bundle bundle) throws RemoteException;
    }
}
