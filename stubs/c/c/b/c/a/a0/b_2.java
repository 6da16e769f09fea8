// Stand-in for the ad SDK's native ad: its text and rating assets.
package c.c.b.c.a.a0;

public abstract class b_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** Receives loaded native ads. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
