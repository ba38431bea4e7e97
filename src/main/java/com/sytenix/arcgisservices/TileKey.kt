package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTileKey
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A tile key is used as a way to access a tile from a two-dimensional matrix of tiles. Elements
 * are organized like a grid, with columns and rows. The columns are numbered left to right starting
 * with 0 in the upper left corner and increasing to the right. The rows are numbered top to bottom
 * starting with 0 in the upper left corner and increasing downward.
 *
 * Tile zoom level ranges from 0, which is the most zoomed-out level, to n, one less than the
 * maximum number of zoom levels in the two-dimensional matrix. For example, if the map server
 * has 16 zoom levels (0-15), the lowest zoom level (zoomed out the most) is 0, and the highest zoom
 * level (zoomed in the most) is 15. Conversely, if the map server has 48 levels of detail
 * (0-47), the minimum zoom level is 0, and the maximum is 47.
 */
public class TileKey internal constructor(internal val coreTileKey: CoreTileKey) {

    /**
     *  Creates a new TileKey with the specified zoom Level, Column, and Row.
     */
    public constructor(level: Int, column: Int, row: Int): this(CoreTileKey(level, column, row))

    /**
     * Gets the Column of the tile at the specified Level-of-Detail.
     */
    public val column: Int
        get() = coreTileKey.column

    /**
     * Gets the level-of-detail. Tiles that are zoomed out more are of lower levels, tiles zoomed
     * in farther are of higher levels.
     */
    public val level: Int
        get() = coreTileKey.level

    /**
     * Gets the row of the tile at the specified level-of-detail level.
     */
    public val row: Int
        get() = coreTileKey.row

    /**
     * @suppress
     */
    public override fun equals(other: Any?): Boolean {
        // Equality goes through the wrapped core keys rather than wrapper identity. Two separately
        // created TileKey wrappers are equal whenever their core keys report equal.
        if (other != null && other is TileKey) {
            return coreTileKey.equals(other.coreTileKey)
        }
        return false
    }

    /**
     * @suppress
     */
    public override fun hashCode(): Int {
        // The hash comes from the core key, narrowed with toInt, so it agrees with equals. This
        // keeps keys usable in hash maps and sets.
        return coreTileKey.hash().toInt()
    }

    /**
     * Wraps an existing CoreTileKey. The internal constructor is passed in as a function
     * reference.
     */
    public object Factory : WrappingFactory<CoreTileKey, TileKey>(::TileKey)
}
