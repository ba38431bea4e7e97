/*
 * Internal extension property; each read passes the dataset's core object to
 * CoreElement.fromTransportationNetworkDataset.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val TransportationNetworkDataset.coreElementForTransportationNetworkDataset: CoreElement get() {
    return CoreElement.fromTransportationNetworkDataset(this.coreTransportationNetworkDataset)
}
