// Stand-in for the Google Mobile Ads SDK's utility class (logging, argument checks, the app id): logs only.
package a.b.k;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

public final class k {
    public static final class i {
        public static final String TAG = "Ads";

        // Hands the app id to the ads SDK; with no ad server here it is only logged.
        public static void m0(Context context, String appId) {
            Log.i(TAG, "App id " + appId);
        }

        public static void a4(String message, Throwable e) {
            Log.w(TAG, message, e);
        }

        public static void R3(String message, Throwable e) {
            Log.e(TAG, message, e);
        }

        public static void f4(String message) {
            Log.d(TAG, message);
        }

        // Logs the message when called off the main thread.
        public static void i(String message) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Log.w(TAG, message);
            }
        }

        public static void g2(Object object, String message) {
            if (object == null) {
                throw new NullPointerException(message);
            }
        }
    }
}
