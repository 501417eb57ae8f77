// Stands in for R8's name of Compose UI geometry's Offset (packed: x in the high, y in the low 32
// bits, as floats): e(offset) is its y.
package b0;

public final class c_2 {
    private c_2() {
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }
}
