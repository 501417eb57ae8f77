// Stands in for androidx.compose.ui.graphics.Color.Unspecified under an invented name: the packed
// unspecified colour.
package c0;

public final class ContactUiState {
    private ContactUiState() {
    }

    public static final long Unspecified = 16L;
}
