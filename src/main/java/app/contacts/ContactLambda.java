/*
 * Captures a contact entry, a click action, a V.q_2 value, a boolean and two ints so that a later
 * two-argument call can draw one row through ContactListKt.contactRow. invoke casts its first
 * argument to J.p_2 and ignores the second.
 */
package app.contacts;

import app.contacts.model.ContactEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactLambda implements Function2 {
    public final ContactEntry $contact;
    public final Function0 $onClick;
    public final V.q_2 $wallpaper;
    public final boolean $wallpaperEnabled;
    public final int $wallpaperIntervalHours;
    public final int $wallpaperUtc;

    public ContactLambda(ContactEntry contact, Function0 onClick, V.q_2 wallpaper, boolean wallpaperEnabled, int wallpaperUtc, int wallpaperIntervalHours) {
        this.$contact = contact;
        this.$onClick = onClick;
        this.$wallpaper = wallpaper;
        this.$wallpaperEnabled = wallpaperEnabled;
        this.$wallpaperUtc = wallpaperUtc;
        this.$wallpaperIntervalHours = wallpaperIntervalHours;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only $wallpaperUtc gets its lowest bit set and goes through J.d_2.W;
        // $wallpaperIntervalHours is passed as stored, so swapping the two ints in the constructor
        // changes both values contactRow sees.
        ContactListKt.contactRow(this.$contact, this.$onClick, this.$wallpaper, this.$wallpaperEnabled, (J.p_2) composer, J.d_2.W(this.$wallpaperUtc | 1), this.$wallpaperIntervalHours);
        return Unit.INSTANCE;
    }
}
