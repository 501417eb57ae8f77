package editorbounds;

/** Stand-in for the factory of android.view.inputmethod.EditorBoundsInfo.Builder (API 33) as R8-merged code calls it. */
public final class EditorBoundsInfo {
    private EditorBoundsInfo() {
    }

    public static android.view.inputmethod.EditorBoundsInfo.Builder builder() {
        return new android.view.inputmethod.EditorBoundsInfo.Builder();
    }
}
