/*
 * Creates one R.a_2 at class load from a fixed integer key, OnboardingComposables.overlayRationale
 * and false.
 */
package app.onboarding;

import R.a_2;

public abstract class OverlayComposableKeys {
    public static final a_2 overlayRationaleLambda;

    static {
        OnboardingComposables onboardingComposables = OnboardingComposables.overlayRationale;
        overlayRationaleLambda = new a_2(804785555, onboardingComposables, false);
    }

}
