package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a predefined 3D symbol marker, such as a cone, cube, cylinder, or sphere.
 */
public class SimpleMarkerSceneSymbol internal constructor(
    internal val coreSimpleMarkerSceneSymbol: CoreSimpleMarkerSceneSymbol,
    addToCache: Boolean
) : MarkerSceneSymbol(coreSimpleMarkerSceneSymbol) {

    /**
     * Runs after the MarkerSceneSymbol constructor. It pairs the core object with this wrapper in
     * Factory before any caller holds the wrapper. When addToCache is false, nothing is registered
     * here.
     */
    init {
        if (addToCache) Factory.cache(coreSimpleMarkerSceneSymbol, this)
    }

    /**
     * Creates a new SimpleMarkerSceneSymbol with the given style. The default style is
     * [Sphere][SimpleMarkerSceneSymbolStyle.Sphere].
     *
     * @param style the style of the marker
     * @param color the color of the marker.  Defaults to [white][Color.white]
     * @param width the width of the marker.  Defaults to `100.0`
     * @param height the height of the marker.  Defaults to `100.0`
     * @param depth the depth of the marker.  Defaults to `100.0`
     * @param anchorPosition the anchor position of the marker.  Defaults to [Bottom][SceneSymbolAnchorPosition.Bottom]
     */
    public constructor(
        style: SimpleMarkerSceneSymbolStyle = SimpleMarkerSceneSymbolStyle.Sphere,
        color: Color = Color.white,
        width: Double = 100.0,
        height: Double = 100.0,
        depth: Double = 100.0,
        anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
    ): this(
        CoreSimpleMarkerSceneSymbol(
            style.coreSimpleMarkerSceneSymbolStyle,
            color.coreColor,
            width,
            height,
            depth,
            anchorPosition.coreSceneSymbolAnchorPosition
        ),
        true
    )

    /**
     * The cast assumes the core clone keeps its concrete type; any other type throws
     * ClassCastException. The `!!` turns a null from convertToPublic into a NullPointerException
     * instead of returning null. The result wraps the new core object, not this one.
     */
    override fun clone(): SimpleMarkerSceneSymbol =
        Factory.convertToPublic(coreSimpleMarkerSceneSymbol.clone() as CoreSimpleMarkerSceneSymbol)!!

    /**
     * The style of the marker.
     */
    public var style: SimpleMarkerSceneSymbolStyle
        get() = SimpleMarkerSceneSymbolStyle.Factory.convertToPublic(
            coreSimpleMarkerSceneSymbol.style
        )
        set(value) {
            // Only the core enum is stored. The getter converts the core value on every read, so
            // there is no Kotlin-side copy to fall out of step with the core object.
            coreSimpleMarkerSceneSymbol.style = value.coreSimpleMarkerSceneSymbolStyle
        }

    /**
     * The lambda is how the caching factory builds wrappers. It forwards addToCache to the
     * internal constructor, whose init block decides whether the new wrapper is registered.
     */
    internal object Factory :
        WrapperCachingFactory<CoreSimpleMarkerSceneSymbol, SimpleMarkerSceneSymbol>(
            { coreSimpleMarkerSceneSymbol: CoreSimpleMarkerSceneSymbol, addToCache: Boolean ->
                SimpleMarkerSceneSymbol(coreSimpleMarkerSceneSymbol, addToCache)
            }
        )

    /**
     * These builders create the core object with a static core call, then wrap it through Factory.
     * The public constructor is not used here because it would build a second core object. Each
     * builder ends in `!!`, so a null wrapper throws NullPointerException.
     */
    public companion object {
        /**
         * Creates a new SimpleMarkerSceneSymbol that represents a cone marker.
         *
         * @param color the color of the symbol
         * @param diameter the size of the symbol on the `x` and `y` axes
         * @param height the size of the symbol on the `z` axis
         * @param anchorPosition the anchor position of the symbol.  Defaults to
         * [Bottom][SceneSymbolAnchorPosition.Bottom]
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun cone(
            color: Color,
            diameter: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol =
            Factory.convertToPublic(
                CoreSimpleMarkerSceneSymbol.coneWithColorDiameterHeightAnchorPosition(
                    color.coreColor,
                    diameter,
                    height,
                    anchorPosition.coreSceneSymbolAnchorPosition
                )
            )!! // Never null

        /**
         * Creates a new SimpleMarkerSceneSymbol that represents a cube marker.
         *
         * @param color the color of the symbol
         * @param size the size of the symbol on all axes
         * @param anchorPosition the anchor position of the symbol.  Defaults to
         * [Bottom][SceneSymbolAnchorPosition.Bottom]
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun cube(
            color: Color,
            size: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol =
            Factory.convertToPublic(
                CoreSimpleMarkerSceneSymbol.cubeWithColorSizeAnchorPosition(
                    color.coreColor,
                    size,
                    anchorPosition.coreSceneSymbolAnchorPosition
                )
            )!! // Never null

        /**
         * Creates a new SimpleMarkerSceneSymbol that represents a cylinder marker.
         *
         * @param color the color of the symbol
         * @param diameter the size of the symbol on the `x` and `y` axes
         * @param height the size of the symbol on the `z` axis
         * @param anchorPosition the anchor position of the symbol.  Defaults to
         * [Bottom][SceneSymbolAnchorPosition.Bottom]
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun cylinder(
            color: Color,
            diameter: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol =
            Factory.convertToPublic(
                CoreSimpleMarkerSceneSymbol.cylinderWithColorDiameterHeightAnchorPosition(
                    color.coreColor,
                    diameter,
                    height,
                    anchorPosition.coreSceneSymbolAnchorPosition
                )
            )!! // Never null

        /**
         * Creates a new SimpleMarkerSceneSymbol that represents a diamond marker.
         *
         * @param color the color of the symbol
         * @param size the size of the symbol on the `x` and `y` axes
         * @param height the size of the symbol on the `z` axis
         * @param anchorPosition the anchor position of the symbol.  Defaults to
         * [Bottom][SceneSymbolAnchorPosition.Bottom]
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun diamond(
            color: Color,
            size: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol =
            Factory.convertToPublic(
                CoreSimpleMarkerSceneSymbol.diamondWithColorSizeHeightAnchorPosition(
                    color.coreColor,
                    size,
                    height,
                    anchorPosition.coreSceneSymbolAnchorPosition
                )
            )!! // Never null

        /**
         * Creates a new SimpleMarkerSceneSymbol that represents a sphere marker.
         *
         * @param color the color of the symbol
         * @param diameter the size of the symbol
         * @param anchorPosition the anchor position of the symbol.  Defaults to
         * [Bottom][SceneSymbolAnchorPosition.Bottom]
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun sphere(
            color: Color,
            diameter: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol =
            Factory.convertToPublic(
                CoreSimpleMarkerSceneSymbol.sphereWithColorDiameterAnchorPosition(
                    color.coreColor,
                    diameter,
                    anchorPosition.coreSceneSymbolAnchorPosition
                )
            )!! // Never null

        /**
         * Creates a new SimpleMarkerSceneSymbol that represents a tetrahedron marker.
         *
         * @param color the color of the symbol
         * @param size the size of the symbol on the `x` and `y` axes
         * @param height the size of the symbol on the `z` axis
         * @param anchorPosition the anchor position of the symbol.  Defaults to
         * [Bottom][SceneSymbolAnchorPosition.Bottom]
         * @return a new SimpleMarkerSceneSymbol
         */
        public fun tetrahedron(
            color: Color,
            size: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol =
            Factory.convertToPublic(
                CoreSimpleMarkerSceneSymbol.tetrahedronWithColorSizeHeightAnchorPosition(
                    color.coreColor,
                    size,
                    height,
                    anchorPosition.coreSceneSymbolAnchorPosition
                )
            )!! // Never null
    }
}
