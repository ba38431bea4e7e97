/*
 * Turns harvest-limit rules into per-tag limit states. getTagStatus walks every tag, counts
 * notched tags (notched on the server or pending in offline submissions) in one of two ways, and
 * passes that count to applyRules. applyRules keeps the rules for the tag's license type with a
 * season restriction or notice type, merges their limits by limit type and builds one
 * HarvestTagState per type.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

class GetHarvestRulesResponse : RealmModelBase(), RealmObject {
    @SerializedName("Rules") var rules = realmListOf<HarvestLimitRules>()

    companion object : RealmObjectCompanion by RealmModelCompanion(GetHarvestRulesResponse::class) {
        private val VALID_LIMIT_TYPES = listOf(
            RestrictionNoticeType.SEASON_RESTRICTION,
            RestrictionNoticeType.SEASON_NOTICE
        )
    }

    private fun applyRules(
        harvestTag: HarvestTag,
        totalNotched: Int,
    ): List<HarvestTagState> {
        // A tag whose license type matches none of these rules yields no states.
        val validLimitRules = rules.filter {
            harvestTag.licenseTypeId in it.licenseTypeIDs &&//The rule applies to this tag
                    it.limitType in VALID_LIMIT_TYPES//It is one of the valid limit types
        }

        // Rules with the same limit type are merged: two SEASON_NOTICE rules holding 1 and 2
        // limits give one entry with all 3 limits.
        val groupedByLimitType = validLimitRules.groupBy { it.limitType }
        val deDupedLimits =
            groupedByLimitType.mapValues { entries -> entries.value.flatMap { it.limits } }

        return deDupedLimits.map { limit ->
            HarvestTagState().apply {
                tagId = harvestTag.id
                limitType = limit.key
                statuses = limit.value.flatMap { it.isLimitActive(totalNotched) }
                notchedTags = totalNotched
                appliedLimits = limit.value
            }
        }
    }

    private fun getNonStackedTagStatus(
        harvestTag: HarvestTag,
        harvestTags: List<HarvestTag>,
        offlineSubmissions: List<SaveHarvestRecordRequest>?
    ): List<HarvestTagState> {
        // Only submissions naming a tag in harvestTags count. If offlineSubmissions is null, the
        // contains check below is false, so only server-notched tags are counted.
        val offlineNotchedTags = offlineSubmissions?.filter { request ->
            request.harvestTagID != null && harvestTags.any { ht ->
                ht.id == request.harvestTagID
            }
        }?.map { it.harvestTagID }?.distinct()
        val sameLicenseTypeTags = harvestTags.filter { it.licenseTypeId == harvestTag.licenseTypeId }
        val notchedTagsOfType =
            sameLicenseTypeTags.filter { it.notched || (offlineNotchedTags?.contains(it.id) == true) }
        return applyRules(harvestTag, notchedTagsOfType.size)
    }

    private fun getStackedTagStatus(
        harvestTag: HarvestTag,
        offlineSubmissions: List<SaveHarvestRecordRequest>?,
    ): List<HarvestTagState> {
        // Distinct ids make repeated submissions for one stacked tag count once: stackNotchedCount
        // 2 plus submissions for A, A, B gives 4.
        val exists = offlineSubmissions?.filter { request ->
            request.harvestTagID != null && harvestTag.stackedTagIds?.contains(request.harvestTagID) == true
        }?.map { it.harvestTagID }?.distinct()
        return applyRules(harvestTag, harvestTag.stackNotchedCount + (exists?.size ?: 0))
    }

    fun getTagStatus(
        harvestTags: List<HarvestTag>,
        offlineSubmissions: List<SaveHarvestRecordRequest>?,
        config: Config?
    ): List<HarvestTagState> {
        val rval: MutableList<HarvestTagState> = mutableListOf()
        harvestTags.forEach {
            // With a null config, no tag is treated as stacked.
            if (config != null && it.isStacked(config)) {
                rval.addAll(getStackedTagStatus(it, offlineSubmissions))
            } else {
                rval.addAll(getNonStackedTagStatus(it, harvestTags, offlineSubmissions))
            }
        }
        return rval
    }


}
