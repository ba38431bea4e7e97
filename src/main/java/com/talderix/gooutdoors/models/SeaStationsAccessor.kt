/*
 * A singleton property reference that gives reflective get and set access to the seaStations list
 * of MapPin entries on a Config.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object SeaStationsAccessor : MutablePropertyReference1Impl(
  Config::class.java, "seaStations", "getSeaStations()Lio/realm/kotlin/types/RealmList;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as Config).`seaStations`
  }

  /**
   * Only the RealmList type is checked at runtime; the MapPin elements are not.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as Config).seaStations = value as RealmList<MapPin>
  }
}
