package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import java.util.concurrent.CancellationException

/**
 * Represents a file value for use in GeoprocessingParameters.
 */
public sealed class GeoprocessingDataFile(
    internal val coreGeoprocessingDataFile: CoreGeoprocessingDataFile
) :
    GeoprocessingParameter(coreGeoprocessingDataFile) {

    /**
     * Asynchronously fetches a file from the server with the given file path.
     *
     * @param filePath A relative path to the file on the server
     */
    public suspend fun fetchFile(filePath: String): Result<String> =
        kotlin.runCatching {
            // If the task wrapper is null, the NullPointerException from !! is caught by
            // runCatching and returned as a failed Result.
            val coreString =
                CoreTaskWrapper.Factory.convertToPublic(
                    coreGeoprocessingDataFile.fetchFileAsync(filePath)
                )!!
            // await suspends until the core task finishes. Its value is read as a string, and a
            // failed cast also ends in a failed Result.
            coreString.await { it.getValueAsString() } as String
        }.onFailure {
            // runCatching also catches CancellationException. Rethrowing it keeps coroutine
            // cancellation propagating instead of turning it into a failed Result.
            if (it is CancellationException) throw it
        }

    /**
     * Gets and sets the input file path.
     */
    public var inputFilePath: String?
        get() = coreGeoprocessingDataFile.getInputFilePath()
        set(value) {
            coreGeoprocessingDataFile.setInputFilePath(value)
        }

    /**
     * Gets and sets the upload ID.
     */
    public var uploadId: String
        get() = coreGeoprocessingDataFile.getUploadId()
        set(value) {
            coreGeoprocessingDataFile.setUploadId(value)
        }

    /**
     * Gets and sets the url.
     */
    public var url: String?
        get() = coreGeoprocessingDataFile.getURL()
        set(value) {
            coreGeoprocessingDataFile.setURL(value)
        }

    /**
     * Public factory for wrapping core data file objects, kept separate from the companion's
     * create methods.
     */
    public object Factory : GeoprocessingDataFileFactory()

    public companion object {
        /**
         * The static factory method to create a new [GeoprocessingDataFile].
         *
         * @return A new [GeoprocessingDataFile].
         */
        public fun create(): GeoprocessingDataFile = GeoprocessingDataFileImpl()

        /**
         * The static factory method to create a new [GeoprocessingDataFile] with the given [url].
         *
         * @param url A valid URL point to a file in a geoprocessing service.
         * @return A new [GeoprocessingDataFile].
         */
        public fun createWithUrl(url: String): GeoprocessingDataFile = GeoprocessingDataFileImpl(url)
    }
}
