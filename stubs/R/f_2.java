// Stands in for R8's holder of rememberComposableLambda (b; also composable.Lambdas.rememberLambda,
// ComposableLambdas.remember).
package R;

import androidx.compose.runtime.Composer;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object block, Composer composer) {
        return (a_2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, block, composer);
    }
}
