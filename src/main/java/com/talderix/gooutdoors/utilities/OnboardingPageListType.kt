/*
 * Gives Gson the full RealmList<OnboardingPage> type for JSON conversion.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.OnboardingPage

import io.realm.kotlin.types.RealmList

class OnboardingPageListType : com.google.gson.reflect.TypeToken<RealmList<OnboardingPage>>()
