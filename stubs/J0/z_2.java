// Stands in for R8's name of Compose UI's TextFieldValue: a the text, b the selection (a TextRange
// packed as start << 32 | end); a(value, text, selection, mask) is copy$default (mask bit 1 keeps
// the text, bit 2 the selection).
package J0;

public final class z_2 {
    public final D0.f_2 a;
    public final long b;

    public z_2(D0.f_2 text, long selection) {
        int length = text.getLength();
        int start = Math.max(0, Math.min((int) (selection >> 32), length));
        int end = Math.max(0, Math.min((int) selection, length));
        this.a = text;
        this.b = ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static z_2 a(z_2 value, D0.f_2 text, long selection, int mask) {
        return new z_2((mask & 1) != 0 ? value.a : text, (mask & 2) != 0 ? value.b : selection);
    }
}
