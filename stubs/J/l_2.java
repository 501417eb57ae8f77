// Stands in for R8's holder of Composer.Empty (a; also ComposerUtils.empty, ComposerConstants.EMPTY,
// ComposerDefaults.empty).
package J;

public final class l_2 {
    public static final V_2 a = (V_2) androidx.compose.runtime.Composer.Empty;

    private l_2() {
    }
}
