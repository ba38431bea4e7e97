package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal

/**
 * The concrete [SymbolStyle] with the constructors used by the [SymbolStyle] factories.
 */
internal class SymbolStyleImpl : SymbolStyle {

    /**
     * Wraps an existing core symbol style.
     *
     * @param coreSymbolStyle The core symbol style.
     */
    constructor(coreSymbolStyle: CoreSymbolStyle) : super(coreSymbolStyle)

    /**
     * Creates a symbol style from a provided portal item.
     *
     * @param portalItem The portal item representing a symbol style file.
     */
    constructor(portalItem: PortalItem) : this(CoreSymbolStyle(portalItem.corePortalItem)) {
        // The caller's PortalItem is kept so that portalItem returns this exact object rather than
        // a wrapper converted from the core.
        this._portalItem = portalItem
    }

    /**
     * Creates a symbol style with the provided [styleName] and [portal].
     *
     * @param styleName The style name.
     * @param portal The portal used to access the symbol style.
     */
    constructor(styleName: String, portal: Portal? = null) : this(
        CoreSymbolStyle(styleName, portal?.corePortal)
    ) {
        // A null portal leaves the cache empty, so the portal getter falls back to whatever portal
        // the core object reports.
        this._portal = portal
    }
}
