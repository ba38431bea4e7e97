package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMSFeature
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * A feature of a WMS layer.
 */
public class WmsFeature internal constructor(
  internal val coreWmsFeature: CoreWMSFeature
) : GeoElement by GeoElementImpl(coreWmsFeature) {


  /**
   * Gets the value of an attribute in this `WmsFeature`.
   *
   * @param attributeName name of the attribute to get the value for
   * @return the value matching the input name
   */
  internal fun getAttributeValue(attributeName: String): CoreElement {
    // Returns the raw CoreElement, not a converted public value, so internal callers must convert
    // it to a public type themselves.
    return coreWmsFeature.getAttributeValue(attributeName)
  }

  /**
   * A [WmsFeature] factory.
   *
   * @exclude
   */
  internal object Factory : WrappingFactory<CoreWMSFeature, WmsFeature>(::WmsFeature)
}
