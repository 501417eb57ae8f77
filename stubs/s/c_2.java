// Stands in for R8's name of androidx.compose.foundation.lazy.LazyItemScope (LazyItemScopeInstance
// implements it).
package s;

public interface c_2 extends androidx.compose.foundation.lazy.LazyItemScope {
}
