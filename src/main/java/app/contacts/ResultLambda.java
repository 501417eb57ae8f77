/*
 * Holds one Object argument and a flags int for five one-argument UI functions, chosen by kind.
 * invoke casts its first argument to J.p_2, ignores the second, casts $entry to the type that kind
 * needs, and passes the flags with their lowest bit set through J.d_2.W.
 */
package app.contacts;

import app.blocking.DeliveryStatus;
import app.callblock.CallActionBar;
import app.components.SmsComposables;
import app.contacts.text.DialerUi;
import app.blocking.CallHistoryRecord;
import app.settings.ContactCountSection;
import app.settings.SettingsUiState;
import app.settingsscreen.SettingsSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultLambda implements Function2 {
    public final int kind;
    /**
     * Typed as Object; a value that does not match the kind's cast throws ClassCastException only
     * when invoke runs.
     */
    public final Object $entry;
    public final int $updateFlags;

    /**
     * Parameter order is updateFlags, kind, entry, so the two ints are easy to swap by mistake;
     * both compile.
     */
    public ResultLambda(int updateFlags, int kind, Object entry) {
        this.kind = kind;
        this.$entry = entry;
        this.$updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        J.p_2 composeComposer = (J.p_2) composer;
        // Kinds 0 to 3 reach callLogItem, deliveryStatusBadge, callActionBarContent and
        // settingsSection; any other value reaches settingsContent with $entry cast to
        // SettingsUiState.
        switch (this.kind) {
            case 0:
                DialerUi.callLogItem((CallHistoryRecord) this.$entry, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 1:
                SmsComposables.deliveryStatusBadge((DeliveryStatus) this.$entry, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 2:
                CallActionBar.callActionBarContent((R.a_2) this.$entry, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 3:
                SettingsSections.settingsSection((ContactCountSection) this.$entry, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            default:
                SettingsSections.settingsContent((SettingsUiState) this.$entry, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
