/*
 * One class serves nine UI pieces, each a shared static instance fixed to a variant from 0 to 8,
 * and invoke switches on that variant. Every branch first tests the composer and the Integer
 * flags, then either draws its piece or calls composer.O instead. Variants 0, 1, 6 and the default
 * draw icons through L0_2.b. Variants 2 to 5 and 7 draw string resources through m2_2.b, and 5 and
 * 7 also pass a text style taken from the composer. Variant 6 builds its vector lazily and keeps
 * it in a static field on DialerUi.
 */
package app.messages;

import G.L0_2;
import G.m2_2;
import G.u2_2;
import G.v2_2;
import app.callblock.CallActionBar;
import app.contacts.text.DialerUi;

public final class IconLambda implements o3.e_2 {
    /**
     * Shared instances, one per variant; ItemIcons and TabIcons wrap them in R.a_2 holders with
     * fixed keys.
     */
    public static final IconLambda backArrow = new IconLambda(0);
    public static final IconLambda callIcon = new IconLambda(1);
    public static final IconLambda header = new IconLambda(2);
    public static final IconLambda title = new IconLambda(3);
    public static final IconLambda newMessageTitle = new IconLambda(4);
    public static final IconLambda unreadLabel = new IconLambda(5);
    public static final IconLambda chatBubbleOutline = new IconLambda(6);
    public static final IconLambda noMessages = new IconLambda(7);
    public static final IconLambda newMessageBackArrow = new IconLambda(8);
    /**
     * Fixed at construction; newMessageBackArrow uses 8, which reaches the default branch.
     */
    public final int variant;

    public IconLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The same b3.D.a value is returned from every branch, whether or not anything was drawn.
        b3.D unit = b3.D.a;
        switch (this.variant) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) p1;
                    // Draws unless the low two bits of the flags equal 2 and composer.A() is true.
                    // Flags 6 (6 & 3 = 2) may skip, while flags 0 or 3 always draw. Every branch
                    // repeats this test.
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        // Icon from CallActionBar.actionIcon, with the back string resource
                        // resolved through c1.c_2.p for this composer; 0 and 12 go to L0_2.b
                        // unchanged.
                        L0_2.b(CallActionBar.actionIcon(), c1.c_2.p(com.lannedor.app.R.string.back, composer), null, 0L, composer, 0, 12);
                    } else {
                        // The only call made when the test above fails.
                        composer.O();
                    }
                    return unit;
                }
            case 1:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        // Same pattern as variant 0, but with DialerUi.secondaryIcon and the call
                        // string.
                        L0_2.b(DialerUi.secondaryIcon(), c1.c_2.p(com.lannedor.app.R.string.call, composer), null, 0L, composer, 0, 12);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
            case 2:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        // Variants 2, 3 and 4 differ only in the string resource; every other
                        // argument to m2_2.b is identical, ending with 131070.
                        m2_2.b(c1.c_2.p(com.lannedor.app.R.string.messages_header, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
            case 3:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        m2_2.b(c1.c_2.p(com.lannedor.app.R.string.conversation_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
            case 4:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        m2_2.b(c1.c_2.p(com.lannedor.app.R.string.new_message_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
            case 5:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        // Unlike variants 2 to 4, passes a style built by D0.L_2.a from the m
                        // field of the composer's u2_2 value with I0.k_2.h, and the final number
                        // changes from 131070 to 65534.
                        m2_2.b(c1.c_2.p(com.lannedor.app.R.string.unread_label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null,
                                D0.L_2.a(((u2_2) composer.k(v2_2.a)).m, 0L, 0L, I0.k_2.h, null, 0L, null, 0, 0L, null, null,
                                16777211), composer, 0, 0, 65534);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
            case 6:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        // Reads the vector from DialerUi's static field; while that field is null,
                        // the block below builds the vector and stores it.
                        i0.g_2 imageVector = DialerUi.chatBubbleOutlineIcon;
                        // Builds the outlined chat bubble icon once and caches it
                        if (imageVector == null) {
                            i0.e_2 builder = new i0.e_2("Outlined.ChatBubbleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = i0.H_2.a;
                            c0.S_2 brush = new c0.S_2(c0.u_2.b);
                            // The path calls form two groups, each ending in f(): the first starts
                            // with m(20, 2) and the second with m(20, 16). Both groups go into one
                            // path that is added with a single brush.
                            O3.o_2 path = new O3.o_2(1);
                            path.m(20.0F, 2.0F);
                            path.k(4.0F, 2.0F);
                            path.h(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.r(18.0F);
                            path.l(4.0F, -4.0F);
                            path.j(14.0F);
                            path.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.k(22.0F, 4.0F);
                            path.h(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.f();
                            path.m(20.0F, 16.0F);
                            path.k(6.0F, 16.0F);
                            path.l(-2.0F, 2.0F);
                            path.k(4.0F, 4.0F);
                            path.j(16.0F);
                            path.r(12.0F);
                            path.f();
                            i0.e_2.a(builder, path.a, brush);
                            imageVector = builder.b();
                            DialerUi.chatBubbleOutlineIcon = imageVector;
                        }
                        // Passes null where variants 0 and 1 pass a string, and 48 instead of 0 as
                        // the flags argument.
                        L0_2.b(imageVector, null, null, 0L, composer, 48, 12);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
            case 7:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        // Like variant 5, but styled from the g field and I0.k_2.g.
                        m2_2.b(c1.c_2.p(com.lannedor.app.R.string.no_messages, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null,
                                D0.L_2.a(((u2_2) composer.k(v2_2.a)).g, 0L, 0L, I0.k_2.g, null, 0L, null, 0, 0L, null, null,
                                16777211), composer, 0, 0, 65534);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
            default:
                {
                    J.p_2 composer = (J.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !composer.A()) {
                        // The default branch draws the same icon as variant 0, so unknown variants
                        // fall back to the back arrow.
                        L0_2.b(CallActionBar.actionIcon(), c1.c_2.p(com.lannedor.app.R.string.back, composer), null, 0L, composer, 0, 12);
                    } else {
                        composer.O();
                    }
                    return unit;
                }
        }
    }
}
