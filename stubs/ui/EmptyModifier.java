// Stands in for androidx.compose.ui.Modifier.Companion (the empty modifier) under an invented name.
package ui;

public final class EmptyModifier {
    private EmptyModifier() {
    }

    public static final V.n_2 INSTANCE = V.n_2.a;
    public static final V.n_2 instance = V.n_2.a;
}
