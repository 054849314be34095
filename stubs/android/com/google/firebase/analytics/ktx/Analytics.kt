// Stands in for the Firebase.analytics accessor of firebase-analytics-ktx (not served): the
// FirebaseAnalytics instance of the default FirebaseApp.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
