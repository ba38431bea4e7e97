/*
 * Shares one RealmListParcelCreator instance bound to the FormQuestion class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.FormQuestion

internal object FormQuestionSchema : RealmListParcelCreator<FormQuestion>(FormQuestion::class.java)
