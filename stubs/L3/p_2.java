// Stands in for an R8-named singleton (L3.p_2.b) that ConstantProvider hands out; the tree does not
// show which library object it is, so it is only an instance of its own.
package L3;

public final class p_2 {
    public static final p_2 b = new p_2();

    private p_2() {
    }
}
