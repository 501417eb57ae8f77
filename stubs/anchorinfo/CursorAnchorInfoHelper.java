package anchorinfo;

import android.view.inputmethod.CursorAnchorInfo;

/** Stand-in for Compose foundation's CursorAnchorInfoApi34Helper: adds one visible line's bounds (API 34). */
public final class CursorAnchorInfoHelper {
    private CursorAnchorInfoHelper() {
    }

    public static CursorAnchorInfo.Builder addCharacterBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        return builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
