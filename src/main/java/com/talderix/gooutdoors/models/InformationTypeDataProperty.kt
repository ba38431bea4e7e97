package com.talderix.gooutdoors.models

/**
 * Unbound property reference; invoke it with an InformationType to read data.
 */
val InformationTypeDataProperty = InformationType::data
