/*
 * A single shared RealmListParcelCreator instance bound to the HuntAreaInfo class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.HuntAreaInfo

internal object HuntAreaInfoClassProvider : RealmListParcelCreator<HuntAreaInfo>(HuntAreaInfo::class.java)
