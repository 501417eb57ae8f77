// Stands in for R8's name of androidx.compose.ui.Modifier (also ui.UiModifier). Every modifier
// implements it, so a value typed either way is the same object.
package V;

public interface q_2 extends androidx.compose.ui.Modifier {
}
