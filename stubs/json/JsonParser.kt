// Stand-in for R8's name of kotlinx.serialization.json.Json: the real class under this name.
package json

typealias JsonParser = kotlinx.serialization.json.Json
