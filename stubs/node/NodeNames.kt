// Stands in for androidx.compose.ui.node.ComposeUiNode's Constructor and Set* setters under
// invented names in package node (the same objects as u0.j_2's).
package node

object NodeSetters {
    @JvmField val CONSTRUCTOR: u0.i_2 = u0.j_2.b
    @JvmField val SET_MODIFIER: u0.h_2 = u0.j_2.d
    @JvmField val SET_LOCAL_MAP: u0.h_2 = u0.j_2.e
    @JvmField val SET_MEASURE_POLICY: u0.h_2 = u0.j_2.f
    @JvmField val SET_KEY_HASH: u0.h_2 = u0.j_2.g
}

object NodeOps {
    @JvmField val nodeFactory: u0.i_2 = u0.j_2.b
    @JvmField val setModifier: u0.h_2 = u0.j_2.d
    @JvmField val setLocals: u0.h_2 = u0.j_2.e
    @JvmField val setMeasurePolicy: u0.h_2 = u0.j_2.f
    @JvmField val setKeyHash: u0.h_2 = u0.j_2.g
}
