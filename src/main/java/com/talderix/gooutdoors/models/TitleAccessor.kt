/*
 * Gets and sets the title string of a NotificationRule through a singleton mutable property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object TitleAccessor : MutablePropertyReference1Impl(
  NotificationRule::class.java, "title", "getTitle()Ljava/lang/String;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as NotificationRule).`title`
  }

  /**
   * A null or non-String value fails the cast before anything is assigned.
   */
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as NotificationRule).`title` = value as String
  }
}
