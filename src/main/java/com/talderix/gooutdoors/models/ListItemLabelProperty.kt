/*
 * Unbound reference; invoking it on a ListItem returns its label.
 */
package com.talderix.gooutdoors.models

val listItemLabelProperty = ListItem::label
