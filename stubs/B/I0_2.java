// Stands in for R8's name of Compose foundation's TextPreparedSelectionState: a is the cached
// horizontal position for up/down moves.
package B;

public final class I0_2 {
    public Float a;
}
