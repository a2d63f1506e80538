// Stand-in for the Google Mobile Ads SDK's object wrapper interface, read from a binder.
package b.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "b.c.b.a.c.a_2";

    final class a_3 {
        // The binder's local a_2, or null for a null binder.
        public static a_2 f1(IBinder binder) {
            // A binder with no local a_2 gives null here, whereas the SDK wraps such a binder in a
            // proxy.
            return binder == null ? null : (a_2) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
