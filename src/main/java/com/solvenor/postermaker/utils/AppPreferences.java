package com.solvenor.postermaker.utils;

import android.content.Context;

/**
 * A class to manage application preferences.
 * Provides methods to save and retrieve various settings and user preferences.
 */
public class AppPreferences {

    /**
     * These strings are the stored key names. Changing a value orphans data already saved under
     * the old name.
     */
    public static final String KEY_TEMPLATE_ASSET_VERSION = "template_asset_version";
    public static final String KEY_TEMPLATE_CLOUD_VERSION = "template_cloud_version";
    public static final String KEY_BANNER_CLOUD_VERSION = "banner_cloud_version";
    public static final String KEY_USER_INDUSTRY_INDEX = "user_industry_index";
    public static final String KEY_FIREBASE_DATA_VERSION = "firebase_data_version";
    public static final String KEY_ART_JSON = "art_json";
    public static final String KEY_USER_COMPANY_NAME = "user_company_name";
    public static final String KEY_USER_FONT_CATEGORY_INDEX = "user_font_category_index";
    public static final String KEY_USER_SLOGAN = "user_slogan";
    public static final String KEY_ALWAYS_PORTRAIT = "always_portrait";
    public static final String KEY_SHOW_PREMIUM_FIRST_TIME = "show_premium_first_time";

    public static final String KEY_SELECTED_LANGUAGE = "selected_language";
    public static final String KEY_RATE = "rate";
    public static final String KEY_RATED = "rated";
    /**
     * The stored name ends in _key, unlike the constant. Keep the string unchanged so existing
     * values still load.
     */
    public static final String KEY_MAIN_UI_VARIANT = "main_ui_variant_key";

    /**
     * Declared keys that no getter or setter in this class reads or writes.
     */
    @SuppressWarnings("unused")
    public static final String KEY_WEEKLY_PRO_PRICE = "weekly_pro_price";
    @SuppressWarnings("unused")
    public static final String KEY_WEEKLY_PRO_FREE_TRIAL = "weekly_pro_free_trial";

    public static AppPreferences instance;
    public Context context;

