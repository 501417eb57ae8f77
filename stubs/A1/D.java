package A1;

import android.graphics.Typeface;
import font.FontResult;
import font.TypefaceRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for R8's merged font lambda class. Kind 14 (owner the loader, arg the request) loads
 * the request's typeface: the family's typeface at the requested weight, italic for style 1.
 * Kind 15 (owner the request cache, arg the request) stores a late result in the cache.
 */
public final class D implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public D(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object value) {
        TypefaceRequest request = (TypefaceRequest) arg;
        if (kind == 15) {
            z.s_2 cache = (z.s_2) owner;
            synchronized (cache.b) {
                cache.c.b(request, value);
            }
            return Unit.INSTANCE;
        }
        // Every kind but 15 loads the typeface, as kind 14 does.
        Typeface base = request.getFontFamily() == null ? Typeface.DEFAULT : request.getFontFamily().getTypeface();
        Typeface typeface = Typeface.create(base, request.getFontWeight().getWeight(), request.getFontStyle() == 1);
        return new FontResult(typeface, true);
    }
}
