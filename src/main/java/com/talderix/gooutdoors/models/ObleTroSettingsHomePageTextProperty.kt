/*
 * Exposes ObleTroSettings.homePageText as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ObleTroSettingsHomePageTextProperty : MutablePropertyReference1Impl(
  ObleTroSettings::class.java, "homePageText", "getHomePageText()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ObleTroSettings).homePageText

  /**
   * The non-null String cast makes set throw when given null.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ObleTroSettings).homePageText = value as String
  }
}
