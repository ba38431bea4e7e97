/*
 * Holds a property reference to SaveHarvestRecordRequest's submitted, usable as a getter.
 */
package com.talderix.gooutdoors.models

val SaveHarvestRecordSubmittedProperty = SaveHarvestRecordRequest::submitted
