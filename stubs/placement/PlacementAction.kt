// Stands in for a Compose UI placement block under an invented name: places [placeable] at (x, y)
// (the one R8 kind the tree uses is 3).
package placement

import layout.Placeable

class PlacementAction(val placeable: Placeable, val x: Int, val y: Int, val kind: Int)
