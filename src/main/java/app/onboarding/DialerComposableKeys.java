/*
 * Builds one R.a_2 at class load, pairing a fixed integer key with
 * OnboardingComposables.dialerRationale and false.
 */
package app.onboarding;

import R.a_2;

public abstract class DialerComposableKeys {
    public static final a_2 dialerRationaleLambda;

    static {
        OnboardingComposables onboardingComposables = OnboardingComposables.dialerRationale;
        dialerRationaleLambda = new a_2(499074110, onboardingComposables, false);
    }

}
