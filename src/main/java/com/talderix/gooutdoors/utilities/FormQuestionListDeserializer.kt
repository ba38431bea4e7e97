/*
 * Fixes RealmListDeserializer's element type to FormQuestion; type is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormQuestion

class FormQuestionListDeserializer(type: Class<*>) : RealmListDeserializer<FormQuestion>(type)
