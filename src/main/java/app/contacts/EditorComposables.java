/*
 * Provides twelve fixed two-argument content blocks chosen by index. invoke casts its first
 * argument to J.p_2 and, in the else branch, hands either a string resource read through c1.c_2.p
 * to m2_2.b or an icon to L0_2.b. Indices 0-2, 4, 5, 9, 10 and the default read the unblock,
 * block, report-spam, edit-contact, email, delete-contact, contact-name and phone strings. Indices
 * 3, 6 and 8 pass icons, and 7 makes no call past the skip test. Callers share these static
 * instances, so none is allocated per use.
 */
package app.contacts;

import G.L0_2;
import G.m2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.lannedor.app.R;

public final class EditorComposables implements Function2 {
    /**
     * Instances differ only by index; invoke reads nothing else, so two instances with the same
     * index behave the same.
     */
    public static final EditorComposables composable0 = new EditorComposables(0);
    public static final EditorComposables composable1 = new EditorComposables(1);
    public static final EditorComposables composable2 = new EditorComposables(2);
    public static final EditorComposables composable3 = new EditorComposables(3);
    public static final EditorComposables composable4 = new EditorComposables(4);
    public static final EditorComposables composable5 = new EditorComposables(5);
    public static final EditorComposables composable6 = new EditorComposables(6);
    public static final EditorComposables composable7 = new EditorComposables(7);
    public static final EditorComposables composable8 = new EditorComposables(8);
    public static final EditorComposables composable9 = new EditorComposables(9);
    public static final EditorComposables composable10 = new EditorComposables(10);
    public static final EditorComposables composable11 = new EditorComposables(11);
    // The names ActionTypes and ActionTypeSet read, in the order of their holders: ActionTypes'
    // four first (indices 0-3: the unblock, block and report labels and an icon), then
    // ActionTypeSet's eight (4-11) in the text order R8 merged their lambdas in (lambda-1, -12,
    // -2, -3, -4, -7, -8, -9), as ButtonContent2's kinds follow lambda-10, -11, -13, -14, -15, -5, -6.
    public static final EditorComposables unblockLabel = composable0;
    /**
     * The aliases hold the same objects as the numbered fields and must stay below them: static
     * fields initialize in text order, so an alias placed above its source would read null.
     */
    public static final EditorComposables blockLabel = composable1;
    public static final EditorComposables reportSpamLabel = composable2;
    public static final EditorComposables reportSpamIcon = composable3;
    public static final EditorComposables editContactTitle = composable4;
    public static final EditorComposables emailLabel = composable5;
    public static final EditorComposables cancelEditingIcon = composable6;
    public static final EditorComposables emptyTitle = composable7;
    public static final EditorComposables backIcon = composable8;
    public static final EditorComposables deleteTitle = composable9;
    public static final EditorComposables displayNameLabel = composable10;
    public static final EditorComposables phoneLabel = composable11;
    /**
     * Any value other than 0 to 10, negative values included, reaches the default case and reads
     * the phone string.
     */
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                J.p_2 composer = (J.p_2) obj;
                // Shared by every case: flags whose low two bits equal 2 (for example 2, 6 or 10)
                // together with composer.A() true lead only to composer.O(); otherwise the else
                // branch runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Every text case passes the resolved string first, fills the rest with null,
                    // 0L, 0 and false, and ends with the composer, 0, 0 and 131070; only the
                    // resource id changes between cases.
                    m2_2.b(c1.c_2.p(R.string.unblock, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                J.p_2 composer2 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.O();
                } else {
                    m2_2.b(c1.c_2.p(R.string.block_number, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                J.p_2 composer3 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.O();
                } else {
                    m2_2.b(c1.c_2.p(R.string.report_spam, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                J.p_2 composer4 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.A()) {
                    composer4.O();
                } else {
                    // Case 3 passes a.a_2.G() with a null second argument and the ints 48 and 12,
                    // whereas cases 6 and 8 pass a string there and 0, 12.
                    L0_2.b(a.a_2.G(), null, null, 0L, composer4, 48, 12);
                }
                return Unit.INSTANCE;
            case 4:
                J.p_2 composer5 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.A()) {
                    composer5.O();
                } else {
                    m2_2.b(c1.c_2.p(R.string.edit_contact, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                J.p_2 composer6 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.A()) {
                    composer6.O();
                } else {
                    m2_2.b(c1.c_2.p(R.string.email, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                J.p_2 composer7 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.A()) {
                    composer7.O();
                } else {
                    // Cases 6 and 8 pass exactly the same arguments: K2.b_2.y() with the
                    // R.string.back string.
                    L0_2.b(K2.b_2.y(), c1.c_2.p(R.string.back, composer7), null, 0L, composer7, 0, 12);
                }
                return Unit.INSTANCE;
            case 7:
                J.p_2 composer8 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.A()) {
                    // Case 7 has no else branch, so after the skip test it makes no further call
                    // and returns Unit either way.
                    composer8.O();
                }
                return Unit.INSTANCE;
            case 8:
                J.p_2 composer9 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.A()) {
                    composer9.O();
                } else {
                    L0_2.b(K2.b_2.y(), c1.c_2.p(R.string.back, composer9), null, 0L, composer9, 0, 12);
                }
                return Unit.INSTANCE;
            case 9:
                J.p_2 composer10 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.A()) {
                    composer10.O();
                } else {
                    m2_2.b(c1.c_2.p(R.string.delete_contact, composer10), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                J.p_2 composer11 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.A()) {
                    composer11.O();
                } else {
                    m2_2.b(c1.c_2.p(R.string.contact_name, composer11), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                J.p_2 composer12 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.A()) {
                    composer12.O();
                } else {
                    m2_2.b(c1.c_2.p(R.string.phone, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }

    public EditorComposables(int i) {
        this.index = i;
    }
}
