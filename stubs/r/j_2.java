// Stands in for R8's merged alignment lambda that Arrangement.spacedBy(space, alignment) hands to
// SpacedAligned (r.h_2): kind picks the lambda body, axis 1 horizontal / 2 vertical. The only
// alignment the code passes this way is the centre one.
package r;

public final class j_2 {
    public final int kind;
    public final int axis;

    public j_2(int kind, int axis) {
        this.kind = kind;
        this.axis = axis;
    }
}
