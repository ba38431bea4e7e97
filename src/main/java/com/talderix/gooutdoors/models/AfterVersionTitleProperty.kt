/*
 * Singleton mutable property object that forwards reads and writes to
 * UpdateLabels.afterVersionTitle through delegation.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object AfterVersionTitleProperty : KMutableProperty1<UpdateLabels, String> by UpdateLabels::afterVersionTitle
