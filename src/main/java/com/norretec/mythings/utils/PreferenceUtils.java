/*
 * Wraps one private SharedPreferences file as typed getters and setters for session, account,
 * currency, subscription and cloud-service values. Each named accessor passes a fixed key to the
 * generic get/set*Preference methods. Those methods read with fixed defaults (false, 0, 0L, empty
 * string) and write through apply(). A single process-wide instance is made by
 * initializeSharedInstance and then reached through the static field; later calls to that
 * initializer keep the first instance and ignore the new name. removeAllPreferences clears the
 * session but keeps a few onboarding and sort keys, and isPremiumUser works its answer out from
 * the stored email and token.
 */
package com.norretec.mythings.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norretec.mythings.currency.Currency;
import com.norretec.mythings.network.response.currentuser.CurrentUser;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PreferenceUtils {

    /**
     * Opened once in the constructor with MODE_PRIVATE; every accessor reads or writes through
     * this one file.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set only by initializeSharedInstance and stays null until that method has run.
     */
    public static PreferenceUtils sharedInstance;

    public PreferenceUtils(Context context, String prefsName) {
        sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance only on the first call; a later call, even with another prefsName,
     * leaves the first file in use.
     */
    public static void initializeSharedInstance(Context context, String prefsName) {
        if (sharedInstance == null)
            sharedInstance = new PreferenceUtils(context, prefsName);
    }

    /**
     * Reads true when the key was never written; no named setter exists here, and
     * removeAllPreferences keeps this key across resets.
     */
    public boolean isFreshStart() {
        return sharedPreferences.getBoolean("isFreshStart", true);
    }


    public String getAccessToken() {
        return getStringPreference("access_token");
    }

    public void setAccessToken(String accessToken) {
        setStringPreference("access_token", accessToken);
    }

    public void setIsTempAccessToken(boolean isTempAccessToken) {
        setBooleanPreference("is_temp_access_token",isTempAccessToken);
    }

    /**
     * A missing key reads as false, so a token counts as non-temporary unless this flag was set.
     */
    public boolean isTempAccessToken() {
        return getBooleanPreference("is_temp_access_token");
    }


    public void setBooleanPreference(String preference, boolean value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following get in the same process already sees the value.
        sharedPreferences.edit().putBoolean(preference, value).apply();
    }

    public boolean getBooleanPreference(String preference) {
        return sharedPreferences.getBoolean(preference, false);
    }

    public int getIntPreference(String preference) {
        return sharedPreferences.getInt(preference, 0);
    }

    public void setIntPreference(String preference, int value) {
        sharedPreferences.edit().putInt(preference, value).apply();
    }

    public long getLongPreference(String preference) {
        return sharedPreferences.getLong(preference, 0L);
    }

    public void setLongPreference(String preference, long value) {
        sharedPreferences.edit().putLong(preference, value).apply();
    }

    public void setStringPreference(String preference, String value) {
        sharedPreferences.edit().putString(preference, value).apply();
    }

    public String getStringPreference(String preference) {
        // Returns an empty string, not null, for a missing key; writing null through putString
        // removes the key, so it also reads back as empty.
        return sharedPreferences.getString(preference, "");
    }

    public String getAccessTokenType() {
        return getStringPreference("accessTokenType");
    }

    public void setAccessTokenType(String accessTokenType) {
        setStringPreference("accessTokenType", accessTokenType);
    }

    public void setCurrencyModifiedTime(String currencyModifiedTime) {
        setStringPreference("currency_modified_time", currencyModifiedTime);
    }

    public String getEmailId() {
        return getStringPreference("emailId");
    }

    public void setEmailId(String emailId) {
        setStringPreference("emailId", emailId);
    }

    //*****************************General************************
    public String getLoginType() {
        return getStringPreference("loginType");
    }

    public void setLoginType(String loginType) {
        setStringPreference("loginType", loginType);
    }

    public void removeAllPreferences() {
        // remove every preference except the few that survive a reset
        if (sharedPreferences != null) {
            // Keys are removed one at a time by separate edits while iterating this map from
            // getAll().
            Map<String, ?> map = sharedPreferences.getAll();

            for (Map.Entry<String, ?> prefToReset :
                    map.entrySet()) {
                if (!prefToReset.getKey().equals("isFreshStart") &&
                        !prefToReset.getKey().equals("tutorialScreenStatus") &&
                        !prefToReset.getKey().equals("sortConstant") &&
                        !prefToReset.getKey().equals("is_get_started_shown") &&
                        !prefToReset.getKey().equals("showTutorial")) {
                    // For example, a store holding access_token, emailId and showTutorial ends up
                    // holding only showTutorial.
                    sharedPreferences.edit().remove(prefToReset.getKey()).apply();
                }
            }
        }
    }

    /**
     * Stores both the currency code and the symbol derived from that code's locale; a null code
     * leaves both keys as they were.
     */
    public void updateCurrencyForCurrentUser(CurrentUser currentUserModel) {
        String currencyCode = currentUserModel.getUser().getCurrencyCode();
        if (currencyCode != null) {
            setStringPreference("currencyCode", currencyCode);
            setStringPreference("currency", Utils.getCurrencySymbol(Currency.getLocaleFromCurrencyCode(currencyCode)));
        }
    }

    public String getDefaultCountry() {
        return Locale.getDefault().getCountry();
    }

    public String getDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getCurrencyModifiedTime() {
        return getStringPreference("currency_modified_time");
    }

    /**
     * When no symbol is stored, falls back to the symbol for the device locale, or for US if there
     * is none; the fallback is returned but not saved.
     */
    public String getCountryCurrency() {
        String countryCurrency = getStringPreference("currency");
        if (TextUtils.isEmpty(countryCurrency)) {
            Locale currentLocale = Locale.getDefault();
            if (currentLocale == null) {
                currentLocale = Locale.US;
            }
            countryCurrency = Utils.getCurrencySymbol(currentLocale);
        }
        return countryCurrency;
    }

    /**
     * Same fallback pattern as getCountryCurrency, but the fallback value comes from
     * Utils.getCountryFromLocale and is not saved.
     */
    public String getCountryCurrencyCode() {
        String countryCurrency = getStringPreference("currencyCode");
        if (TextUtils.isEmpty(countryCurrency)) {
            Locale currentLocale = Locale.getDefault();
            if (currentLocale == null) {
                currentLocale = Locale.US;
            }
            countryCurrency = Utils.getCountryFromLocale(currentLocale);
        }
        return countryCurrency;
    }

    /**
     * SharedPreferences holds registered listeners weakly, so the caller must keep its own strong
     * reference or the callbacks can stop.
     */
    public void registerSharedPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void unregisterSharedPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void setSelectedPlan(String selectedPlan) {
        setStringPreference("selectedPlan", selectedPlan);
    }

    public void setSubscriptionToken(String subscriptionToken) {
        setStringPreference("subcriptionToken", subscriptionToken);
    }

    public String getSelectedPlan() {
        return getStringPreference("selectedPlan");
    }

    public String getSubscriptionToken() {
        return getStringPreference("subcriptionToken");
    }

    /**
     * The date is stored as epoch milliseconds; 0, which is also the default for a missing key,
     * reads back as null.
     */
    public Date getGraceWarningDate(){
        long date = getLongPreference("graceWarningDate");
        if(date != 0) {
            return new Date(date);
        }else{
            return null;
        }
    }

    public void setGraceWarningDate(long date){
        setLongPreference("graceWarningDate", date);
    }

    public void setDropboxAccessToken(String accessToken) {
        setStringPreference("dropbox_access_token", accessToken);
    }

    public void setDropboxEmailId(String emailId) {
        setStringPreference("dropbox_email_id", emailId);
    }

    public String getDropboxAccessToken() {
        return getStringPreference("dropbox_access_token");
    }

    public String getDropboxEmailId() {
        return getStringPreference("dropbox_email_id");
    }

    /**
     * Evernote
     */
    public void setEvernoteToken(String token) {
        setStringPreference("evernote_token", token);
    }

    public String getEvernoteToken() {
        return getStringPreference("evernote_token");
    }

    /**
     * True only when both emailId and access_token are non-empty; after removeAllPreferences this
     * returns false.
     */
    public boolean isPremiumUser(){
        return !TextUtils.isEmpty(getEmailId()) && !TextUtils.isEmpty(getAccessToken());
    }
}
