/*
 * Shares one RealmListParcelCreator instance bound to the GalteZo class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GalteZo

internal object GalteZoSchema : RealmListParcelCreator<GalteZo>(GalteZo::class.java)
