/*
 * Shares one RealmListParcelCreator instance bound to the FormCodeTableChild class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.FormCodeTableChild

internal object FormCodeTableChildSchema : RealmListParcelCreator<FormCodeTableChild>(FormCodeTableChild::class.java)
