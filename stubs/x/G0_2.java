// Stands in for R8's name of Compose foundation's UndoManager: f is forceNextSnapshot (no undo
// history is kept here).
package x;

public final class G0_2 {
    public boolean f;
}
