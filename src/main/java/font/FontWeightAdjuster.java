package font;

/**
 * Shifts a requested FontWeight by a fixed amount before a font is looked up;
 * TypefaceLoader.resolve calls intercept for each request. Equality and hash depend only on the
 * adjustment, so two adjusters with the same amount compare equal.
 */
public final class FontWeightAdjuster implements FontWeightInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightAdjuster(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final FontWeight intercept(FontWeight fontWeight) {
        int adjustment = this.fontWeightAdjustment;
        // 0 and Integer.MAX_VALUE leave the weight untouched
        if (adjustment == 0 || adjustment == Integer.MAX_VALUE) {
            return fontWeight;
        }
        // The sum goes to c3.m_2.s with the bounds 1 and 1000, and a new FontWeight is built from
        // its result; for example weight 400 with adjustment 300 passes 700.
        return new FontWeight(c3.m_2.s(fontWeight.getWeight() + adjustment, 1, 1000));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FontWeightAdjuster)) return false;
        FontWeightAdjuster that = (FontWeightAdjuster) other;
        return this.fontWeightAdjustment == that.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return A.q_2.m(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), fontWeightAdjustment, ')');
    }
}
