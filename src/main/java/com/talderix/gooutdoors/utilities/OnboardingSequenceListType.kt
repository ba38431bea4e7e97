/*
 * Gives Gson the full RealmList<OnboardingSequence> type for JSON conversion.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.OnboardingSequence

import io.realm.kotlin.types.RealmList

class OnboardingSequenceListType : com.google.gson.reflect.TypeToken<RealmList<OnboardingSequence>>()
