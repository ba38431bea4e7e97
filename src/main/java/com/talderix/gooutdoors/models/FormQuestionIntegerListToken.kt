/*
 * Gson type token that carries the full List<Int> type for reading JSON integer lists.
 */
package com.talderix.gooutdoors.models

import com.google.gson.reflect.TypeToken

class FormQuestionIntegerListToken : TypeToken<List<Int>>()
