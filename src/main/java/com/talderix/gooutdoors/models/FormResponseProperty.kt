package com.talderix.gooutdoors.models

/**
 * Reference to the [SaveWMAEventRequest.formResponse] property.
 */
public val FormResponseProperty = SaveWMAEventRequest::formResponse
