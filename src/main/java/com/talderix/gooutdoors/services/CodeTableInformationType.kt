/*
 * A single shared RealmListParcelCreator instance bound to the CodeTableInformation class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.CodeTableInformation

internal object CodeTableInformationType : RealmListParcelCreator<CodeTableInformation>(CodeTableInformation::class.java)
