// Stands in for an R8-named singleton (L3.e_2.b) that ConstantProvider hands out; the tree does not
// show which library object it is, so it is only an instance of its own.
package L3;

public final class e_2 {
    public static final e_2 b = new e_2();

    private e_2() {
    }
}
