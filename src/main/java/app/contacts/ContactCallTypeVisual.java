/*
 * Immutable value object that bundles an icon, a tint held as a long, and two integer resource
 * ids, and gives them value-based equals, hashCode and toString. equals checks the icon with
 * equals, the tint through c0.u_2.c and the two ids with ==, and hashCode folds the same four
 * fields.
 */
package app.contacts;

public final class ContactCallTypeVisual {
    public final int contentDescriptionRes;
    public final i0.g_2 icon;
    public final int labelRes;
    public final long tint;

    public ContactCallTypeVisual(i0.g_2 icon, long tint, int contentDescriptionRes, int labelRes) {
        this.icon = icon;
        this.tint = tint;
        this.contentDescriptionRes = contentDescriptionRes;
        this.labelRes = labelRes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only exact ContactCallTypeVisual instances can match; a null
        // argument fails instanceof and returns false.
        if (!(obj instanceof ContactCallTypeVisual)) {
            return false;
        }
        ContactCallTypeVisual contactCallTypeVisual = (ContactCallTypeVisual) obj;
        return this.icon.equals(contactCallTypeVisual.icon) && c0.u_2.c(this.tint, contactCallTypeVisual.tint) && this.contentDescriptionRes == contactCallTypeVisual.contentDescriptionRes && this.labelRes == contactCallTypeVisual.labelRes;
    }

    public final int hashCode() {
        // Folds left to right: the icon hash times 31, then the tint through A.q_2.c with 31, then
        // contentDescriptionRes through m.i_2.a with 31, and labelRes added last.
        return Integer.hashCode(this.labelRes) + m.i_2.a(this.contentDescriptionRes, A.q_2.c(this.icon.hashCode() * 31, 31, this.tint), 31);
    }

    public final String toString() {
        // The tint is printed through c0.u_2.i and not as the raw long.
        String colorToString = c0.u_2.i(this.tint);
        int contentDescription = this.contentDescriptionRes;
        int label = this.labelRes;
        StringBuilder sb = new StringBuilder("ContactCallTypeVisual(icon=");
        sb.append(this.icon);
        sb.append(", tint=");
        sb.append(colorToString);
        sb.append(", contentDescriptionRes=");
        sb.append(contentDescription);
        sb.append(", labelRes=");
        sb.append(label);
        sb.append(")");
        return sb.toString();
    }
}
