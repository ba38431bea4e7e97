@file:JvmName("BookmarkKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] wrapping this [Bookmark].
 */
public val Bookmark.coreElementForBookmark: CoreElement
    get() = CoreElement.fromBookmark(coreBookmark)
