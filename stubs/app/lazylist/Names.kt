// Stands in for Compose foundation's lazy list classes under invented names in package app.lazylist.
package app.lazylist

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
typealias LetterGridState = s.v_2
