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
        String simpleName = FindNowFirebaseInstanceIDService.class.getSimpleName();
        this.tag = simpleName;
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        FirebaseInstanceId it = FirebaseInstanceId.getInstance();
        String token = it.getToken();
        // A null token means none has been issued yet, so nothing is logged or stored and any
        // earlier saved token stays in place.
        if (token != null) {
            Logger.d(this.tag + " TOKEN: " + token, new Object[0]);
            // Each non-null refresh overwrites the token saved under PREF_KEY_NOTIFICATION_TOKEN.
            this.pref = PrefsHelper.INSTANCE.getPrefs(this, "PREF_FOR_FINDNOW");
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            SharedPreferences sharedPreferences = this.pref;
            prefsHelper.saveString(sharedPreferences, "PREF_KEY_NOTIFICATION_TOKEN", token);
        }
    }
}
