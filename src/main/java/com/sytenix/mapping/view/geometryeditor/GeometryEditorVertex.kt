package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A vertex of a geometry.
 */
public class GeometryEditorVertex internal constructor(
    internal val coreGeometryEditorVertex: CoreGeometryEditorVertex
) : GeometryEditorElement(coreGeometryEditorVertex) {

    /**
     * Holds the wrapped point after the first read, so later reads of point return that same
     * instance instead of converting again.
     */
    private var _point: Point? = null

    /**
     * The part index of the vertex.
     */
    public val partIndex: Int
        get() = coreGeometryEditorVertex.partIndex.toInt()

    /**
     * The [Point] geometry of the vertex.
     */
    public val point: Point
        get() = _point ?: Point.Factory.convertToPublic(coreGeometryEditorVertex.point)!!.apply {
            // Cached here; the !! throws a NullPointerException if conversion yields null, and
            // nothing is cached in that case.
            _point = this
        }

    /**
     * The vertex index. For multi-part geometries, vertices belong to a part of the geometry.
     */
    public val vertexIndex: Int
        get() = coreGeometryEditorVertex.vertexIndex.toInt()

    /**
     * Builds a vertex wrapper around an existing core vertex through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreGeometryEditorVertex, GeometryEditorVertex>(::GeometryEditorVertex)
}
