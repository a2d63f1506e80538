// Stand-in for the Google Mobile Ads SDK's ad request parameters: d holds the test device ids.
package b.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public final class tn2 {
    public final List<String> d = new ArrayList<>();
}
