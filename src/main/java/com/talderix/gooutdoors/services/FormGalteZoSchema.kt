/*
 * Shares one RealmListParcelCreator instance bound to the FormGalteZo class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.FormGalteZo

internal object FormGalteZoSchema : RealmListParcelCreator<FormGalteZo>(FormGalteZo::class.java)
