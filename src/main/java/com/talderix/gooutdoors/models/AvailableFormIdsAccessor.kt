/*
 * Gives reflective get and set access to the availableFormIds list of a
 * GoOutdoorsGameCheckSettings object through a singleton mutable property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object AvailableFormIdsAccessor : MutablePropertyReference1Impl(
  GoOutdoorsGameCheckSettings::class.java, "availableFormIds", "getAvailableFormIds()Lio/realm/kotlin/types/RealmList;", 0
) {
  /**
   * A receiver of any other type throws ClassCastException.
   */
  public override fun `get`(o: Any?): Any? {
    return (o as GoOutdoorsGameCheckSettings).`availableFormIds`
  }

  /**
   * Only the RealmList type is checked at runtime; the Int element type is not.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as GoOutdoorsGameCheckSettings).availableFormIds = value as RealmList<Int>
  }
}
