/*
 * Maps the four native offset types to public singleton objects and back: Factory.convertToPublic
 * goes from native to public, and coreGeometryOffsetType goes from public to native.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryOffsetType

/**
 * Geometry offset type.
 *
 */
public sealed class GeometryOffsetType(coreGeometryOffsetType: CoreGeometryOffsetType) {

    /**
     * Mitered offset.
     *
     */
    public object Mitered : GeometryOffsetType(CoreGeometryOffsetType.MITERED)

    /**
     * Bevelled offset.
     *
     */
    public object Bevelled : GeometryOffsetType(CoreGeometryOffsetType.BEVELLED)

    /**
     * Rounded offset.
     *
     */
    public object Rounded : GeometryOffsetType(CoreGeometryOffsetType.ROUNDED)

    /**
     * Squared offset.
     *
     */
    public object Squared : GeometryOffsetType(CoreGeometryOffsetType.SQUARED)

    public object Factory {
        /**
         * The when has no else branch, so every native constant must appear. Each native constant
         * matches exactly one object, so passing an object's coreGeometryOffsetType through this
         * function returns that same object.
         */
        public fun convertToPublic(coreGeometryOffsetType: CoreGeometryOffsetType): GeometryOffsetType =
            when (coreGeometryOffsetType) {
                CoreGeometryOffsetType.MITERED -> Mitered
                CoreGeometryOffsetType.BEVELLED -> Bevelled
                CoreGeometryOffsetType.ROUNDED -> Rounded
                CoreGeometryOffsetType.SQUARED -> Squared
            }
    }

    /**
     * The [CoreGeometryOffsetType] of the public enum.
     */
    internal val coreGeometryOffsetType: CoreGeometryOffsetType = coreGeometryOffsetType
}
