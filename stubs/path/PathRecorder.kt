// Stands in for Compose UI's vector PathBuilder under an invented name (O3.o_2, R8's name).
package path

typealias PathRecorder = O3.o_2
