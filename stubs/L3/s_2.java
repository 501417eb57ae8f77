// Stands in for an R8-named singleton (L3.s_2.b) that ConstantProvider hands out; the tree does not
// show which library object it is, so it is only an instance of its own.
package L3;

public final class s_2 {
    public static final s_2 b = new s_2();

    private s_2() {
    }
}
