// Stands in for kotlinx.serialization-json's JsonNamesMap helpers under the invented name
// app.parsing.support.ParserHelper: prepare = namingStrategy (the strategy that applies to a class
// descriptor), put = putOrThrow (a name may stand for one element only).
package app.parsing.support

import app.parsing.FormatParser
import app.tables.ParsedTable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonNamingStrategy

object ParserHelper {
    fun prepare(table: ParsedTable, parser: FormatParser): JsonNamingStrategy? =
        if (table.kind() == StructureKind.CLASS) parser.config.namingStrategy else null

    fun put(names: MutableMap<String, Int>, table: ParsedTable, name: String, index: Int) {
        val entity = if (table.kind() == SerialKind.ENUM) "enum value" else "property"
        val taken = names[name]
        if (taken != null) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${table.label(index)} is already one of the names for " +
                    "$entity ${table.label(taken)} in $table"
            )
        }
        names[name] = index
    }
}
