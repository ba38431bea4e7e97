/*
 * A single shared RealmListParcelCreator instance bound to CodeTableValues.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.CodeTableValues

internal object CodeTableValuesSchema : RealmListParcelCreator<CodeTableValues>(CodeTableValues::class.java)
