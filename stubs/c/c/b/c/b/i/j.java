// Stand-in for the ad SDK's precondition helper.
package c.c.b.c.b.i;

public final class j {
    private j() {
    }

    /** Returns the object, or throws NullPointerException with the message when it is null. */
    public static <T> T f(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
