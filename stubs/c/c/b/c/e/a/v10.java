// Stand-in for the ad SDK's mediation adapter creator.
package c.c.b.c.e.a;

public final class v10 {
}
