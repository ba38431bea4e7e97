package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters used to query named trace configurations.
 */
public class UtilityNamedTraceConfigurationQueryParameters internal constructor(
    coreUtilityNamedTraceConfigurationQueryParameters: CoreUtilityNamedTraceConfigurationQueryParameters
) {

    /**
     * Creates a new native parameters object for this wrapper to own.
     */
    public constructor() : this(CoreUtilityNamedTraceConfigurationQueryParameters())

    /**
     * A reference to the C++ CoreUtilityNamedTraceConfigurationQueryParameters object.
     */
    internal val coreUtilityNamedTraceConfigurationQueryParameters: CoreUtilityNamedTraceConfigurationQueryParameters =
        coreUtilityNamedTraceConfigurationQueryParameters

    internal object Factory : WrappingFactory<CoreUtilityNamedTraceConfigurationQueryParameters, UtilityNamedTraceConfigurationQueryParameters>(
        ::UtilityNamedTraceConfigurationQueryParameters
    )

    /**
     * Each list is converted from the native object on first access and then kept. Later reads
     * return that same instance, so callers may hold on to the list. The isInitialized check is
     * not synchronized, so two threads reading for the first time may each convert and assign.
     */
    private lateinit var _creators: MutableListImpl<String>
    private lateinit var _globalIds: MutableListImpl<Guid>
    private lateinit var _names: MutableListImpl<String>
    private lateinit var _tags: MutableListImpl<String>

    /**
     * The creators of the zero or more named trace configurations to be returned.
     */
    public val creators: MutableList<String>
        get() {
            /**
             * This only runs on first access, because the field is never reset afterwards.
             */
            if (!::_creators.isInitialized) {
                _creators = coreUtilityNamedTraceConfigurationQueryParameters.creators.convertToPublic()
            }
            return _creators
        }

    /**
     * The global IDs of the zero or more named trace configurations to be returned.
     */
    public val globalIds: MutableList<Guid>
        get() {
            if (!::_globalIds.isInitialized) {
                _globalIds = coreUtilityNamedTraceConfigurationQueryParameters.globalIds.convertToPublic()
            }
            return _globalIds
        }

    /**
     * The names of the zero or more named trace configurations to be returned.
     */
    public val names: MutableList<String>
        get() {
            if (!::_names.isInitialized) {
                _names = coreUtilityNamedTraceConfigurationQueryParameters.names.convertToPublic()
            }
            return _names
        }

    /**
     * The tags of the zero or more named trace configurations to be returned.
     */
    public val tags: MutableList<String>
        get() {
            if (!::_tags.isInitialized) {
                _tags = coreUtilityNamedTraceConfigurationQueryParameters.tags.convertToPublic()
            }
            return _tags
        }
}
