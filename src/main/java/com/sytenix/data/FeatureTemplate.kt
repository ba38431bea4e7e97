/*
 * Wraps a core feature template as a read-only public object. Description, name and drawing tool
 * are read from the core object on every access, and the drawing tool is converted through its
 * factory each time. Only the attribute map is cached.
 */
package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureTemplate
import com.sytenix.internal.wrapping.WrappingFactory

class FeatureTemplate internal constructor(internal val coreFeatureTemplate: CoreFeatureTemplate) {

  /** The template description. */
  public val description: String
    get() = coreFeatureTemplate.description

  /** The [DrawingTool] associated with the template. */
  public val drawingTool: DrawingTool
    get() = DrawingTool.Factory.convertToPublic(coreFeatureTemplate.drawingTool)

  /** The template name. */
  public val name: String
    get() = coreFeatureTemplate.name

  /**
   * Null until prototypeAttributes is first read; after that the same converted map is returned on
   * every read.
   */
  private var _prototypeAttributes: MutableDictionaryImpl<String, Any?>? = null

  /** The initial attribute values of the template. */
  public val prototypeAttributes: Map<String, Any?>
    get() = _prototypeAttributes
      ?: coreFeatureTemplate.prototypeAttributes.convertToPublic<String, Any?>()
        .also { _prototypeAttributes = it }

  internal object Factory :
    WrappingFactory<CoreFeatureTemplate, FeatureTemplate>(::FeatureTemplate)
}
