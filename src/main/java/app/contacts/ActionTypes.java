/*
 * Holds five shared R.a_2 instances, named for clearing the call log, blocking, unblocking and
 * spam reporting, each built once from an integer key, the same-named member of ButtonContent2 or
 * EditorComposables, and false.
 */
package app.contacts;

public abstract class ActionTypes {
    public static final R.a_2 clearCallLogLabel = new R.a_2(112274643, ButtonContent2.clearCallLogLabel, false);
    public static final R.a_2 unblockLabel = new R.a_2(1411328243, EditorComposables.unblockLabel, false);
    public static final R.a_2 blockLabel = new R.a_2(1919022282, EditorComposables.blockLabel, false);
    public static final R.a_2 reportSpamLabel = new R.a_2(1533729006, EditorComposables.reportSpamLabel, false);
    public static final R.a_2 reportSpamIcon = new R.a_2(317865675, EditorComposables.reportSpamIcon, false);
}
