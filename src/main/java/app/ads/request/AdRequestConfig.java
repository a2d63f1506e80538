/*
 * Wraps a tn2 parameter holder in a qn2 request: the builder creates the holder, and build()
 * passes it to the constructor.
 */
package app.ads.request;

import b.c.b.a.e.a.qn2;
import b.c.b.a.e.a.tn2;

public final class AdRequestConfig {
    public final qn2 request;

    public AdRequestConfig(AdRequestConfigBuilder adRequestConfigBuilder) {
        this.request = new qn2(adRequestConfigBuilder.params);
    }

    public static final class AdRequestConfigBuilder {
        public final tn2 params = new tn2();

        public AdRequestConfigBuilder() {
            // Every builder starts with this placeholder string already added to params.d.
            params.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        }

        public final AdRequestConfig build() {
            return new AdRequestConfig(this);
        }
    }
}
