/*
 * Exposes fifteen shared R.a_2 instances, each built from an integer key, the same-named member of
 * EditorComposables or ButtonContent2, and false. The class is abstract and has only static
 * fields, so callers read these constants and never create an ActionTypeSet.
 */
package app.contacts;

public abstract class ActionTypeSet {
    /**
     * Static fields are set in declaration order when ActionTypeSet is first used, which also
     * initializes EditorComposables and ButtonContent2 if they are not ready; a field read before
     * its own line has run would still be null.
     */
    public static final R.a_2 editContactTitle = new R.a_2(1200397934, EditorComposables.editContactTitle, false);
    public static final R.a_2 cancelEditingIcon = new R.a_2(-747472691, EditorComposables.cancelEditingIcon, false);
    public static final R.a_2 emptyTitle = new R.a_2(-2089045883, EditorComposables.emptyTitle, false);
    public static final R.a_2 backIcon = new R.a_2(1971492516, EditorComposables.backIcon, false);
    /**
     * The delete, add and remove labels and cancelEditingLabel take their values from
     * ButtonContent2; the titles, icons and field labels come from EditorComposables.
     */
    public static final R.a_2 deleteConfirmLabel = new R.a_2(847888384, ButtonContent2.deleteConfirmLabel, false);
    public static final R.a_2 deleteCancelLabel = new R.a_2(1515270274, ButtonContent2.deleteCancelLabel, false);
    public static final R.a_2 deleteTitle = new R.a_2(-864922041, EditorComposables.deleteTitle, false);
    public static final R.a_2 displayNameLabel = new R.a_2(5592220, EditorComposables.displayNameLabel, false);
    public static final R.a_2 phoneLabel = new R.a_2(-337967854, EditorComposables.phoneLabel, false);
    public static final R.a_2 removePhoneLabel = new R.a_2(341491092, ButtonContent2.removePhoneLabel, false);
    public static final R.a_2 addPhoneLabel = new R.a_2(-262735015, ButtonContent2.addPhoneLabel, false);
    public static final R.a_2 emailLabel = new R.a_2(-1015482565, EditorComposables.emailLabel, false);
    public static final R.a_2 removeEmailLabel = new R.a_2(-880313928, ButtonContent2.removeEmailLabel, false);
    public static final R.a_2 addEmailLabel = new R.a_2(-1731168318, ButtonContent2.addEmailLabel, false);
    public static final R.a_2 cancelEditingLabel = new R.a_2(783243744, ButtonContent2.cancelEditingLabel, false);
}
