// Stand-in for the Google Mobile Ads SDK's banner view: an empty view that keeps the request it was
// asked to load; no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ads.request.AdRequestConfig;

/**
 * This stub extends View, whereas the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    public AdRequestConfig request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdRequestConfig request) {
        this.request = request;
    }
}
