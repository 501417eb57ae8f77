// Stand-in for R8's name of kotlinx.serialization.json's Json(builderAction) factory: of(block) is Json { block(this) }.
package provider

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object ProviderSetBuilder {
    @JvmStatic
    fun of(block: (JsonBuilder) -> Any?): Json = Json { block(this) }
}
