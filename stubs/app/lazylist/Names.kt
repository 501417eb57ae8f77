// Stands in for Compose foundation's lazy list state under an invented name in package app.lazylist.
package app.lazylist

typealias LetterGridState = s.v_2
