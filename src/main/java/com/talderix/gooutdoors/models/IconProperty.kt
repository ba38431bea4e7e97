/*
 * Yields a writable reflective reference to TabItem.icon, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val TabItem.`IconProperty`: KMutableProperty1<TabItem, String?>
  get()  =  TabItem::icon
