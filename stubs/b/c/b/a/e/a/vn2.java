// Stand-in for the Google Mobile Ads SDK's ad manager holder: e is the remote ad manager, or null.
package b.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

public final class vn2 {
    public Remote e;

    public interface Remote {
        Bundle A() throws RemoteException;
    }
}
