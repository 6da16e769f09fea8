// Stand-in for the ad SDK's client API handed to a loader builder; the stand-in needs nothing from it.
package c.c.b.c.e.a;

public final class in {
}
