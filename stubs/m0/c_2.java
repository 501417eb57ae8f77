// Stands in for R8's merged holder m0.c_2: V(n) is Compose's n.sp (a packed TextUnit), X(event)
// Compose's KeyEvent.type (1 KeyUp, 2 KeyDown, 0 Unknown), Z / w androidx.tracing's
// Trace.isEnabled / beginSection; d and f are two app composables that take only a modifier (restart
// lambda app/messages/ActionLambda k3 / k2; the tree shows no content for them: an empty spacer).
package m0;

import android.view.KeyEvent;

public final class c_2 {
    private c_2() {
    }

    public static long V(int value) {
        return 0x1_0000_0000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    public static int X(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static boolean Z() {
        // Needs API 29 here; androidx.tracing's Trace.isEnabled also answers on older versions.
        return android.os.Trace.isEnabled();
    }

    public static void w(String sectionName) {
        android.os.Trace.beginSection(sectionName);
    }

    public static void d(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        r.c_2.a(composer, modifier);
    }

    public static void f(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        r.c_2.a(composer, modifier);
    }
}
