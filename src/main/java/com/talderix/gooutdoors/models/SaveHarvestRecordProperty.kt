package com.talderix.gooutdoors.models

/**
 * Reference to the [Urls.saveHarvestRecord] property.
 */
public val SaveHarvestRecordProperty = Urls::saveHarvestRecord
