package com.sytenix.http.internal.portal

import android.graphics.Bitmap
import com.sytenix.ArcGISEnvironment
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Url
import com.sytenix.httpcore.isNetworkSecured
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException

/**
 * A helper function that builds a list of request parameter pairs for requests involving PortalItems from a given [PortalItem].
 */
internal fun buildRequestParameters(portalItem: PortalItem, isUpdating: Boolean): List<Request.Parameter> = buildList {
    /* the text properties of the PortalItem can be directly used to create the request */
    add(Request.Parameter("title", portalItem.title))
    add(Request.Parameter("accessInformation", portalItem.accessInformation))
    add(Request.Parameter("description", portalItem.description))
    add(Request.Parameter("snippet", portalItem.snippet))
    // termsOfUse is sent under the "licenseInfo" parameter name.
    add(Request.Parameter("licenseInfo", portalItem.termsOfUse))


    // An extent with no spatial reference adds no extent parameter. If projecting to WGS84 returns
    // null, the !! throws NullPointerException.
    portalItem.extent?.let { extent ->
        extent.spatialReference?.let { spatialReference ->
            if (spatialReference != SpatialReference.wgs84()) {
                // project the extent to WGS84
                add(
                    Request.Parameter(
                        "extent",
                        GeometryEngine.projectOrNull(extent, SpatialReference.wgs84())!!.toJson()
                    )
                )
            } else {
                add(
                    Request.Parameter(
                        "extent",
                        extent.toJson()
                    )
                )
            }

        }
    }

    // when updating, empty tags are sent to the portal as well
    if (isUpdating || portalItem.tags.size > 0) {
        // Tags are joined with ", ", e.g. [a, b] gives "a, b". When updating with no tags, an
        // empty value is sent.
        add(
            Request.Parameter(
                "tags",
                portalItem.tags.joinToString(separator = ", ")
            )
        )
    }

    // when updating, empty typeKeywords are sent to the portal as well
    if (isUpdating || portalItem.typeKeywords.size > 0) {
        // This is joined like tags, and an empty value is sent only when updating.
        add(
            Request.Parameter(
                "typeKeywords",
                portalItem.typeKeywords.joinToString(separator = ", ")
            )
        )
    }
}


/**
 * Helper function that creates a [FilePart] object from the thumbnail image of a [PortalItem]
 */
internal fun getThumbnailFilePart(portalItem: PortalItem): FilePart? {
    var thumbnailFilePart: FilePart? = null

    // Use a ByteArrayOutputStream to convert the bitmap to a ByteArray
    val outputStream = ByteArrayOutputStream()
    // Without a thumbnail image, nothing is written and null is returned. PNG is lossless, so the
    // quality of 100 does not change the output.
    portalItem.thumbnail?.image?.let { image ->
        image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val imageBytes = outputStream.toByteArray()

        val sanitizedThumbnailFileName = sanitizeThumbnailFileName(portalItem.thumbnailFileName)

        // The !! cannot fail here: sanitizeThumbnailFileName returns only names that
        // fromFileNameOrNull accepts.
        val thumbnailType: ThumbnailType = if (sanitizedThumbnailFileName != null) {
            // use the file type retrieved from thumbnailFileName
            ThumbnailType.fromFileNameOrNull(sanitizedThumbnailFileName)!!
        } else {
            // set the file type to the one retrieved from decoding the bitmap
            ThumbnailType.fromBytes(imageBytes)
        }

        // A name taken from thumbnailFileName has lost its "thumbnail/" prefix, while the default
        // name keeps it: "thumbnail/thumbnail.<extension>".
        val sanitizedFileName: String =
            sanitizedThumbnailFileName ?: "thumbnail/thumbnail.${thumbnailType.extension}"

        thumbnailFilePart =
            FilePart("thumbnail", thumbnailType.mimeType, sanitizedFileName, imageBytes)
    }

    return thumbnailFilePart
}

/**
 * Formats the given thumbnail file name
 */
private fun sanitizeThumbnailFileName(folderAndFileName: String?): String? {
    // remove "thumbnail/" prefix from the file name if it exists
    val thumbnailFolder = "thumbnail/"
    // Example: "thumbnail/photo.png" gives "photo.png" if fromFileNameOrNull accepts it. Null, or
    // a name without the "thumbnail/" prefix, gives null.
    return if (folderAndFileName == null || !folderAndFileName.startsWith(thumbnailFolder)) {
        null
    } else {
        val sanitizedFileName = folderAndFileName.substring(thumbnailFolder.length)
        // check if the sanitized file name has the supported thumbnail file extensions
        if (ThumbnailType.fromFileNameOrNull(sanitizedFileName) == null) {
            null
        } else {
            sanitizedFileName
        }
    }
}

/**
 * Sends the request through the [ArcGISEnvironment.arcGISHttpClient], requiring ArcGIS
 * authentication when [shouldForceArcGISAuthentication] says so.
 *
 * Returns the response body as a String, or the failure of the request.
 */
internal suspend fun PortalRequest.response(): Result<String> = runCatching {
    // Required is chosen only for an authenticated connection whose url is not network secured.
    val authenticationMode = if (shouldForceArcGISAuthentication()) {
        ArcGISAuthenticationMode.Required
    } else {
        ArcGISAuthenticationMode.Allowed
    }

    // getOrThrow turns a failed execute into an exception, which runCatching returns as a failed
    // Result.
    val response = ArcGISEnvironment.arcGISHttpClient.execute(this, authenticationMode)
        .getOrThrow()
    // The response is closed even if reading the body throws. A missing body yields an empty
    // string.
    try {
        response.body?.string() ?: ""
    } finally {
        response.close()
    }
}.onFailure {
    // cancellation is propagated instead of being returned as a failed result
    if (it is CancellationException) throw it
}

/**
 * Determines if [ArcGISAuthenticationMode.Required] should be enabled for this
 * request. Anonymous connections never force ArcGIS authentication; authenticated
 * connections force it when [PortalRequest.url] is not network secured.
 */
private suspend fun PortalRequest.shouldForceArcGISAuthentication(): Boolean = when (connection) {
    is Portal.Connection.Anonymous -> {
        false
    }

    is Portal.Connection.Authenticated -> {
        // Url(url) reads the request's url property, because the new local only shadows it after
        // this line.
        val url = Url(url)
        !url.isNetworkSecured()
    }
}
