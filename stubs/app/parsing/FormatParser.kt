// Stands in for kotlinx.serialization's Json under the invented name app.parsing.FormatParser: hands
// on to a real Json; config reads its configuration (ignoreCase = decodeEnumsCaseInsensitive).
package app.parsing

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

class FormatParser(val json: Json) {
    val config: Config get() = Config(json)

    @OptIn(ExperimentalSerializationApi::class)
    class Config(json: Json) {
        val ignoreCase: Boolean = json.configuration.decodeEnumsCaseInsensitive
        val namingStrategy: JsonNamingStrategy? = json.configuration.namingStrategy
    }
}
