package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Reads and writes delegate to WaterfowlBlind::license; null is allowed.
 */
public object WaterfowlBlindLicenseProperty : KMutableProperty1<WaterfowlBlind, String?> by (WaterfowlBlind::license)
