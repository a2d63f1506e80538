// Stand-in for a Google Mobile Ads SDK type that StringUtils only passes on.
package b.c.b.a.e.a;

public class rj1 {
}
