// Stands in for Compose UI's MeasurePolicy. Layout is done by the Android views here; a policy
// that is also a ViewLayout (androidx.compose.ui.node) says which view group shows its node.
package androidx.compose.ui.layout

interface MeasurePolicy
