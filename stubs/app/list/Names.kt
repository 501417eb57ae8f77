// Stands in for Compose foundation's LazyListState under an invented name in package app.list.
package app.list

typealias LetterGridState = s.v_2
