/*
 * Adds one character-bounds entry to a CursorAnchorInfo builder for each line index, from the
 * index found for bounds.start through the one for bounds.end, inclusive. Left and right come from
 * the layout, and top and bottom from its lines. Indices 2 and 4 give three entries. Empty bounds,
 * or a start index past the end index, leave the builder unchanged.
 */
package ui.input;

import text.TextLayout;

import text.TextLines;

import anchorinfo.CursorAnchorInfoHelper;

import android.view.inputmethod.CursorAnchorInfo;

import geometry.Bounds;

public abstract class CursorAnchorInfoCharacterBounds {
    public static final CursorAnchorInfo.Builder applyCharacterBounds(CursorAnchorInfo.Builder builder, TextLayout layout, Bounds bounds) {
        TextLines textLines;
        if (!bounds.isEmpty()) {
            int iIndexOf = layout.lines.indexOf(bounds.start);
            textLines = layout.lines;
            int iIndexOf2 = textLines.indexOf(bounds.end);
            while (true) {
                if (iIndexOf > iIndexOf2) {
                    break;
                }
                CursorAnchorInfoHelper.addCharacterBounds(builder, layout.left(iIndexOf), textLines.top(iIndexOf), layout.right(iIndexOf), textLines.bottom(iIndexOf));
                // Breaking on equality, instead of incrementing past the end, keeps the counter
                // from overflowing when the end index is Integer.MAX_VALUE.
                if (iIndexOf != iIndexOf2) {
                    iIndexOf++;
                } else {
                    break;
                }
            }
        }
        return builder;
    }
}
