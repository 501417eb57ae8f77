// Stands in for kotlinx.serialization's Encoder and Decoder under the invented names
// encoding.EncoderApi and encoding.DecoderApi: the real interfaces.
package encoding

typealias EncoderApi = kotlinx.serialization.encoding.Encoder
typealias DecoderApi = kotlinx.serialization.encoding.Decoder
