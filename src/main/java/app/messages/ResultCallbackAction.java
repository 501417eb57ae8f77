/*
 * Action that clears the flag in holder through ContentKt.setFlag, then passes one field of the
 * message to callback: the body for variant 0, and the id for any other variant. The flag is
 * cleared before the callback runs in both branches.
 */
package app.messages;

import app.blocking.SmsMessage;
import app.conversation.ContentKt;

public final class ResultCallbackAction implements o3.a_2 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final SmsMessage state;
    public final androidx.compose.runtime.MutableState holder;

    public ResultCallbackAction(kotlin.jvm.functions.Function1 callback, SmsMessage state, androidx.compose.runtime.MutableState holder, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ContentKt.setFlag(this.holder, false);
                    this.callback.invoke(this.state.getBody());
                    return b3.D.a;
                }
            default:
                {
                    ContentKt.setFlag(this.holder, false);
                    this.callback.invoke(this.state.getId());
                    return b3.D.a;
                }
        }
    }
}
