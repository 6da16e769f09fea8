// Stand-in for Glide's Key: a cache key (signatures and transformations are keys).
package c.b.a.l;

public interface m {
}
