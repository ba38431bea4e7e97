package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRule
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A rule in a utility network that controls the connectivity of features in a utility network.
 */
public class UtilityRule internal constructor(internal val coreUtilityRule: CoreUtilityRule) {

    // wrappers created on first access and kept afterwards
    private lateinit var _fromElement: UtilityRuleElement
    private lateinit var _toElement: UtilityRuleElement
    private var _viaElement: UtilityRuleElement? = null

    /**
     * Gets the utility rule from element.
     */
    public val fromElement: UtilityRuleElement
        get() {
            if (!::_fromElement.isInitialized) {
                // The !! requires the core rule to have a from element. A null throws
                // NullPointerException on first read and leaves the field unset, so the next read
                // tries again.
                _fromElement = UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.fromElement)!!
            }
            return _fromElement
        }

    /**
     * Gets the network rule ID.
     */
    public val ruleId: Long
        get() = coreUtilityRule.ruleId

    /**
     * Gets the utility rule type.
     */
    public val ruleType: UtilityRuleType
        get() = UtilityRuleType.Factory.convertToPublic(coreUtilityRule.ruleType)

    /**
     * Gets the utility rule to element.
     */
    public val toElement: UtilityRuleElement
        get() {
            if (!::_toElement.isInitialized) {
                // Same requirement as fromElement: a missing to element fails here on read, not
                // when the rule is built.
                _toElement = UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.toElement)!!
            }
            return _toElement
        }

    /**
     * Gets the utility rule via element.
     */
    public val viaElement: UtilityRuleElement?
        get() {
            // Null also means "not yet loaded", so a rule without a via element asks the core
            // object again on every read.
            if (_viaElement == null) {
                _viaElement = UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.viaElement)
            }
            return _viaElement
        }

    internal object Factory : WrappingFactory<CoreUtilityRule, UtilityRule>(::UtilityRule)
}
