// Stands in for kotlinx.serialization-json's JsonEncoder and JsonDecoder under the invented names
// json.JsonWriter and json.JsonReader: the real interfaces.
package json

typealias JsonWriter = kotlinx.serialization.json.JsonEncoder
typealias JsonReader = kotlinx.serialization.json.JsonDecoder
