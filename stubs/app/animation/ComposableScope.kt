// Stands in for Compose animation's AnimatedContentScope under an invented name.
package app.animation

typealias ComposableScope = androidx.compose.animation.AnimatedContentScope
