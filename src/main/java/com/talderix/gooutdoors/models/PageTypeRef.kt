/*
 * Returns Page's nullable Int type property reference through its companion object.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val Page.Companion.type: KMutableProperty1<Page, Int?>
    get() {
    return Page::type
    }
