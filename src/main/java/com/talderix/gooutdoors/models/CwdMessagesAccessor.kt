/*
 * A property reference object that gives reflective read and write access to the cwdMessages list
 * of CWDMessage entries on a FormInformation.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object CwdMessagesAccessor : MutablePropertyReference1Impl(
  FormInformation::class.java, "cwdMessages", "getCwdMessages()Lio/realm/kotlin/types/RealmList;", 0
) {
  public override fun `get`(o: Any?): Any? {
    return (o as FormInformation).`cwdMessages`
  }

  /**
   * The cast checks only that the value is a RealmList; CWDMessage elements are not checked at
   * runtime.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `set`(o: Any?, value: Any?): Unit {
    (o as FormInformation).cwdMessages = value as RealmList<CWDMessage>
  }
}
