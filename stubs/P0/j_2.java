// Stands in for R8's name of Compose UI's IntSize (boxed; also unit.PackedSize): a is the packed
// size, width in the high and height in the low 32 bits.
package P0;

public final class j_2 {
    public final long a;

    public j_2(long packed) {
        this.a = packed;
    }

    public int getWidth() {
        return (int) (a >> 32);
    }

    public int getHeight() {
        return (int) (a & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return getWidth() + " x " + getHeight();
    }
}
