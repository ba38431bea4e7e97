package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.SpeciesImages
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

/**
 * Subclassing captures the full generic type, so Gson can read RealmList<SpeciesImages?>.
 */
internal class SpeciesImagesListTypeToken :
    TypeToken<RealmList<SpeciesImages?>?>()
