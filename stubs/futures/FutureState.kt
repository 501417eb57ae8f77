// Stands in for androidx.concurrent.futures.AbstractResolvableFuture under the invented name
// futures.FutureState; only the type is named (by ContactScreens' abstract atomic-update hooks).
package futures

abstract class FutureState
