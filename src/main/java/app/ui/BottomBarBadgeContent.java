package app.ui;

import app.onboarding.SignInViewModel;

import b3.D;

/**
 * One composable-restart lambda; every kind calls OnboardingScreen with the same captured
 * arguments.
 */
public final class BottomBarBadgeContent implements o3.e_2 {
    public final int kind;
    public final String labelText;
    public final o3.a_2 labelProvider;
    public final String titleText;
    public final o3.a_2 titleProvider;
    public final String subtitleText;
    public final o3.a_2 subtitleProvider;
    public final Long count;
    public final o3.a_2 countProvider;
    public final SignInViewModel modifier;
    public final int changed;
    public final int flagsInt;

    public BottomBarBadgeContent(String labelText, o3.a_2 labelProvider, String titleText, o3.a_2 titleProvider, String subtitleText, o3.a_2 subtitleProvider, Long count, o3.a_2 countProvider, SignInViewModel signInViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.labelText = labelText;
        this.labelProvider = labelProvider;
        this.titleText = titleText;
        this.titleProvider = titleProvider;
        this.subtitleText = subtitleText;
        this.subtitleProvider = subtitleProvider;
        this.count = count;
        this.countProvider = countProvider;
        this.modifier = signInViewModel;
        this.changed = i;
        this.flagsInt = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    // Sets the lowest bit of the captured changed flags before passing them back
                    // to OnboardingScreen.
                    int iW = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(labelText, labelProvider, titleText, titleProvider, subtitleText, subtitleProvider, count, countProvider, modifier, composer, iW, flagsInt);
                    return D.a;
                }
            case 1:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW2 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(labelText, labelProvider, titleText, titleProvider, subtitleText, subtitleProvider, count, countProvider, modifier, composer, iW2, flagsInt);
                    return D.a;
                }
            case 2:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW3 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(labelText, labelProvider, titleText, titleProvider, subtitleText, subtitleProvider, count, countProvider, modifier, composer, iW3, flagsInt);
                    return D.a;
                }
            case 3:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW4 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(labelText, labelProvider, titleText, titleProvider, subtitleText, subtitleProvider, count, countProvider, modifier, composer, iW4, flagsInt);
                    return D.a;
                }
            case 4:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW5 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(labelText, labelProvider, titleText, titleProvider, subtitleText, subtitleProvider, count, countProvider, modifier, composer, iW5, flagsInt);
                    return D.a;
                }
            case 5:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW6 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(labelText, labelProvider, titleText, titleProvider, subtitleText, subtitleProvider, count, countProvider, modifier, composer, iW6, flagsInt);
                    return D.a;
                }
            default:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW7 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(labelText, labelProvider, titleText, titleProvider, subtitleText, subtitleProvider, count, countProvider, modifier, composer, iW7, flagsInt);
                    return D.a;
                }
        }
    }
}
