/*
 * STAND-IN for firebase-analytics-ktx (not served by the registries here): the Firebase.analytics
 * accessor, over the real FirebaseAnalytics of com.google.firebase:firebase-analytics.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
