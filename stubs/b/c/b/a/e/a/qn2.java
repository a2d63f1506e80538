// Stand-in for the Google Mobile Ads SDK's built ad request: keeps the test device ids.
package b.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public final class qn2 {
    public final List<String> testDeviceIds;

    public qn2(tn2 params) {
        this.testDeviceIds = new ArrayList<>(params.d);
    }
}
