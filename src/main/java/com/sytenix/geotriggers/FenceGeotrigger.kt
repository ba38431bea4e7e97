package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreFenceGeotrigger
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A fence geotrigger monitors a location-based data feed for proximity to a set of
 * fences.
 *
 * @param feed the feed containing location information where the fence will be placed.
 * @param ruleType the geotrigger fence rule type that defines how a fence notification is triggered.
 * @param fenceParameters the parameters of a fence geotrigger that represent the fences, such as a
 * [FeatureFenceParameters] object.
 * @param messageExpression an Arcade expression that is evaluated to produce a human readable message.
 * @param name a descriptive name for this geotrigger.
 * @property enterExitSpatialRelationship the enter/exit relationship to evaluate for the fences.
 * @property fenceParameters the set of parameters that represent the fences of this geotrigger.
 * @property feedAccuracyMode the setting to use the geometry or use the geometry with accuracy.
 */
public class FenceGeotrigger internal constructor(
    internal val coreFenceGeotrigger: CoreFenceGeotrigger,
    addToCache: Boolean
) : Geotrigger(coreFenceGeotrigger) {

    /**
     * Registers this wrapper against its core object in Factory's cache. The public constructor
     * always passes true, so later lookups can return this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreFenceGeotrigger, this)
        }
    }

    public constructor(
        feed: GeotriggerFeed,
        ruleType: FenceRuleType,
        fenceParameters: FenceParameters,
        messageExpression: ArcadeExpression? = null,
        name: String = ""
    ) : this(
        CoreFenceGeotrigger(
            feed.coreGeotriggerFeed,
            ruleType.coreFenceRuleType,
            fenceParameters.coreFenceParameters,
            messageExpression?.coreArcadeExpression,
            name
        ),
        true
    ) {
        // Seeds the cached values with the caller's objects, so the getters return those same
        // objects rather than new wrappers built from the core.
        _feed = feed
        _fenceParameters = fenceParameters
        _messageExpression = messageExpression
    }

    private var _fenceParameters: FenceParameters? = null

    /**
     * Not cached: each read converts the core value. This is cheap because every case is a shared
     * singleton.
     */
    public var enterExitSpatialRelationship: FenceEnterExitSpatialRelationship
        get() = FenceEnterExitSpatialRelationship.Factory.convertToPublic(coreFenceGeotrigger.enterExitSpatialRelationship)
        set(value) {
            coreFenceGeotrigger.enterExitSpatialRelationship =
                value.coreFenceEnterExitSpatialRelationship
        }

    public var feedAccuracyMode: FenceGeotriggerFeedAccuracyMode
        get() = FenceGeotriggerFeedAccuracyMode.Factory.convertToPublic(coreFenceGeotrigger.feedAccuracyMode)
        set(value) {
            coreFenceGeotrigger.feedAccuracyMode = value.coreFenceGeotriggerFeedAccuracyMode
        }

    /**
     * There is no setter, so the fence parameters are fixed once the geotrigger is built.
     */
    public val fenceParameters: FenceParameters
        get() {
            // Only reached when the internal constructor built this wrapper. The converted
            // parameters are kept, so later reads return the same object.
            if (_fenceParameters == null) {
                this._fenceParameters =
                    FenceParameters.Factory.convertToPublic(coreFenceGeotrigger.fenceParameters)
            }
            return _fenceParameters!!
        }

    public var ruleType: FenceRuleType
        get() = FenceRuleType.Factory.convertToPublic(coreFenceGeotrigger.ruleType)
        set(value) {
            coreFenceGeotrigger.ruleType = value.coreFenceRuleType
        }

    public object Factory :
        WrapperCachingFactory<CoreFenceGeotrigger, FenceGeotrigger>(::FenceGeotrigger)
}
