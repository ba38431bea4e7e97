package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererSceneProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The scene renderer properties object contains various scene rendering properties for a renderer.
 * They control the rendering of extrusions and various orientation options.
 */
public class RendererSceneProperties internal constructor(
  internal val coreRendererSceneProperties: CoreRendererSceneProperties
) {

  /**
   * Creates scene renderer properties for extrusion.
   *
   * @param extrusionExpression A [String] containing an expression that can be used to extrude a
   * feature. The expression defaults to an empty string.
   * @param extrusionMode The [ExtrusionMode] used to draw the feature as extruded. Defaults to
   * [ExtrusionMode.None].
   */
  public constructor(
    extrusionExpression: String = "",
    extrusionMode: ExtrusionMode = ExtrusionMode.None
  ) : this(
    CoreRendererSceneProperties(extrusionExpression, extrusionMode.coreExtrusionMode)
  )

  /**
   * Creates scene renderer properties for orientation.
   *
   * @param headingExpression A [String] containing an expression that returns a numerical value used
   * to rotate the feature around the z-axis.
   * @param pitchExpression A [String] containing an expression that returns a numerical value used to
   * tilt the feature around the x-axis.
   * @param rollExpression A [String] containing an expression that returns a numerical value used to
   * tilt the feature around the y-axis.
   */
  public constructor(headingExpression: String, pitchExpression: String, rollExpression: String) : this(
    CoreRendererSceneProperties(headingExpression, pitchExpression, rollExpression)
  )

  /**
   * An expression that can be used to extrude this feature.
   */
  public var extrusionExpression: String
    get() = coreRendererSceneProperties.extrusionExpression
    set(value) {
      // Nothing is stored in this wrapper, so every wrapper over the same core object sees the
      // change. Renderer caches one of these wrappers, and it stays in step because all reads and
      // writes go to the core object.
      coreRendererSceneProperties.extrusionExpression = value
    }

  /**
   * The mode associated with the extruded feature.
   */
  public var extrusionMode: ExtrusionMode
    get() = ExtrusionMode.Factory.convertToPublic(coreRendererSceneProperties.extrusionMode)
    set(value) {
      // Stores the core enum value. The getter converts it back through ExtrusionMode.Factory on
      // every read.
      coreRendererSceneProperties.extrusionMode = value.coreExtrusionMode
    }

  /**
   * A [String] representing an expression that can be used to rotate a scene feature's symbol
   * around its z-axis.
   */
  public var headingExpression: String
    get() = coreRendererSceneProperties.headingExpression
    set(value) {
      // Rotation about the z-axis. It is stored on the same core object as the extrusion settings,
      // whichever constructor created it.
      coreRendererSceneProperties.headingExpression = value
    }

  /**
   * A [String] representing an expression that can be used to rotate a scene feature's symbol
   * around its x-axis.
   */
  public var pitchExpression: String
    get() = coreRendererSceneProperties.pitchExpression
    set(value) {
      // Rotation about the x-axis, written through to the core object like the other expressions.
      coreRendererSceneProperties.pitchExpression = value
    }

  /**
   * A [String] representing an expression that can be used to rotate a scene feature's symbol
   * around its y-axis.
   */
  public var rollExpression: String
    get() = coreRendererSceneProperties.rollExpression
    set(value) {
      // Rotation about the y-axis, written through to the core object like the other expressions.
      coreRendererSceneProperties.rollExpression = value
    }

  /**
   * @exclude
   */
  public object Factory : WrappingFactory<CoreRendererSceneProperties, RendererSceneProperties>(
    ::RendererSceneProperties
  )
}
