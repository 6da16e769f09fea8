// Stand-in for Glide's RequestOptions: a free-standing set of options.
package c.b.a.p;

public class e_2 extends a_2 {
}
