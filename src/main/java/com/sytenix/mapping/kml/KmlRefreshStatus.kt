package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLRefreshStatus

/**
 *  The refresh status of the KML resource in a KML document or a KML network link.
 */
public sealed class KmlRefreshStatus private constructor(
    internal val coreKmlRefreshStatus: CoreKMLRefreshStatus
) {

    /**
     * The resource download has not yet started in a KML document or KML network link.
     */
    public object None : KmlRefreshStatus(
        coreKmlRefreshStatus = CoreKMLRefreshStatus.NONE
    )

    /**
     * The resource is currently being fetched in the KML document or KML network link.
     */
    public object InProgress : KmlRefreshStatus(
        coreKmlRefreshStatus = CoreKMLRefreshStatus.INPROGRESS
    )

    /**
     * The resource has been successfully refreshed in the KML document or KML network link.
     */
    public object Completed : KmlRefreshStatus(
        coreKmlRefreshStatus = CoreKMLRefreshStatus.COMPLETED
    )

    /**
     * An error occurred while refreshing the resource in the KML document or KML network link.
     */
    public data class Failed(val error: Throwable) : KmlRefreshStatus(
        coreKmlRefreshStatus = CoreKMLRefreshStatus.FAILED
    )

    internal object Factory {
        /**
         * A non-null refreshError wins over the status, so Failed is returned even when the status
         * reads COMPLETED.
         */
        fun convertToPublic(coreKmlRefreshStatus: CoreKMLRefreshStatus, refreshError: Throwable?) =
            // map to the defined error if non-null, or map others
            if (refreshError != null) {
                Failed(refreshError)
            } else when (coreKmlRefreshStatus) {
                // With no error, only NONE, INPROGRESS and COMPLETED map; a FAILED status without
                // an error throws IllegalStateException.
                CoreKMLRefreshStatus.NONE -> None
                CoreKMLRefreshStatus.INPROGRESS -> InProgress
                CoreKMLRefreshStatus.COMPLETED -> Completed
                // if error is null and refresh status is FAILED, throw IllegalStateException
                else -> throw IllegalStateException("error cannot be null when refresh status is Failed")
            }
    }
}
