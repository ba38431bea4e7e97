/*
 * Singleton KMutableProperty1 forwarding every call to the Int HuntApplication::quotaHuntAppID.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object HuntApplicationQuotaHuntAppIdProperty : KMutableProperty1<HuntApplication, Int> by (HuntApplication::quotaHuntAppID)
