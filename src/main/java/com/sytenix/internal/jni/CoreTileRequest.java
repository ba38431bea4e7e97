/*
 * A request for one tile that exposes the tile's level, row and column and its no-data flag, and
 * can answer the request as a no-data tile. Each call passes the inherited handle to a static
 * native method.
 */
package com.sytenix.internal.jni;



/**
 * A request for one tile of a tiled service.
 */
public class CoreTileRequest extends CoreRequest {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreTileRequest() {
  }

  /**
   * Read from native code on each call; nothing is cached on the Java side.
   */
  public boolean getIsNoDataTile() {
    return nativeGetIsNoDataTile(getHandle());
  }

  /**
   * Tells native code that the response for this tile is a no-data tile.
   */
  public void handleResponseNoDataTile() {
    nativeHandleResponseNoDataTile(getHandle());
  }

  public long getLevel() {
    return nativeGetLevel(getHandle());
  }

  public long getRow() {
    return nativeGetRow(getHandle());
  }

  public long getColumn() {
    return nativeGetColumn(getHandle());
  }

  /**
   * A zero handle gives null; otherwise the handle is wrapped as a tile request with no type
   * check.
   */
  public static CoreTileRequest createCoreTileRequestFromHandle(final long handle) {
    CoreTileRequest result = null;
    if (handle != 0) {
      result = new CoreTileRequest();
      result.mHandle = handle;
    }
    return result;
  }

  private static native boolean nativeGetIsNoDataTile(long handle);
  private static native void nativeHandleResponseNoDataTile(long handle);
  private static native long nativeGetLevel(long handle);
  private static native long nativeGetRow(long handle);
  private static native long nativeGetColumn(long handle);
}
