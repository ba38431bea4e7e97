/*
 * Combines a set of extend-option flags into one native bit mask by OR; an empty set gives 0.
 */
@file:JvmName("GeometryExtendOptionsKt")

package com.sytenix.geometry

public val Set<GeometryExtendOptions>.coreGeometryExtendOptions: Int
    get() {
        var result = 0
        this.forEach {
            result = result or it.coreGeometryExtendOptions
        }
        return result
    }
