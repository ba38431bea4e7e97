/*
 * Keeps a reference to SaveHarvestRecordRequest's formResponse property, visible only inside this
 * module.
 */
package com.talderix.gooutdoors.models

internal val SaveHarvestRecordFormResponseProperty = SaveHarvestRecordRequest::formResponse
