// Stand-in for the Google Mobile Ads SDK's interstitial ad: keeps its unit id and request; no ad
// server is reached, so no ad is ever loaded.
package app.ads.request;

import android.content.Context;

import b.c.b.a.e.a.vn2;

public final class k {
    public vn2 a_5 = new vn2();
    public String adUnitId;
    public AdRequestConfig request;

    public k(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(AdRequestConfig request) {
        this.request = request;
    }

    // Whether an ad is loaded: never, as no ad server is reached.
    public boolean a() {
        return false;
    }

    // Shows the loaded ad; there is none to show.
    public void e() {
    }
}
