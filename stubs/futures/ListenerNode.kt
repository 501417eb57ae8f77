// Stands in for AbstractResolvableFuture.Listener under the invented name futures.ListenerNode;
// only the type is named (by ContactScreens' abstract atomic-update hooks).
package futures

class ListenerNode
