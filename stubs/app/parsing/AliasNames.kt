// Stands in for kotlinx.serialization's JsonNames annotation under the invented name
// app.parsing.AliasNames (names() = the alternative names); of() hands a real JsonNames on.
package app.parsing

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonNames

interface AliasNames : Annotation {
    fun names(): Array<out String>

    companion object {
        @OptIn(ExperimentalSerializationApi::class)
        fun of(annotation: JsonNames): AliasNames = object : AliasNames {
            override fun names(): Array<out String> = annotation.names
        }
    }
}
