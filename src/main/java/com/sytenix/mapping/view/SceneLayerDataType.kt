/*
 * Wraps each native scene layer data type constant in a singleton subclass that keeps that
 * constant, and Factory maps a native constant back to its singleton, so conversions always yield
 * the same object.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneLayerDataType

/**
 * Represents a type of data on a SceneLayer.
 */
public sealed class SceneLayerDataType private constructor(
    @get:Throws()
    internal val coreSceneLayerDataType: CoreSceneLayerDataType
) {
    /**
     * Represents an unknown SceneLayerDataType.
     */
    public object Unknown : SceneLayerDataType(coreSceneLayerDataType = CoreSceneLayerDataType.UNKNOWN)

    /**
     * Represents a SceneObject SceneLayerDataType.
     */
    public object SceneObject : SceneLayerDataType(coreSceneLayerDataType = CoreSceneLayerDataType.SCENEOBJECT)

    /**
     * Represents a Point SceneLayerDataType.
     */
    public object Point : SceneLayerDataType(coreSceneLayerDataType = CoreSceneLayerDataType.POINT)

    /**
     * Represents a IntegratedMesh SceneLayerDataType.
     */
    public object IntegratedMesh : SceneLayerDataType(coreSceneLayerDataType = CoreSceneLayerDataType.INTEGRATEDMESH)

    /**
     * Converts native to public only; the reverse direction reads the coreSceneLayerDataType
     * property.
     */
    public object Factory {
        @Throws()
        public fun convertToPublic(coreSceneLayerDataType: CoreSceneLayerDataType): SceneLayerDataType =
            when (coreSceneLayerDataType) {
                // This `when` has no else branch, so it must list every native constant to
                // compile.
                CoreSceneLayerDataType.UNKNOWN -> Unknown
                CoreSceneLayerDataType.SCENEOBJECT -> SceneObject
                // Here Point is the nested singleton, not a geometry point.
                CoreSceneLayerDataType.POINT -> Point
                CoreSceneLayerDataType.INTEGRATEDMESH -> IntegratedMesh
            }
    }
}
