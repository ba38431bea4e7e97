package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal fun TransportationNetworkDataset.getCoreElementForTransportationNetworkDataset(): CoreElement {
    // Wraps the underlying core dataset as a generic CoreElement.
    return CoreElement.fromTransportationNetworkDataset(this.coreTransportationNetworkDataset)
}
