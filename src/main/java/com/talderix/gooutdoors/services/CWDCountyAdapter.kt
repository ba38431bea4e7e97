package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.CWDCounty

/**
 * Shared instance bound to [CWDCounty].
 */
internal object CWDCountyAdapter : RealmListParcelCreator<CWDCounty>(CWDCounty::class.java)
