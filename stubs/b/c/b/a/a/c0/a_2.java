// Stand-in for the Google Mobile Ads SDK's ad metadata listener.
package b.c.b.a.a.c0;

public abstract class a_2 {
    public abstract void c();
}
