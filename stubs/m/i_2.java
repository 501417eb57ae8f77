// Stands in for R8's outlined hashCode step m.i_2.a (with A.q_2.c): (Integer.hashCode(value) + hash) * factor.
package m;

public final class i_2 {
    private i_2() {
    }

    public static int a(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }
}
