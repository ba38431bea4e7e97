/*
 * Binds RealmListDeserializer to FormQuestionValueList; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormQuestionValueList

class FormQuestionValueListListDeserializer(type: Class<*>) :
    RealmListDeserializer<FormQuestionValueList>(type)
