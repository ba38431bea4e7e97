package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.DeerManagementUnitInfo

/**
 * Shared instance bound to [DeerManagementUnitInfo].
 */
internal object DeerManagementUnitInfoAdapter : RealmListParcelCreator<DeerManagementUnitInfo>(DeerManagementUnitInfo::class.java)
