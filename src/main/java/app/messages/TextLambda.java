/*
 * Draws summary through x.V_2.a, using the j style from the composer's G.u2_2 value with the color
 * replaced by textColor, and font size 16 and line height 22 converted by m0.c_2.V.
 */
package app.messages;

public final class TextLambda implements o3.e_2 {
    public final D0.f_2 summary;
    public final long textColor;

    public TextLambda(D0.f_2 summary, long textColor) {
        this.summary = summary;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        // Same skip test as the other lambdas: drawn unless the low two bits are 2 and
        // composer.A() is true.
        if ((((Number) p1).intValue() & 3) != 2 || !composer.A()) {
            D0.L_2 textStyle = ((G.u2_2) composer.k(G.v2_2.a)).j;
            long fontSize = m0.c_2.V(16);
            long lineHeight = m0.c_2.V(22);
            D0.L_2 style = D0.L_2.a(textStyle, this.textColor, fontSize, null, null, 0L, null, 0, lineHeight, null, null, 16646140);
            x.V_2.a(this.summary, null, style, null, 0, false, 0, 0, null, null, composer, 0, 1018);
            return b3.D.a;
        }
        composer.O();
        return b3.D.a;
    }
}