    /**
     * Returns the singleton instance of AppPreferences.
     * @param context The application context.
     * @return Instance of AppPreferences.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Constructor storing the application context.
     * @param context The application context.
     */
    public AppPreferences(Context context) {
        // Keeps the application context so the static instance never holds an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Checks if the app is set to always display in portrait mode.
     * @return True if portrait mode is always enabled, otherwise false.
     */
    public boolean isAlwaysPortrait() {
        // A missing key reads as false, just like a stored false; hasAlwaysPortrait tells them
        // apart.
        return PreferenceStore.getInstance(context).get(KEY_ALWAYS_PORTRAIT, Boolean.class);
    }

    /**
     * Retrieves the art JSON data.
     * @return Art JSON as a string.
     */
    public String getArtJson() {
        // Never null: a missing key reads as an empty string, which loadArtCategories treats as no
        // data.
        return PreferenceStore.getInstance(context).get(KEY_ART_JSON, String.class);
    }

    /**
     * Gets the template asset version.
     * @return The version as an integer.
     */
    public int getTemplateAssetVersion() {
        // PreferenceStore never returns null for Integer, so unboxing to int cannot throw. A
        // missing key reads as 0; hasTemplateAssetVersion separates never-set from 0.
        return PreferenceStore.getInstance(context).get(KEY_TEMPLATE_ASSET_VERSION, Integer.class);
    }

    /**
     * Gets the banner cloud version.
     * @return The version as an integer.
     */
    public int getBannerCloudVersion() {
        // Reads 0 when never set; this class has no presence check for this key.
        return PreferenceStore.getInstance(context).get(KEY_BANNER_CLOUD_VERSION, Integer.class);
    }

    /**
     * Sets the banner cloud version.
     * @param version The version as an integer.
     */
    public void setBannerCloudVersion(int version) {
        // Written with apply, so the value is visible to readers at once but reaches disk later.
        PreferenceStore.getInstance(context).put(KEY_BANNER_CLOUD_VERSION, version);
    }

    /**
     * Gets the template cloud version.
     * @return The version as an integer.
     */
    public int getTemplateCloudVersion() {
        return PreferenceStore.getInstance(context).get(KEY_TEMPLATE_CLOUD_VERSION, Integer.class);
    }

    /**
     * Checks if a template cloud version exists.
     * @return True if the version exists, otherwise false.
     */
    public boolean hasTemplateCloudVersion() {
        // Checks presence only; a stored 0 still counts as present.
        return PreferenceStore.getInstance(context).contains(KEY_TEMPLATE_CLOUD_VERSION);
    }

    /**
     * Checks if a user-defined font category index exists.
     * @return True if it exists, otherwise false.
     */
    public boolean hasUserFontCategoryIndex() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_FONT_CATEGORY_INDEX);
    }

    /**
     * Checks if a "Always Portrait" setting exists.
     * @return True if the setting exists, otherwise false.
     */
    public boolean hasAlwaysPortrait() {
        return PreferenceStore.getInstance(context).contains(KEY_ALWAYS_PORTRAIT);
    }

    /**
     * Sets the template cloud version.
     * @param version The version as an integer.
     */
    public void setTemplateCloudVersion(int version) {
        PreferenceStore.getInstance(context).put(KEY_TEMPLATE_CLOUD_VERSION, version);
    }

    /**
     * Checks if a template asset version exists.
     * @return True if it exists, otherwise false.
     */
    public boolean hasTemplateAssetVersion() {
        return PreferenceStore.getInstance(context).contains(KEY_TEMPLATE_ASSET_VERSION);
    }

    /**
     * Gets the firebase data version.
     * @return Firebase data version
     */
    public int getFirebaseDataVersion() {
        return PreferenceStore.getInstance(context).get(KEY_FIREBASE_DATA_VERSION, Integer.class);
    }
    /**
     * Sets Firebase data version
     * @param firebaseDataVersion version
     */
    public void setFirebaseDataVersion(int firebaseDataVersion) {
        PreferenceStore.getInstance(context).put(KEY_FIREBASE_DATA_VERSION, firebaseDataVersion);
    }
    /**
     * Get rating value
     * @return rate value
     */
    public int getRate() {
        // A missing key reads as 0.
        return PreferenceStore.getInstance(context).get(KEY_RATE, Integer.class);
    }

    /**
     * Sets rating value
     * @param rate rate value
     */
    public void setRate(int rate) {
        PreferenceStore.getInstance(context).put(KEY_RATE, rate);
    }

    /**
     * Checks whether the user has rated the app
     * @return rated or not
     */
    public boolean isRated() {
        // Reads false until setRated(true) has been called.
        return PreferenceStore.getInstance(context).get(KEY_RATED, Boolean.class);
    }

    /**
     * Sets value to indicate whether the user has rated the app
     * @param rated rated  or not
     */
    public void setRated(boolean rated) {
        PreferenceStore.getInstance(context).put(KEY_RATED, rated);
    }

    /**
     * Unset reads as false, the same as an explicit false.
     */
    public boolean isSelectedLanguage() {
        return PreferenceStore.getInstance(context).get(KEY_SELECTED_LANGUAGE, Boolean.class);
    }

    public void setSelectedLanguage(boolean selectedLanguage) {
        PreferenceStore.getInstance(context).put(KEY_SELECTED_LANGUAGE, selectedLanguage);
    }

    /**
     * Gets the user company name.
     * @return The company name as a string.
     */
    public String getUserCompanyName() {
        // Reads an empty string when unset; hasUserCompanyName tells unset from saved-empty.
        return PreferenceStore.getInstance(context).get(KEY_USER_COMPANY_NAME, String.class);
    }

    /**
     * Gets the user font category index.
     * @return The index as an integer.
     */
    public int getUserFontCategoryIndex() {
        // Reads 0 when unset or after clearUserFontCategoryIndex; use hasUserFontCategoryIndex to
        // tell these from a real index 0.
        return PreferenceStore.getInstance(context).get(KEY_USER_FONT_CATEGORY_INDEX, Integer.class);
    }

    /**
     * Gets the user industry index.
     * @return The index as an integer.
     */
    public int getUserIndustryIndex() {
        return PreferenceStore.getInstance(context).get(KEY_USER_INDUSTRY_INDEX, Integer.class);
    }

    /**
     * Checks if the user has set an industry selection.
     * @return True if it exists, otherwise false.
     */
    public boolean hasUserIndustryIndex() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_INDUSTRY_INDEX);
    }

    /**
     * Checks if a user company name exists.
     * @return True if it exists, otherwise false.
     */
    public boolean hasUserCompanyName() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_COMPANY_NAME);
    }

    /**
     * Checks if a user slogan exists.
     * @return True if it exists, otherwise false.
     */
    public boolean hasUserSlogan() {
        return PreferenceStore.getInstance(context).contains(KEY_USER_SLOGAN);
    }

    /**
     * Gets the user slogan.
     * @return The slogan as a string.
     */
    public String getUserSlogan() {
        return PreferenceStore.getInstance(context).get(KEY_USER_SLOGAN, String.class);
    }

    /**
     * Enables or disables the "Always Portrait" setting.
     * @param alwaysPortrait Whether to enforce portrait mode.
     */
    public void setAlwaysPortrait(Boolean alwaysPortrait) {
        // A null Boolean matches no type in PreferenceStore.put, so nothing is written and the old
        // value stays.
        PreferenceStore.getInstance(context).put(KEY_ALWAYS_PORTRAIT, alwaysPortrait);
    }

    /**
     * Stores the art JSON data.
     * @param artJson Art JSON as a string.
     */
    public void setArtJson(String artJson) {
        PreferenceStore.getInstance(context).put(KEY_ART_JSON, artJson);
    }

    /**
     * Sets the template asset version.
     * @param version The version as an integer.
     */
    public void setTemplateAssetVersion(int version) {
        PreferenceStore.getInstance(context).put(KEY_TEMPLATE_ASSET_VERSION, version);
    }

    /**
     * Sets the user company name.
     * @param userCompanyName The company name as a string.
     */
    public void setUserCompanyName(String userCompanyName) {
        PreferenceStore.getInstance(context).put(KEY_USER_COMPANY_NAME, userCompanyName);
    }

    /**
     * Sets the user font category index.
     * @param fontCategoryIndex The index as an integer.
     */
    public void setUserFontCategoryIndex(int fontCategoryIndex) {
        PreferenceStore.getInstance(context).put(KEY_USER_FONT_CATEGORY_INDEX, fontCategoryIndex);
    }

    public void setUserIndustryIndex(int industryIndex) {
        PreferenceStore.getInstance(context).put(KEY_USER_INDUSTRY_INDEX, industryIndex);
    }
    /**
     * Sets the user slogan.
     * @param slogan The slogan as a string.
     */
    public void setUserSlogan(String slogan) {
        PreferenceStore.getInstance(context).put(KEY_USER_SLOGAN, slogan);
    }

    /**
     * Clears the user font category index preference.
     */
    public void clearUserFontCategoryIndex() {
        // Afterwards getUserFontCategoryIndex reads 0 and hasUserFontCategoryIndex returns false.
        PreferenceStore.getInstance(context).remove(KEY_USER_FONT_CATEGORY_INDEX);
    }

    /**
     * Clears the user industry index preference.
     */
    public void clearUserIndustryIndex() {
        // Afterwards getUserIndustryIndex reads 0 and hasUserIndustryIndex returns false.
        PreferenceStore.getInstance(context).remove(KEY_USER_INDUSTRY_INDEX);
    }

    public long getMainUiVariantKey() {
        // Read as long. If the key was ever stored as an int, SharedPreferences throws
        // ClassCastException here.
        return PreferenceStore.getInstance(context).get(KEY_MAIN_UI_VARIANT,Long.class);
    }

    public void setMainUiVariantKey(long mainUiVariantKey) {
        // The value is autoboxed to Long, so PreferenceStore.put stores it with putLong and
        // matches the getter.
        PreferenceStore.getInstance(context).put(KEY_MAIN_UI_VARIANT, mainUiVariantKey);
    }
}
