// Stands in for R8's holder of Compose UI text's TextRange helpers: a(range, other) is equals on
// the packed ranges.
package D0;

public final class K_2 {
    private K_2() {
    }

    public static boolean a(long range, long other) {
        return range == other;
    }
}
