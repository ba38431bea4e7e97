package com.sytenix.portal

import java.net.URL

/**
 * The content to add to or update on a portal item: a file, a JSON text or a URL.
 */
public sealed class PortalItemContentParameters {

    public companion object {
        /**
         * Content given as the bytes of a file named [fileName].
         */
        public fun file(value: ByteArray, fileName: String): PortalItemContentParameters =
            PortalItemFileContentParameters(value, fileName)

        /**
         * Content given as JSON text, such as a web map or a feature collection.
         */
        public fun json(value: String): PortalItemContentParameters =
            PortalItemJsonContentParameters(value)

        /**
         * Content given as the URL of a resource.
         */
        public fun url(value: URL): PortalItemContentParameters =
            PortalItemUrlContentParameters(value)
    }
}

/**
 * Content given as the bytes of a file.
 *
 * @property value the file's bytes.
 * @property fileName the name the file is uploaded under.
 */
public class PortalItemFileContentParameters internal constructor(
    public val value: ByteArray,
    public val fileName: String
) : PortalItemContentParameters()

/**
 * Content given as JSON text.
 *
 * @property value the JSON text.
 */
public class PortalItemJsonContentParameters internal constructor(
    public val value: String
) : PortalItemContentParameters()

/**
 * Content given as a URL.
 *
 * @property value the URL of the content.
 */
public class PortalItemUrlContentParameters internal constructor(
    public val value: URL
) : PortalItemContentParameters()
