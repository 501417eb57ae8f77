// Stands in for Compose animation's AnimatedContentScope, the receiver of a navigation destination's
// content (also app.animation.ComposableScope). Destinations switch without animation here.
package androidx.compose.animation

interface AnimatedContentScope
