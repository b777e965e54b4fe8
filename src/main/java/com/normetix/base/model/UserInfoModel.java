/*
 * Keeps the signed-in user's record as string entries in a private SharedPreferences file and
 * reads fields back with defaults, so a missing key reads as 0 or as an empty string. Numeric ids
 * are stored as text and parsed on each read.
 */
package com.normetix.base.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The signed-in user, kept in SharedPreferences; a guest while nobody has signed in.
 */
public class UserInfoModel {
    private final SharedPreferences preferences;

    public UserInfoModel(Context context) {
        preferences = context.getSharedPreferences("normetix_user_info", Context.MODE_PRIVATE);
    }

    /**
     * Stores the user the gateway signed in, as its user record gives it.
     */
    public void signIn(Map<String, String> user) {
        // Clearing first drops every key of the previous user, so a field absent from the new
        // record reads as its default rather than as an old value.
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, String> entry : user.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public boolean isGuest() {
        // With no stored userId the default "0" parses to 0, so the user counts as a guest.
        return getUserId() <= 0;
    }

    public int getUserId() {
        // A stored value that is not a whole number makes parseInt throw NumberFormatException.
        return Integer.parseInt(preferences.getString("userId", "0"));
    }

    public int getExpertId() {
        return Integer.parseInt(preferences.getString("expertId", "0"));
    }

    public String getUserName() {
        return preferences.getString("userName", "");
    }

    public String getNickName() {
        return preferences.getString("nickName", "");
    }

    public String getLoginPhone() {
        return preferences.getString("loginPhone", "");
    }

    public String getAvatarUrl() {
        return preferences.getString("avatarUrl", "");
    }

    public String getIdentityNumber() {
        return preferences.getString("identityNumber", "");
    }

    /**
     * The area the user works in.
     */
    public LocationModel getIndustryLocation() {
        return new LocationModel(new LocationModel.AreaModel(preferences.getString("province", "")),
                new LocationModel.AreaModel(preferences.getString("city", "")),
                new LocationModel.AreaModel(preferences.getString("county", "")));
    }
}
