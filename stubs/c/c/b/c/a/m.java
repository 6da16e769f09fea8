// Stand-in for the ad SDK's load error.
package c.c.b.c.a;

public class m extends a_2 {
    m(int code, String message) {
        super(code, message);
    }
}
