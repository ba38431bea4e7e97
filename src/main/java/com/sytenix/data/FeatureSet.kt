package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference

/**
 * Represents an iterable set of features. Each feature of this set follows the
 * fields schema (set of fields) of the set.
 */
public interface FeatureSet : Iterable<Feature> {
    /**
     * Read-only property that returns the fields of the feature set.
     */
    public val fields: List<Field>

    /**
     * Read-only property that returns the geometry type.
     */
    public val geometryType: GeometryType

    /**
     * Returns the spatial reference of the underlying geometries in the feature set.
     */
    public val spatialReference: SpatialReference?
}
