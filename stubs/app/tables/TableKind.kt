// Stands in for kotlinx.serialization's SerialKind constants under the invented name app.tables.TableKind.
package app.tables

import kotlinx.serialization.descriptors.SerialKind

object TableKind {
    @JvmField
    val ENUM: SerialKind = SerialKind.ENUM
}
