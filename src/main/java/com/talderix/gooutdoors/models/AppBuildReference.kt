package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Exposes SaveHarvestRecordRequest.appBuild as a singleton mutable property reference; get and set
 * touch the field, other reflection members are delegated.
 */
internal object AppBuildReference :
    KMutableProperty1<SaveHarvestRecordRequest, String> by SaveHarvestRecordRequest::appBuild {
    override val name: String
        get() = "appBuild"

    override fun get(receiver: SaveHarvestRecordRequest): String = receiver.appBuild

    override fun set(receiver: SaveHarvestRecordRequest, value: String) {
        receiver.appBuild = value
    }
}
