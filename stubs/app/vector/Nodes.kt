// Stands in for Compose UI's vector path nodes under invented names in package app.vector (what
// the merged path-data parser in app/signin makes).
package app.vector

import androidx.compose.ui.graphics.vector.PathNode

typealias MoveToNode = PathNode.MoveTo
typealias RelativeMoveToNode = PathNode.RelativeMoveTo
typealias LineToNode = PathNode.LineTo
typealias RelativeLineToNode = PathNode.RelativeLineTo
typealias HorizontalToNode = PathNode.HorizontalTo
typealias RelativeHorizontalToNode = PathNode.RelativeHorizontalTo
typealias VerticalToNode = PathNode.VerticalTo
typealias RelativeVerticalToNode = PathNode.RelativeVerticalTo
typealias CurveToNode = PathNode.CurveTo
typealias RelativeCurveToNode = PathNode.RelativeCurveTo
typealias ReflectiveCurveToNode = PathNode.ReflectiveCurveTo
typealias RelativeReflectiveCurveToNode = PathNode.RelativeReflectiveCurveTo
typealias QuadToNode = PathNode.QuadTo
typealias RelativeQuadToNode = PathNode.RelativeQuadTo
typealias ReflectiveQuadToNode = PathNode.ReflectiveQuadTo
typealias RelativeReflectiveQuadToNode = PathNode.RelativeReflectiveQuadTo
typealias ArcToNode = PathNode.ArcTo
typealias RelativeArcToNode = PathNode.RelativeArcTo
