// Stands in for AbstractResolvableFuture.Waiter under the invented name futures.WaiterNode; only the
// type is named (by ContactScreens' abstract atomic-update hooks).
package futures

class WaiterNode
