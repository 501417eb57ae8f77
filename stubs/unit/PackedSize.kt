// Stands in for Compose UI's IntSize under an invented name (P0.j_2, R8's name, boxed).
package unit

typealias PackedSize = P0.j_2
