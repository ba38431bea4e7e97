/*
 * Exposes GoOutdoorsGameCheckSettings.tabsSettings, a RealmList of TabsSettings, as a mutable
 * property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckTabsSettingsProperty : MutablePropertyReference1Impl(
  GoOutdoorsGameCheckSettings::class.java, "tabsSettings", "getTabsSettings()Lio/realm/kotlin/types/RealmList;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).tabsSettings

  /**
   * The element type is erased at runtime, so the cast checks only that value is a RealmList and
   * not the type of its elements.
   */
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, value: Any?) {
    (receiver as GoOutdoorsGameCheckSettings).tabsSettings = value as RealmList<TabsSettings>
  }
}
