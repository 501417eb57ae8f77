// Stands in for kotlinx.serialization's EnumSerializer under the invented name app.enums.EnumTable:
// the enum constants it serializes.
package app.enums

class EnumTable(val values: Array<out Enum<*>>)
