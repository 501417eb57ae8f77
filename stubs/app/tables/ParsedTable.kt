// Stands in for kotlinx.serialization's SerialDescriptor under the invented name app.tables.ParsedTable
// (kind, count, fields, label = kind, elementsCount, getElementAnnotations, getElementName). It is the
// real interface with those four readers added; fields gives a JsonNames annotation as AliasNames.
package app.tables

import app.parsing.AliasNames
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonNames

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
interface ParsedTable : SerialDescriptor {
    fun kind(): SerialKind = kind

    fun count(): Int = elementsCount

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun fields(index: Int): List<Annotation> = getElementAnnotations(index).map { annotation ->
        if (annotation is JsonNames) AliasNames.of(annotation) else annotation
    }

    fun label(index: Int): String = getElementName(index)
}
