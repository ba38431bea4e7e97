package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject

class Onboarding: RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("Pages") var pages = realmListOf<OnboardingPage>()
    @SerializedName("Sequences") var sequences = realmListOf<OnboardingSequence>()
    @SerializedName("Configuration") var configuration: OnboardingConfiguration? = OnboardingConfiguration()

    /**
     * Returns null only when no sequence has this ID; an empty list means the sequence exists but
     * none of its page IDs matched.
     */
    fun getPagesById(id: String): List<OnboardingPage>? {
        // Find the sequence with the given ID
        val targetSequence = sequences.find { it.id == id } ?: return null
        // Initialize an empty list to store the pages
        val resultPages = ArrayList<OnboardingPage>()
        // Iterate through the page IDs in the sequence and retrieve the corresponding pages
        for (pageId in targetSequence.pages) {
            // Pages come back in the sequence's own order, and IDs with no matching page are
            // silently dropped.
            val targetPage = pages.find { it.id == pageId }
            targetPage?.let { resultPages.add(it) }
        }
        return resultPages
    }

    fun getCTAById(id: String): OnboardingCallToAction? {
        // Find the sequence with the given ID
        val targetSequence = sequences.find { it.id == id }

        // Return the CTA of the found sequence, or null if not found
        return targetSequence?.cta
    }

    fun shouldSkipById(id: String): Boolean {
        // Find the sequence with the given ID
        val targetSequence = sequences.find { it.id == id }

        // Return the skip value of the found sequence, or false if not found
        return targetSequence?.skip ?: false
    }

    /** False when the config has no sequence with this id. */
    fun shouldOnboardById(id: String): Boolean = sequences.any { it.id == id }

    fun getSequencesAsCodeTableValues(): List<CodeTableValue> {
        return sequences.map { sequence ->
            val description = addSpaces(sequence.id)
            // The value keeps the raw ID so a selection can be passed straight back to the ...ById
            // lookups.
            CodeTableValue(desc = description, valueId = sequence.id)
        }
    }

    /**
     * Splits only lowercase-to-uppercase boundaries, e.g. "WelcomeBack" becomes "Welcome Back".
     */
    private fun addSpaces(input: String): String {
        // Regular expression to match a lowercase letter followed by an uppercase letter
        val regex = "([a-z])([A-Z])".toRegex()

        // Replace matches with the lowercase letter, a space, and the uppercase letter
        return regex.replace(input, "$1 $2")
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(Onboarding::class)
}
