// Stands in for an R8-named singleton (L3.n_2.b) that ConstantProvider hands out; the tree does not
// show which library object it is, so it is only an instance of its own.
package L3;

public final class n_2 {
    public static final n_2 b = new n_2();

    private n_2() {
    }
}
