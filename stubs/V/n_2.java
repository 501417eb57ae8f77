// Stands in for R8's name of the type of androidx.compose.ui.Modifier.Companion; a is the companion
// itself (the empty modifier; also ui.EmptyModifier).
package V;

public interface n_2 extends q_2 {
    n_2 a = androidx.compose.ui.Modifier.Companion;
}
