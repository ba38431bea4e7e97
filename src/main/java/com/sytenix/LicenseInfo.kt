package com.sytenix

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreLicenseInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * LicenseInfo is a collection of all licensed products (Product),
 * licensed module (Module) and metadata.
 *
 **/
public class LicenseInfo internal constructor(internal val coreLicenseInfo: CoreLicenseInfo) : JsonSerializable by JsonSerializableImpl(coreLicenseInfo) {

    /**
     * Parses portal info JSON into a new core license object and wraps it.
     */
    internal constructor(portalInfoJson: String) : this(CoreLicenseInfo(portalInfoJson))

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    /**
     * A dictionary of unknown top-level JSON properties.
     *
     *  This is for forward compatibility: it contains top-level JSON data that
     *  this version of the ArcGIS Runtime SDK doesn't understand and ignores.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Converted from the core map on first read only; every later read returns that same
            // cached map.
            if (!this::_unknownJson.isInitialized) {
                _unknownJson = coreLicenseInfo.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    /**
     * A dictionary of unsupported top-level JSON properties.
     *
     * This is for forward compatibility: it contains top-level JSON data that
     * this version of the ArcGIS Runtime SDK doesn't understand and ignores.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // Same lazy conversion as unknownJson: built once, then reused on every read.
            if (!this::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreLicenseInfo.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * Wraps an existing core license object as a LicenseInfo; fromJsonOrNull relies on it after
     * parsing.
     */
    public object Factory : WrappingFactory<CoreLicenseInfo, LicenseInfo>(::LicenseInfo)

    public companion object {

        /**
         * Returns a [LicenseInfo] from a JSON string or null if JSON is invalid.
         */
        public fun fromJsonOrNull(json: String): LicenseInfo? {
            // runCatching turns any exception from parsing or wrapping into null, so invalid JSON
            // never throws to the caller.
            return runCatching { Factory.convertToPublic(CoreLicenseInfo.fromJSON(json)) }.getOrNull()
        }
    }
}

/**
 * Boxes the underlying core license as a generic CoreElement.
 */
internal val LicenseInfo.coreElementForLicenseInfo: CoreElement
    get() = CoreElement.fromLicenseInfo(coreLicenseInfo)
