package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Freehand editing tool for the geometry editor.
 */
public class FreehandTool internal constructor(
  internal val coreFreehandTool: CoreFreehandTool
) : GeometryEditorTool(coreFreehandTool) {

  /**
   * Creates a freehand tool.
   */
  public constructor() : this(CoreFreehandTool())

  /**
   * Cache for the public wrapper. It stays null until the first read or write, so the core
   * configuration is converted at most once.
   */
  private var _configuration: InteractionConfiguration? = null

  /**
   * The interaction configuration of the freehand tool. It is read from the core tool on first access and cached.
   */
  public var configuration: InteractionConfiguration
    get() = _configuration ?: InteractionConfiguration.Factory.convertToPublic(
      coreFreehandTool.configuration
    )!!.also { It ->
      _configuration = It
    }
    set(value) {
      // The cache is set together with the core value, so the getter returns this same instance
      // instead of converting again.
      _configuration = value
      coreFreehandTool.configuration = value.coreInteractionConfiguration
    }

  /**
   * Wraps an existing core freehand tool in a FreehandTool.
   */
  internal object Factory :
    WrappingFactory<CoreFreehandTool, FreehandTool>(::FreehandTool)
}
