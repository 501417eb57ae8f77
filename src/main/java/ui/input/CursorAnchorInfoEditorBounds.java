/*
 * Sets the builder's editor bounds info, using one rectangle converted from bounds as both the
 * editor bounds and the handwriting bounds, then returns the same builder for chaining.
 */
package ui.input;

import android.view.inputmethod.CursorAnchorInfo;

import geometry.Bounds;

import editorbounds.EditorBoundsInfo;

import graphics.RectConversions;

public abstract class CursorAnchorInfoEditorBounds {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Bounds bounds) {
        builder.setEditorBoundsInfo(EditorBoundsInfo.builder().setEditorBounds(RectConversions.toRect(bounds)).setHandwritingBounds(RectConversions.toRect(bounds)).build());
        return builder;
    }
}
