/*
 * Writes seven string settings into the bound preferences object in one pass. Access token,
 * refresh token, user id, display name and device id are always written with e. Profile email and
 * photo URI are written only when they are present and are cleared otherwise. invoke has o build a
 * new instance holding all seven strings and the given preferences, and then runs q on it. The
 * constructor's string arguments map to these keys in order, first through seventh.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import l1.b_2;
import o3.e_2;

public final class SaveStringSettings extends i_2 implements e_2 {
    public final String firstValue;
    public final String secondValue;
    public final String seventhValue;
    public final String sixthValue;
    public final String thirdValue;
    public final String fourthValue;
    /**
     * Set only by o; q casts it to b_2.
     */
    public Object prefs;
    public final String fifthValue;

    public SaveStringSettings(String str, String str2, String str3, String str4, String str5, String str6, String str7, d_2 continuation) {
        super(2, continuation);
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.fourthValue = str4;
        this.fifthValue = str5;
        this.sixthValue = str6;
        this.seventhValue = str7;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveStringSettings) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        d_2 continuation2 = continuation;
        // Arguments must keep constructor order, because q pairs each field with a fixed key by
        // position.
        SaveStringSettings saveStringSettings = new SaveStringSettings(this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, this.sixthValue, this.seventhValue, continuation2);
        saveStringSettings.prefs = p2;
        return saveStringSettings;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 mutablePreferences = (b_2) this.prefs;
        // The five required values are passed to e as given, with no null or blank check here.
        mutablePreferences.e(PreferenceKeys.accessToken, this.firstValue);
        mutablePreferences.e(PreferenceKeys.refreshToken, this.secondValue);
        mutablePreferences.e(PreferenceKeys.userId, this.thirdValue);
        mutablePreferences.e(PreferenceKeys.displayName, this.fourthValue);
        mutablePreferences.e(PreferenceKeys.deviceId, this.fifthValue);
        // Optional values: a null or blank value clears the stored entry
        l1.d_2 preferenceKey = PreferenceKeys.profileEmail;
        if (this.sixthValue == null || w3.n_2.O(this.sixthValue)) {
            mutablePreferences.d(preferenceKey);
        } else {
            mutablePreferences.e(preferenceKey, this.sixthValue);
        }
        l1.d_2 preferenceKey2 = PreferenceKeys.profilePhotoUri;
        if (this.seventhValue == null || w3.n_2.O(this.seventhValue)) {
            mutablePreferences.d(preferenceKey2);
        } else {
            mutablePreferences.e(preferenceKey2, this.seventhValue);
        }
        return D.a;
    }
}
