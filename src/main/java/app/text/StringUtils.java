/*
 * Stateless static helpers, mostly building strings through StringBuilder, some with a preset
 * capacity. A few others pass arguments to k.i, insert into a map, or read a binder from a Parcel.
 */
package app.text;

import a.b.k.k;

import android.os.Parcel;
import android.os.RemoteException;

import b.c.b.a.e.a.h42;
import b.c.b.a.e.a.rj1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    public static int lengthPlus(String s, int n) {
        // String.valueOf turns null into "null", so a null s yields 4 + n.
        return String.valueOf(s).length() + n;
    }

    /**
     * The message and cause go only to k.i.R3; the returned exception carries neither.
     */
    public static RemoteException newRemoteException(String message, Throwable e) {
        k.i.R3(message, e);
        return new RemoteException();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Only keyB and valueB are stored in the map; typeA and valueA are passed to k.i.g2 with their
     * format strings first.
     */
    public static void putTypedEntry(rj1 typeA, String formatA, h42 valueA,
                                    String formatB, LinkedHashMap map, rj1 keyB, h42 valueB) {
        k.i.g2(typeA, formatA);
        k.i.g2(valueA, formatB);
        map.put(keyB, valueB);
    }

    /**
     * Same order of steps as putTypedEntry, with a String key.
     */
    public static void putStringEntry(String typeA, String formatA, h42 valueA,
                                      String formatB, LinkedHashMap map, String keyB, h42 valueB) {
        k.i.g2(typeA, formatA);
        k.i.g2(valueA, formatB);
        map.put(keyB, valueB);
    }

    public static b.c.b.a.c.a_2 readInterface(Parcel parcel) {
        b.c.b.a.c.a_2 result = b.c.b.a.c.a_2.a_3.f1(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not read from it after this returns.
        parcel.recycle();
        return result;
    }

    /**
     * Capacity only presizes the builder; longer output still grows it.
     */
    public static String concatStringInt(int capacity, String s, int n) {
        return new StringBuilder(capacity).append(s).append(n).toString();
    }

    public static String concatStringIntStringInt(int capacity, String s1, int n1, String s2, int n2) {
        return new StringBuilder(capacity).append(s1).append(n1).append(s2).append(n2).toString();
    }

    public static String concatStrings2(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatStrings3(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concat(String left, String right) {
        return left + right;
    }

    /**
     * Appends to the caller's builder, changing it, and returns its whole contents, including any
     * text it already held.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder newBuilderFourStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }
}
