// Stands in for Compose runtime classes under the invented names in package app.runtime (NOTES §3.3).
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

typealias ComposeComposer = J.p_2
typealias ValueState = J.b0_2
typealias RuntimeUtils = runtime.RuntimeUtils

object ComposerUtils {
    @JvmField
    val empty: Any = Composer.Empty
}

object EqualityPolicies {
    @JvmField
    val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
