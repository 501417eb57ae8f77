package app.ui;

import app.onboarding.SignInViewModel;

import b3.D;

/**
 * One composable-restart lambda; every kind calls OnboardingScreen with the same captured
 * arguments.
 */
public final class MainScreenRestart implements o3.e_2 {
    /**
     * Only chooses the branch in invoke. Every branch makes the same call, so any value, including
     * one above 5, behaves the same.
     */
    public final int kind;
    public final String missedCallNumber;
    public final o3.a_2 onMissedCallNumberHandled;
    public final String forwardText;
    public final o3.a_2 onForwardTextHandled;
    public final String composeAddress;
    public final o3.a_2 onComposeAddressHandled;
    public final Long threadId;
    public final o3.a_2 onThreadIdHandled;
    public final SignInViewModel viewModel;
    /**
     * The caller's changed flags. invoke sets their lowest bit before handing them back: 6 becomes
     * 7, and 5 passes unchanged.
     */
    public final int changed;
    /**
     * Passed back to OnboardingScreen as given, never altered.
     */
    public final int flagsInt;

    /**
     * The last three ints map in order to changed, flagsInt and kind, even though kind is assigned
     * first.
     */
    public MainScreenRestart(String missedCallNumber, o3.a_2 onMissedCallNumberHandled, String forwardText, o3.a_2 onForwardTextHandled, String composeAddress, o3.a_2 onComposeAddressHandled, Long threadId, o3.a_2 onThreadIdHandled, SignInViewModel signInViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.missedCallNumber = missedCallNumber;
        this.onMissedCallNumberHandled = onMissedCallNumberHandled;
        this.forwardText = forwardText;
        this.onForwardTextHandled = onForwardTextHandled;
        this.composeAddress = composeAddress;
        this.onComposeAddressHandled = onComposeAddressHandled;
        this.threadId = threadId;
        this.onThreadIdHandled = onThreadIdHandled;
        this.viewModel = signInViewModel;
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
                    OnboardingScreenKt.OnboardingScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel, composer, iW, flagsInt);
                    return D.a;
                }
            case 1:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW2 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel, composer, iW2, flagsInt);
                    return D.a;
                }
            case 2:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW3 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel, composer, iW3, flagsInt);
                    return D.a;
                }
            case 3:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW4 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel, composer, iW4, flagsInt);
                    return D.a;
                }
            case 4:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW5 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel, composer, iW5, flagsInt);
                    return D.a;
                }
            case 5:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW6 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel, composer, iW6, flagsInt);
                    return D.a;
                }
            // Catches every kind other than 0 to 5, so no value of kind throws.
            default:
                {
                    J.p_2 composer = (J.p_2) o;
                    ((Integer) o1).intValue();
                    int iW7 = J.d_2.W(this.changed | 1);
                    OnboardingScreenKt.OnboardingScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel, composer, iW7, flagsInt);
                    return D.a;
                }
        }
    }
}
