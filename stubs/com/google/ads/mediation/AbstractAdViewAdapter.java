// Stand-in for the Google Mobile Ads SDK's mediation adapter: holds an interstitial and a rewarded
// listener.
package com.google.ads.mediation;

import app.ads.request.k;

import b.c.b.a.e.a.wh;

public abstract class AbstractAdViewAdapter {
    public k interstitial;
    public wh rewardedListener;

    public static k zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitial;
    }

    public static wh zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }
}
