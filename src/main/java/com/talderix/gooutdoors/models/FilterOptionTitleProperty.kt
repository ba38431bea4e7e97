/*
 * Unbound reference; invoking it on a FilterOption returns that option's title.
 */
package com.talderix.gooutdoors.models

val filterOptionTitleProperty = FilterOption::title
