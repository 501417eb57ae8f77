package app.signin;

import android.content.Context;

import java.util.Set;

/**
 * Entry point for clearing local sign-in state; holds only static members and the shared logger.
 */
public abstract class SignInCleaner {
    public static final B.k_2 logger = new B.k_2("GoogleSignInCommon", new String[0]);

    public static void clearSignInState(Context context) {
        // The O1.i_2 call runs first, before the client set is inspected or R1.d_2.a() is reached.
        O1.i_2.y(context).z();
        Set entries = Q1.i_2.a;
        // Takes the set's lock once before reading it.
        synchronized (entries) {
        }
        // Any registered client makes this call unsupported.
        for (Object next : entries) {
            ((Q1.i_2) next).getClass();
            throw new UnsupportedOperationException();
        }
        // Reached only when the set is empty, since any element throws inside the loop.
        R1.d_2.a();
    }
}
