package A0;

import androidx.compose.ui.text.font.FontFamily;
import font.FontWeight;
import font.TypefaceLoader;
import kotlin.jvm.functions.Function0;

/** Stand-in for R8's merged font lambda class; kind 7 resolves the default typeface through the loader. */
public final class j_2 implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public j_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Ignores kind: every kind resolves the default typeface.
     */
    @Override
    public Object invoke() {
        return ((TypefaceLoader) owner).resolve(FontFamily.Companion.getDefault(), FontWeight.Companion.getNormal(), 0, 1).getValue();
    }
}
