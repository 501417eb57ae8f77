// Stands in for kotlinx.coroutines' BufferOverflow under the invented name channels.Overflow: the real enum.
package channels

typealias Overflow = kotlinx.coroutines.channels.BufferOverflow
