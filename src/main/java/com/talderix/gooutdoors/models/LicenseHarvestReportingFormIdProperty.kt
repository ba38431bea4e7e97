/*
 * Unbound reference to harvestReportingFormId; invoke it with a License receiver.
 */
package com.talderix.gooutdoors.models

val LicenseHarvestReportingFormIdProperty = License::harvestReportingFormId
