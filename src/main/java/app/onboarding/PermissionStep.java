/*
 * Lists the onboarding steps in order, with Done as the terminal value.
 */
package app.onboarding;

public enum PermissionStep {
    Phone,
    CallLog,
    Contacts,
    Sms,
    Done;

    PermissionStep() {
    }
}
