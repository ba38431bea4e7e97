package com.sytenix.tasks.geocode

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLocatorInfo
import com.sytenix.internal.wrapping.WrappingFactory

/** Contains the metadata of a locator, such as the version, name, description,
 *  and so on.
 *
 */
class LocatorInfo internal constructor(internal val coreLocatorInfo: CoreLocatorInfo) {

    /**
     * Only properties and spatialReference are cached. The three attribute lists are converted
     * again on every read, so repeated reads may return different list objects.
     */
    private lateinit var _properties: MutableDictionaryImpl<String, String>
    private var _spatialReference: SpatialReference? = null

    /** A description of the locator task.
     *
     */
    val description: String
        get() = coreLocatorInfo.description

    /** Defines the attributes that will be returned by a job performing an intersection
     *  query of the locator.
     *
     */
    val intersectionResultAttributes: List<LocatorAttribute>
        get() = coreLocatorInfo.intersectionResultAttributes.convertToPublic()

    /** The name of the locator task.
     *
     */
    val name: String
        get() = coreLocatorInfo.name

    /** Gets the properties of the locator item.
     *
     */
    val properties: Map<String, String>
        get() {
            // The properties map is wrapped once and reused for all later reads.
            if (!this::_properties.isInitialized) {
                _properties = coreLocatorInfo.properties.convertToPublic()
            }
            return _properties
        }

    /** Defines the attributes that will be returned by a job performing a
     *  geocode query of the locator.
     *
     */
    val resultAttributes: List<LocatorAttribute>
        get() = coreLocatorInfo.resultAttributes.convertToPublic()

    /**
     * The attributes the locator can search on.
     */
    val searchAttributes: List<LocatorAttribute>
        get() = coreLocatorInfo.searchAttributes.convertToPublic()

    /** Returns the spatial reference used by the locator.
     *
     */
    val spatialReference: SpatialReference?
        get() {
            // The wrapper is cached only when non-null. For a locator without a spatial reference,
            // the core is queried again on each read.
            if (_spatialReference == null) {
                _spatialReference = SpatialReference.Factory.convertToPublic(coreLocatorInfo.spatialReference)
            }
            return _spatialReference
        }


    /** Returns true if address-related functions are supported by the locator.
     *
     */
    val supportsAddresses: Boolean
        get() = coreLocatorInfo.supportsAddresses

    /** Returns true if intersection-related functions are supported by the locator.
     *
     */
    val supportsIntersections: Boolean
        get() = coreLocatorInfo.supportsIntersections

    /** Returns true if Point of Interest (POI) functions are supported by the locator.
     *
     */
    val supportsPoi: Boolean
        get() = coreLocatorInfo.supportsPOI

    /** Returns true if suggest-related functions are supported by the locator.
     *
     */
    val supportsSuggestions: Boolean
        get() = coreLocatorInfo.supportsSuggestions

    /** The version of the locator task.
     *
     */
    val version: String
        get() = coreLocatorInfo.version

    /**
     * Internal code uses this to wrap an existing core locator info through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreLocatorInfo, LocatorInfo>(
        creator = ::LocatorInfo
    )
}
