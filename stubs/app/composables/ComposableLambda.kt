// Stands in for Compose runtime's ComposableLambdaImpl (R.a_2) under an invented name.
package app.composables

typealias ComposableLambda = R.a_2
