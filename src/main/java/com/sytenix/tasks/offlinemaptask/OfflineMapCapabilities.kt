package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapCapabilities
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer

/**
 * Offline capabilities of the layers and tables of a map.
 */
public class OfflineMapCapabilities(internal val coreOfflineMapCapabilities: CoreOfflineMapCapabilities) {

    /**
     * Returns true if one or more of the layers or tables have errors.
     */
    public val hasErrors: Boolean
        get() = coreOfflineMapCapabilities.hasErrors

    /**
     * Returns the offline capabilities for the layers.
     */
    public val layerCapabilities: Map<Layer, OfflineCapability>
        get() {
            // The map is converted on first access only. Later reads return the same wrapper map
            // instead of converting again.
            if (!::_layerCapabilities.isInitialized) {
                _layerCapabilities = coreOfflineMapCapabilities.layerCapabilities.convertToPublic()
            }
            return _layerCapabilities
        }
    /**
     * Stays uninitialized until layerCapabilities is first read.
     */
    private lateinit var _layerCapabilities: MutableDictionaryImpl<Layer, OfflineCapability>

    /**
     * Returns the offline capabilities for the tables.
     */
    public val tableCapabilities: Map<FeatureTable, OfflineCapability>
        get() {
            // Same lazy, one-time conversion as for layers, kept in a separate field.
            if (!::_tableCapabilities.isInitialized) {
                _tableCapabilities = coreOfflineMapCapabilities.tableCapabilities.convertToPublic()
            }
            return _tableCapabilities
        }
    private lateinit var _tableCapabilities: MutableDictionaryImpl<FeatureTable, OfflineCapability>

    /**
     * Builds a new wrapper around an existing core object.
     */
    internal object Factory :
        WrappingFactory<CoreOfflineMapCapabilities, OfflineMapCapabilities>(::OfflineMapCapabilities)
}
