/*
 * Exposes Page's non-null title as a mutable property reference on its companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val Page.Companion.PageTitleProperty: KMutableProperty1<Page, String>
    get() = Page::title
