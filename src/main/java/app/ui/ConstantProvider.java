package app.ui;

import J.V_2;
import J.Y0_2;

import android.telecom.Call;

import app.calls.state.CallStateManager;

import b3.D;

import java.util.List;

/**
 * Zero-argument provider whose result depends on kind; kinds above 13 throw.
 */
public final class ConstantProvider implements o3.a_2 {
    public final int kind;

    public ConstantProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        D unit = D.a;
        switch (this.kind) {
            case 0:
                {
                    // Case 0 returns unit.
                    return unit;
                }
            case 1:
                break;
            case 2:
                {
                    Call call = CallStateManager.INSTANCE.getActiveCall();
                    if (call != null) {
                        // Only stops a DTMF tone when a call is currently active; otherwise does
                        // nothing.
                        call.stopDtmfTone();
                    }
                    break;
                }
            case 3:
                return L3.s_2.b;
            case 4:
                return L3.p_2.b;
            case 5:
                return L3.n_2.b;
            case 6:
                return L3.r_2.b;
            case 7:
                return L3.e_2.b;
            case 8:
                // Only kind 8 starts true; kinds 9 to 12 produce the same false state.
                return J.d_2.L(Boolean.TRUE, V_2.j);
            case 9:
                return J.d_2.L(Boolean.FALSE, V_2.j);
            case 10:
                return J.d_2.L(Boolean.FALSE, V_2.j);
            case 11:
                return J.d_2.L(Boolean.FALSE, V_2.j);
            case 12:
                return J.d_2.L(Boolean.FALSE, V_2.j);
            case 13:
                {
                    // Kind 13 answers false.
                    return Boolean.FALSE;
                }
            default:
                throw new kotlinx.serialization.f_2("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
        }
        return unit;
    }
}
