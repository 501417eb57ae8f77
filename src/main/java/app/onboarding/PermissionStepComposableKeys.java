/*
 * Creates ten R.a_2 values in the static initializer, each pairing its own fixed integer key with
 * one OnboardingComposables entry and false. The first five fields match the PermissionStep values
 * Phone, CallLog, Contacts, Sms and Done by name; the rest cover overlay, notification, battery,
 * storage and a default step.
 */
package app.onboarding;

import R.a_2;

public abstract class PermissionStepComposableKeys {
    public static final a_2 phoneStepLambda;
    public static final a_2 callLogStepLambda;
    public static final a_2 contactsStepLambda;
    public static final a_2 smsStepLambda;
    public static final a_2 doneStepLambda;
    public static final a_2 overlayStepLambda;
    public static final a_2 notificationStepLambda;
    public static final a_2 batteryStepLambda;
    public static final a_2 storageStepLambda;
    public static final a_2 defaultStepLambda;

    static {
        // One local variable is reassigned before each construction, so each field gets the entry
        // read just before it; moving a line without its assignment would pair a key with the
        // wrong entry.
        OnboardingComposables onboardingComposables = OnboardingComposables.phoneStep;
        phoneStepLambda = new a_2(-40745597, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.callLogStep;
        callLogStepLambda = new a_2(1649665473, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.contactsStep;
        contactsStepLambda = new a_2(-292418068, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.smsStep;
        smsStepLambda = new a_2(326284806, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.doneStep;
        doneStepLambda = new a_2(-1161878591, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.overlayStep;
        overlayStepLambda = new a_2(528532479, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.notificationStep;
        notificationStepLambda = new a_2(945573849, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.batteryStep;
        batteryStepLambda = new a_2(1669083496, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.storageStep;
        storageStepLambda = new a_2(-908395595, onboardingComposables, false);

        onboardingComposables = OnboardingComposables.defaultStep;
        defaultStepLambda = new a_2(-379823225, onboardingComposables, false);
    }

}
