/*
 * Receives Firebase instance ID token refreshes, reads the current token and, when one exists,
 * logs it and stores it in the app's preferences under the notification-token key.
 */
package com.lanberex.findnow.cloudmessage;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.Logger;
import unnamed.PrefsHelper;

public final class FindNowFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private SharedPreferences pref;
    private final String tag;

    public FindNowFirebaseInstanceIDService() {
        this.tag = FindNowFirebaseInstanceIDService.class.getSimpleName();
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // A null token means none is available yet, so nothing is logged or saved and any
        // previously stored token stays.
        if (token != null) {
            Logger.d(this.tag + " TOKEN: " + token, new Object[0]);
            this.pref = PrefsHelper.INSTANCE.getPrefs(this, "PREF_FOR_FINDNOW");
            PrefsHelper.INSTANCE.saveString(this.pref, "PREF_KEY_NOTIFICATION_TOKEN", token);
        }
    }
}
