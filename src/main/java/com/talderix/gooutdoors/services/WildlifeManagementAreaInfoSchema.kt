/*
 * Shares one RealmListParcelCreator instance bound to the WildlifeManagementAreaInfo class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.WildlifeManagementAreaInfo

internal object WildlifeManagementAreaInfoSchema : RealmListParcelCreator<WildlifeManagementAreaInfo>(WildlifeManagementAreaInfo::class.java)
