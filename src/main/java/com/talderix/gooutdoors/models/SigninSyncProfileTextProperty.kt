/*
 * Untyped get and set for GeneralSetting.signinSyncProfileText, casting the receiver to
 * GeneralSetting on each call.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SigninSyncProfileTextProperty : MutablePropertyReference1Impl(
    GeneralSetting::class,
    "signinSyncProfileText",
    "getSigninSyncProfileText()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as GeneralSetting).signinSyncProfileText

    /**
     * Null or any non-String value throws before the text is changed.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as GeneralSetting).signinSyncProfileText = value as String
    }

}
