/*
 * Pins what StringUtils' helpers return: string building, map puts guarded by null checks, and
 * reading an interface out of a Parcel. Robolectric supplies the Android XmlPullParser and Parcel
 * that these helpers take.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.util.Xml;

import b.c.b.a.e.a.h42;
import b.c.b.a.e.a.rj1;

import java.io.StringReader;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void buildsStrings() throws Exception {
        assertEquals(5, StringUtils.lengthPlus(null, 1));
        // The text argument does not become the exception's message; getMessage gives null.
        assertNull(StringUtils.newRemoteException("lost", new IllegalStateException()).getMessage());
        assertEquals("ab", StringUtils.newBuilder("a").append("b").toString());
        // The leading int does not appear in the result; only the string and the int after it are
        // joined.
        assertEquals("n7", StringUtils.concatStringInt(1, "n", 7));
        assertEquals("a1b2", StringUtils.concatStringIntStringInt(1, "a", 1, "b", 2));
        assertEquals("ab", StringUtils.concatStrings2(1, "a", "b"));
        assertEquals("abc", StringUtils.concatStrings3(1, "a", "b", "c"));
        assertEquals("ab", StringUtils.concat("a", "b"));
        assertEquals("abcd", StringUtils.newBuilderFourStrings(1, "a", "b", "c", "d").toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // Advancing once gives the parser a position to describe. The result then starts with the
        // builder's existing text and ends with the suffix.
        parser.next();
        String described = StringUtils.appendPositionDescription(parser, new StringBuilder("at "), "!");
        assertTrue(described.startsWith("at " + parser.getPositionDescription()));
        assertTrue(described.endsWith("!"));
    }

    @Test
    public void putsEntriesAndChecksTheirParts() {
        LinkedHashMap map = new LinkedHashMap();
        rj1 key = new rj1();
        h42 value = new h42();
        // The fresh rj1 and h42 are only the parts that get checked; key and value are what is
        // stored, so map.get(key) returns value.
        StringUtils.putTypedEntry(new rj1(), "type", new h42(), "value", map, key, value);
        StringUtils.putStringEntry("type", "type", new h42(), "value", map, "key", value);
        assertSame(value, map.get(key));
        assertSame(value, map.get("key"));
        try {
            // A null third argument throws NullPointerException with the fourth argument as its
            // message, and nothing is put, so the size stays 2.
            StringUtils.putStringEntry("type", "type", null, "value missing", map, "other", value);
            fail();
        } catch (NullPointerException e) {
            assertEquals("value missing", e.getMessage());
        }
        assertEquals(2, map.size());
    }

    @Test
    public void readsANullBinderAsNoInterface() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        // The position must be rewound to 0 before reading, or the read would start after the
        // binder that was just written.
        parcel.setDataPosition(0);
        assertNull(StringUtils.readInterface(parcel));
    }
}
