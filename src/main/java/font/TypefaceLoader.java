/*
 * Resolves a font family, weight and two int parameters to a FontResult. resolve passes the weight
 * through the interceptor, wraps everything in a TypefaceRequest and calls loadFont. loadFont
 * checks the shared cache while holding the lock in cache.b and runs the load outside that lock.
 * It stores the result afterwards only if its cached flag is true.
 */
package font;

import androidx.compose.ui.text.font.FontFamily;

public final class TypefaceLoader implements FontFamilyResolver {
    public final B1.f_2 lock;
    public final FontWeightInterceptor interceptor;
    public final z.s_2 cache;
    public final FontErrorHandlerHolder errorHandler;
    public final B1.e_2 resultCache;

    public TypefaceLoader(B1.f_2 lock, FontWeightAdjuster interceptor) {
        z.s_2 cache = FontCacheHolder.sharedCache;
        z.s_2 cache2 = FontCacheHolder.sharedCache;
        kotlin.coroutines.CoroutineContext io = f3.j_2.e;
        FontErrorHandlerHolder errorHandler = new FontErrorHandlerHolder();
        A3.e_2 dispatcher = L0.h_2.a;
        FontErrorHandler errorHandler2 = FontErrorHandlerHolder.errorHandler;
        errorHandler2.getClass();
        z3.w_2.a(errorHandler2.plus(dispatcher).plus(io).plus(new z3.i0_2(null)));
        B1.e_2 resultCache = new B1.e_2(1);
        this.lock = lock;
        this.interceptor = interceptor;
        this.cache = cache;
        this.errorHandler = errorHandler;
        this.resultCache = resultCache;
        new A0.j_2(this, 7);
    }

    public final FontResult loadFont(TypefaceRequest request) {
        z.s_2 cache = this.cache;
        A1.D loadBlock = new A1.D(this, 14, request);
        FontResult fontResult;
        // The first locked section returns the result from cache.c.a only when its cached flag is
        // true; a result with the flag false is passed to cache.c.c before loading.
        synchronized ((B1.f_2) cache.b) {
            fontResult = (FontResult) ((H0.b_2) cache.c).a(request);
            if (fontResult != null) {
                if (fontResult.cached) {
                    return fontResult;
                }
                // Drop the stale, non-cacheable entry before loading again
                FontResult fontResult2 = (FontResult) ((H0.b_2) cache.c).c(request);
            }
        }
        try {
            // The load runs outside the lock, so it does not hold up other callers; any Exception
            // becomes an IllegalStateException with the cause attached.
            fontResult = (FontResult) loadBlock.invoke(new A1.D(cache, 15, request));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized ((B1.f_2) cache.b) {
            // The load ran unlocked, so cache.c.a(request) is checked again; cache.c.b is called
            // only when that check gives null and the new result's cached flag is true.
            if (((H0.b_2) cache.c).a(request) == null && fontResult.cached) {
                ((H0.b_2) cache.c).b(request, fontResult);
            }
        }
        return fontResult;
    }

    public final FontResult resolve(FontFamily fontFamily, FontWeight fontWeight, int i, int i2) {
        FontWeightInterceptor fontWeightInterceptor = this.interceptor;
        // getClass throws a NullPointerException here if the field is null, before any lookup.
        fontWeightInterceptor.getClass();
        FontWeight intercept = fontWeightInterceptor.intercept(fontWeight);
        this.lock.getClass();
        return loadFont(new TypefaceRequest(fontFamily, intercept, i, i2, null));
    }
}
