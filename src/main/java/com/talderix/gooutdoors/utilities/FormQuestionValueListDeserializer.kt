/*
 * Binds RealmListDeserializer to FormQuestionValue, passing the constructor's type straight
 * through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormQuestionValue

class FormQuestionValueListDeserializer(type: Class<*>) :
    RealmListDeserializer<FormQuestionValue>(type)
