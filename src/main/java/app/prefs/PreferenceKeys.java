/*
 * Holds the preference keys that the writer classes in this package read and write, each as one
 * shared l1.d_2 built from a snake_case string. The writers go through these fields, for example
 * AddSmsReadState through smsReadStates and ClearSessionData through eleven of them, so each key
 * is one instance for the whole process.
 */
package app.prefs;

/**
 * Abstract and made up only of static members, so it cannot be instantiated directly; code reads
 * the fields directly.
 */
public abstract class PreferenceKeys
{
    public static final l1.d_2 accessToken;
    public static final l1.d_2 communityLookupNoResults;
    public static final l1.d_2 communitySpamCount;
    public static final l1.d_2 contactConsentComplete;
    public static final l1.d_2 contactSyncEnabled;
    public static final l1.d_2 darkTheme;
    public static final l1.d_2 deviceId;
    public static final l1.d_2 displayName;
    public static final l1.d_2 explicitlyUnblockedNumbers;
    public static final l1.d_2 fontSize;
    public static final l1.d_2 favoritePhoneNumbers;
    public static final l1.d_2 getStartedComplete;
    public static final l1.d_2 lastCommunitySyncAt;
    public static final l1.d_2 lastContactSyncAt;
    public static final l1.d_2 onboardingComplete;
    public static final l1.d_2 permissionsIntroComplete;
    public static final l1.d_2 profileEmail;
    public static final l1.d_2 profilePhotoUri;
    public static final l1.d_2 refreshToken;
    public static final l1.d_2 smsReadStates;
    public static final l1.d_2 userId;
    
    static {
        // The static initializer runs once, when the class is first initialized, so all twenty-one
        // keys exist before any writer touches them. Editing a string here changes the key that
        // every user of that field passes to the preferences object.
        accessToken = new l1.d_2("access_token");
        refreshToken = new l1.d_2("refresh_token");
        userId = new l1.d_2("user_id");
        displayName = new l1.d_2("display_name");
        profileEmail = new l1.d_2("profile_email");
        profilePhotoUri = new l1.d_2("profile_photo_uri");
        onboardingComplete = new l1.d_2("onboarding_complete");
        getStartedComplete = new l1.d_2("get_started_complete");
        permissionsIntroComplete = new l1.d_2("permissions_intro_complete");
        contactConsentComplete = new l1.d_2("contact_consent_complete");
        contactSyncEnabled = new l1.d_2("contact_sync_enabled");
        deviceId = new l1.d_2("device_id");
        darkTheme = new l1.d_2("dark_theme");
        fontSize = new l1.d_2("font_size");
        favoritePhoneNumbers = new l1.d_2("favorite_phone_numbers");
        smsReadStates = new l1.d_2("sms_read_states");
        lastCommunitySyncAt = new l1.d_2("last_community_sync_at");
        communitySpamCount = new l1.d_2("community_spam_count");
        lastContactSyncAt = new l1.d_2("last_contact_sync_at");
        communityLookupNoResults = new l1.d_2("community_lookup_no_results");
        explicitlyUnblockedNumbers = new l1.d_2("explicitly_unblocked_numbers");
    }
}
