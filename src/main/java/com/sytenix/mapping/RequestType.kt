/*
 * Mirrors each core request type as a singleton object of a sealed class, and each object keeps
 * its core value in coreRequestType for the outbound direction. Factory.convertToPublic handles
 * the inbound direction and returns the matching singleton, so the mapping stays one-to-one and
 * callers can compare results by identity. Adding a kind means adding both an object and a branch.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreRequestType

/**
 * The RequestType enumeration describes the type of an HTTP request.
 */
public sealed class RequestType(internal val coreRequestType: CoreRequestType) {

    /**
     * LoadRequest
     */
    public object LoadRequest: RequestType(CoreRequestType.LOADREQUEST)

    /**
     * TileRequest
     */
    public object TileRequest: RequestType(CoreRequestType.TILEREQUEST)

    /**
     * ImageRequest
     */
    public object ImageRequest: RequestType(CoreRequestType.IMAGEREQUEST)

    /**
     * JobRequest
     */
    public object JobRequest: RequestType(CoreRequestType.JOBREQUEST)

    /**
     * File request.
     */
    public object FileRequest: RequestType(CoreRequestType.FILEREQUEST)

    /**
     * SceneRequest
     */
    public object SceneRequest: RequestType(CoreRequestType.SCENEREQUEST)

    /**
     * Service request.
     */
    public object ServiceRequest: RequestType(CoreRequestType.SERVICEREQUEST)

    /**
     * RasterRequest
     */
    public object RasterRequest: RequestType(CoreRequestType.RASTERREQUEST)

    /**
     * JsonRequest
     */
    public object JsonRequest: RequestType(CoreRequestType.JSONREQUEST)

    /**
     * Request
     */
    public object Request: RequestType(CoreRequestType.REQUEST)

    /**
     * Unknown request
     */
    public object Unknown: RequestType(CoreRequestType.UNKNOWN)

    /**
     * Converts core values into the public singletons; it holds no state and creates no objects.
     */
    internal object Factory {
        /**
         * Because the when has no else branch, it compiles only while it covers every
         * CoreRequestType value, so a new core value needs a branch here.
         */
        fun convertToPublic(coreRequestType: CoreRequestType)
                : RequestType = when (coreRequestType) {
            CoreRequestType.LOADREQUEST  -> LoadRequest
            // For example, TILEREQUEST yields TileRequest, whose coreRequestType is TILEREQUEST
            // again, so a round trip returns the same object.
            CoreRequestType.TILEREQUEST  -> TileRequest
            CoreRequestType.IMAGEREQUEST  -> ImageRequest
            CoreRequestType.JOBREQUEST  -> JobRequest
            CoreRequestType.FILEREQUEST  -> FileRequest
            CoreRequestType.SCENEREQUEST  -> SceneRequest
            CoreRequestType.SERVICEREQUEST  -> ServiceRequest
            CoreRequestType.RASTERREQUEST  -> RasterRequest
            CoreRequestType.JSONREQUEST  -> JsonRequest
            CoreRequestType.REQUEST  -> Request
            CoreRequestType.UNKNOWN  -> Unknown
        }
    }
}
