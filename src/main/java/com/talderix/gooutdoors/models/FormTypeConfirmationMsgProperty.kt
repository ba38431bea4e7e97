/*
 * Exposes FormType's nullable confirmationMsg as a mutable property reference on its companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val FormType.Companion.FormTypeConfirmationMsgProperty: KMutableProperty1<FormType, String?>
    get() = FormType::confirmationMsg
