package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRenderingRuleInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a rendering rule supported by the [ImageServiceRasterInfo] or the one
 * associated with a particular layout. The rule defines how the service may render raster
 * data. It may change raster rendering according to several parameters such as the stretch type
 * and the dynamic range of pixel values.
 */
public class RenderingRuleInfo(internal val coreRenderingRuleInfo: CoreRenderingRuleInfo) {

    /**
     * Creates a new CoreRenderingRuleInfo from a name alone, rather than wrapping an existing core
     * object.
     */
    public constructor(name: String) : this(CoreRenderingRuleInfo(name))

    /** The description of the rendering rule. */
    public val description: String get() = coreRenderingRuleInfo.description

    /** The help description of the rendering rule. */
    public val help: String get() = coreRenderingRuleInfo.help

    /** The name of the rendering rule. */
    public val name: String get() = coreRenderingRuleInfo.name

    /**
     * Wraps an existing CoreRenderingRuleInfo through the primary constructor. The properties read
     * the core object on each access.
     */
    internal object Factory : WrappingFactory<CoreRenderingRuleInfo, RenderingRuleInfo>(::RenderingRuleInfo)
}
