package com.sytenix.raster

import com.sytenix.arcgisservices.RenderingRuleInfo
import com.sytenix.internal.jni.CoreRenderingRule
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Rendering rule.
 */
public class RenderingRule internal constructor(
    @get:JvmSynthetic
    internal val coreRenderingRule: CoreRenderingRule
) {
    /**
     * Rendering rule from [RenderingRuleInfo].
     *
     * @param info information about the rule
     */
    public constructor(info: RenderingRuleInfo) : this(CoreRenderingRule(info.coreRenderingRuleInfo)) {
        // Keeps the caller's info, so renderingRuleInfo returns this same object and never
        // converts from the core.
        this._renderingRuleInfo = info
    }

    /**
     * Rendering rule info.
     */
    public val renderingRuleInfo: RenderingRuleInfo
        get() = _renderingRuleInfo ?: RenderingRuleInfo.Factory.convertToPublic(coreRenderingRule.renderingRuleInfo)!!.also {
            // Rules built from JSON convert the info from the core on first read, then reuse it.
            _renderingRuleInfo = it
        }

    /**
     * Null until the info constructor runs or renderingRuleInfo is first read.
     */
    private var _renderingRuleInfo: RenderingRuleInfo? = null

    /**
     * JSON representation of the object
     */
    public val renderingRuleJson: String
        get() = coreRenderingRule.renderingRuleJSON

    /**
     * Rendering rule from JSON string.
     *
     * @param json json serialization of the rule
     */
    public constructor(json: String) : this(CoreRenderingRule(json))

    /**
     * @suppress
     */
    internal object Factory : WrappingFactory<CoreRenderingRule, RenderingRule>(::RenderingRule)
}
