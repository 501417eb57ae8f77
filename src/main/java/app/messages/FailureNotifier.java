/*
 * Reports a failed message: invoke calls onError with the message id only when enabled is true and
 * the delivery status is Failed, and otherwise does nothing.
 */
package app.messages;

import app.blocking.DeliveryStatus;
import app.blocking.SmsMessage;

public final class FailureNotifier implements o3.a_2 {
    public final boolean enabled;
    public final SmsMessage state;
    public final o3.c_2 onError;

    public FailureNotifier(boolean enabled, SmsMessage state, o3.c_2 onError) {
        this.enabled = enabled;
        this.state = state;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            if (this.state.getDeliveryStatus() == DeliveryStatus.Failed) {
                o3.c_2 function1 = this.onError;
                // A null onError is allowed and just skips the report; every path returns b3.D.a.
                if (function1 != null) {
                    function1.invoke(this.state.getId());
                    return b3.D.a;
                }
                return b3.D.a;
            }
            return b3.D.a;
        }
        return b3.D.a;
    }
}
