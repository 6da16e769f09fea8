// Stand-in for the ad SDK's ad error: a code and a message.
package c.c.b.c.a;

public class a_2 {
    private final int code;
    /** The error message. */
    public final String b;

    public a_2(int code, String message) {
        this.code = code;
        b = message;
    }

    @Override
    public String toString() {
        return "Ad error " + code + ": " + b;
    }
}
