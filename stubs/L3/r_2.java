// Stands in for an R8-named singleton (L3.r_2.b) that ConstantProvider hands out; the tree does not
// show which library object it is, so it is only an instance of its own.
package L3;

public final class r_2 {
    public static final r_2 b = new r_2();

    private r_2() {
    }
}
