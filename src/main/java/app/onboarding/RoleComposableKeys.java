/*
 * Builds two R.a_2 values at class load, one for OnboardingComposables.roleRationale and one for
 * roleDenied, each with its own fixed integer key and false.
 */
package app.onboarding;

import R.a_2;

public abstract class RoleComposableKeys {
    public static final a_2 roleRationaleLambda;
    public static final a_2 roleDeniedLambda;

    static {
        OnboardingComposables onboardingComposables = OnboardingComposables.roleRationale;
        roleRationaleLambda = new a_2(-504568650, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.roleDenied;
        roleDeniedLambda = new a_2(597704404, onboardingComposables, false);
    }

}
