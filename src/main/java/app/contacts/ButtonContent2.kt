/*
 * Turns a numeric kind into the label of one contact-screen button. invoke resolves one string
 * resource through c1.c_2.p and passes it as the first argument of m2_2.b, together with a fixed
 * run of trailing arguments. The companion object holds one shared instance for each kind from 0
 * to 7. The rowScope parameter is never read; only composer and changed affect what happens.
 */
package app.contacts

import G.m2_2
import com.lannedor.app.R

/**
 * Label content for the text and outlined buttons of the contact screens; [kind] selects the
 * label and, for some buttons, its colour.
 */
class ButtonContent2(val kind: Int) : (r.S_2, J.p_2, Int) -> Unit {
    /**
     * Each branch first tests changed and composer.A(). When changed masked with 0x11 equals 16
     * and A() returns true, it calls composer.O() and nothing else; otherwise it calls m2_2.b. For
     * example, changed = 16 gives 16 and 0x11 = 16, so A() decides. changed = 17 gives 17, so it
     * always takes the m2_2.b path.
     */
    override fun invoke(rowScope: r.S_2, composer: J.p_2, changed: Int) {
        when (this.kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    // Kinds 0 and 6 are the only branches whose third argument is not 0L. They
                    // pass a field of the G.M_2 obtained from composer.k(G.O_2.a), and they end
                    // with 131066 instead of 131070. Those two numbers differ only in the bit of
                    // value 4.
                    m2_2.b(
                        c1.c_2.p(R.string.clear_call_log, composer), null, (composer.k(G.O_2.a) as G.M_2).a, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    // Kinds 1 and 3 resolve the same R.string.remove text with the same arguments,
                    // so removePhoneLabel and removeEmailLabel render identically.
                    m2_2.b(
                        c1.c_2.p(R.string.remove, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    m2_2.b(
                        c1.c_2.p(R.string.add_phone, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    m2_2.b(
                        c1.c_2.p(R.string.remove, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    m2_2.b(
                        c1.c_2.p(R.string.add_email, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }

            5 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    // Kind 5 matches the else branch argument for argument, so cancelEditingLabel
                    // and deleteCancelLabel show the same text.
                    m2_2.b(
                        c1.c_2.p(R.string.cancel, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            6 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    // Kind 6 reads field w where kind 0 reads field a of the same G.M_2 value, so
                    // the two labels differ in that third argument.
                    m2_2.b(
                        c1.c_2.p(R.string.delete_contact, composer),
                        null,
                        (composer.k(G.O_2.a) as G.M_2).w,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                }
            }

            else -> {
                // Kind 7 has no branch of its own and lands here. So does any other kind outside 0
                // to 6, such as -1 or 8, which therefore also renders R.string.cancel.
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    m2_2.b(
                        c1.c_2.p(R.string.cancel, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }
        }
    }

    /**
     * kind is a val and invoke reads no other field, so each shared instance gives the same output
     * for the same composer and changed on every call.
     */
    companion object {
        @JvmField
        val clearCallLogLabel = ButtonContent2(0)

        @JvmField
        val removePhoneLabel = ButtonContent2(1)

        @JvmField
        val addPhoneLabel = ButtonContent2(2)

        @JvmField
        val removeEmailLabel = ButtonContent2(3)

        @JvmField
        val addEmailLabel = ButtonContent2(4)

        @JvmField
        val cancelEditingLabel = ButtonContent2(5)

        @JvmField
        val deleteConfirmLabel = ButtonContent2(6)

        @JvmField
        val deleteCancelLabel = ButtonContent2(7)
    }
}
