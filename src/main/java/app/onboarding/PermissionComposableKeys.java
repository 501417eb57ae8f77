/*
 * Builds four R.a_2 values once, in the static initializer, each from its own fixed integer key,
 * one content entry and false.
 */
package app.onboarding;

import R.a_2;

public abstract class PermissionComposableKeys {
    public static final a_2 permissionRationaleLambda;
    public static final a_2 googleLabelLambda;
    public static final a_2 permissionGrantedLambda;
    public static final a_2 googleLogoLambda;

    static {
        OnboardingComposables onboardingComposables = OnboardingComposables.permissionRationale;
        permissionRationaleLambda = new a_2(-1611313469, onboardingComposables, false);

        // The googleLabel and googleLogo entries come from OnboardingScreenContent; the other two
        // come from OnboardingComposables.
        OnboardingScreenContent onboardingScreenContent = OnboardingScreenContent.googleLabel;
        googleLabelLambda = new a_2(-433512563, onboardingScreenContent, false);

        onboardingComposables = OnboardingComposables.permissionGranted;
        permissionGrantedLambda = new a_2(-1689556150, onboardingComposables, false);

        onboardingScreenContent = OnboardingScreenContent.googleLogo;
        googleLogoLambda = new a_2(-973051980, onboardingScreenContent, false);
    }

}
