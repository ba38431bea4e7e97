package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreRangeDomainDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The range domain description is used to specify the name and [FieldType][fieldType] and the
 * min/max range of valid values.
 */
public class RangeDomainDescription(
    internal val coreRangeDomainDescription: CoreRangeDomainDescription
) : DomainDescription(coreRangeDomainDescription) {

    /**
     * Create a [RangeDomainDescription] with the name and [fieldType] of the domain
     * along with the [minValue] and [maxValue].
     */
    public constructor(
        name: String,
        fieldType: FieldType,
        minValue: Any,
        maxValue: Any
    ) : this(
        CoreRangeDomainDescription(
            name,
            fieldType.coreFieldType,
            minValue.coreElement,
            maxValue.coreElement
        )
    ) {
        // Keeps the caller's own objects, so the getters return them as given instead of
        // converting back from the core.
        _minValue = minValue
        _maxValue = maxValue
    }

    /**
     * These are left unset when wrapping an existing core object. The first getter call fills them
     * from the core.
     */
    private lateinit var _minValue: Any
    private lateinit var _maxValue: Any

    /**
     * Upper bound of the range domain.
     */
    public var maxValue: Any
        get() {
            if (!::_maxValue.isInitialized) {
                // `!!` throws NullPointerException if the core bound converts to null, because
                // this property is non-null.
                _maxValue = coreRangeDomainDescription.maxValue.convertToPublic()!!
            }
            return _maxValue
        }
        set(value) {
            // The cache and the core must change together, or the getter and the core would
            // disagree.
            _maxValue = value
            coreRangeDomainDescription.maxValue = value.coreElement
        }

    /**
     * Lower bound of the range domain.
     */
    public var minValue: Any
        get() {
            if (!::_minValue.isInitialized) {
                _minValue = coreRangeDomainDescription.minValue.convertToPublic()!!
            }
            return _minValue
        }
        set(value) {
            // Uses the same paired update as `maxValue`.
            _minValue = value
            coreRangeDomainDescription.minValue = value.coreElement
        }

    /**
     * The factory that creates a public [RangeDomainDescription] instance
     * from an internal [CoreRangeDomainDescription] instance.
     */
    internal object Factory : WrappingFactory<CoreRangeDomainDescription, RangeDomainDescription>(::RangeDomainDescription)
}
