/*
 * Exposes a mutable property reference to the nullable itemId string of FeaturesID.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val FeaturesIDItemIdProperty: KMutableProperty1<FeaturesID, String?> = FeaturesID::itemId
