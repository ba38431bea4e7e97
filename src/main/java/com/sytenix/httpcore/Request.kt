package com.sytenix.httpcore

/**
 * Represents an HTTP request.
 */
public abstract class Request {

    /**
     * The url of this request.
     */
    public abstract val url: String

    /**
     * The headers of the request, represented as key-value pairs.
     */
    public abstract val headers: List<Header>

    /**
     * The parameters of the request.
     */
    public abstract val parameters: List<Parameter>

    /**
     * The HTTP method of the request.
     */
    public abstract val method: Method

    /**
     * The list of FilePart objects which represent file uploads.
     */
    internal abstract val fileParts: List<FilePart>

    /**
     * Represents an HTTP header as a simple name-value pair.
     *
     * @property name The name of the header (e.g., "Content-Type").
     * @property value The value associated with the header (e.g., "application/json").
     */
    public data class Header(val name: String, val value: String)

    /**
     * Represents an HTTP parameter as a name-value pair.
     *
     * @property name The name of the parameter (e.g., "kilometers").
     * @property value The value associated with the parameter (e.g., "2000").
     */
    public data class Parameter(val name: String, val value: String)

    /**
     * Represents the HTTP method used in a request.
     */
    public sealed class Method {
        // Builder never sets Unknown; toBaseRequest throws UnsupportedOperationException when its
        // httpOperation is read.
        public object Get : Method()
        public object Head : Method()
        public object Post : Method()
        public object Unknown : Method()

        // These are mixed-case names, such as "Get", not the uppercase "GET" form of HTTP methods.
        override fun toString(): String = when (this) {
            is Get -> "Get"
            is Head -> "Head"
            is Post -> "Post"
            is Unknown -> "Unknown"
        }
    }

    public class Builder {
        /**
         * Calling build() before url() fails while reading this lateinit property, with
         * UninitializedPropertyAccessException, before the empty-url check runs.
         */
        private lateinit var url: String
        private val headers = mutableListOf<Header>()
        private val parameters = mutableListOf<Parameter>()
        /**
         * Get is the default, and no builder method restores it after head() or post().
         */
        private var method: Method = Method.Get
        private val fileParts = mutableListOf<FilePart>()

        /**
         * Sets this [Request] builder's URL.
         *
         * @param url The URL to set.
         */
        public fun url(url: String): Builder {
            this.url = url
            return this
        }

        /**
         * Sets this [Request] builder's HTTP operation [method] to [Method.Head].
         */
        public fun head(): Builder {
            this.method = Method.Head
            return this
        }

        /**
         * Sets this [Request] builder's HTTP operation [method] to [Method.Post].
         */
        public fun post(): Builder {
            this.method = Method.Post
            return this
        }

        /**
         * Adds an HTTP header to this request.
         *
         * @param header The HTTP header to add.
         */
        public fun addHeader(header: Header): Builder {
            // Headers are appended in order; adding the same name twice keeps both entries.
            this.headers.add(header)
            return this
        }

        /**
         * Adds an HTTP header name and value pair to this request.
         *
         * @param name The name of the HTTP header to add.
         * @param value The value of the HTTP header to add.
         */
        public fun addHeader(name: String, value: String): Builder {
            this.headers.add(Header(name, value))
            return this
        }

        /**
         * Adds an HTTP parameter to this request.
         *
         * @param parameter The HTTP parameter to add.
         */
        public fun addParameter(parameter: Parameter): Builder {
            this.parameters.add(parameter)
            return this
        }

        /**
         * Adds an HTTP parameter name and value pair to this request.
         *
         * @param name The name of the HTTP parameter to add.
         * @param value The value of the HTTP parameter to add.
         */
        public fun addParameter(name: String, value: String): Builder {
            this.parameters.add(Parameter(name, value))
            return this
        }

        /**
         * Adds a list of HTTP parameters to this request.
         *
         * @param parameters The HTTP parameters to add.
         */
        public fun addParameters(parameters: Iterable<Parameter>): Builder {
            // Appends after existing parameters in iteration order; an empty iterable changes
            // nothing.
            this.parameters.addAll(parameters)
            return this
        }

        /**
         * This should be used with multi-part form uploads.
         * Sets the HTTP operation [method] to [Method.Post] and adds a file part with the
         * given [name], [filename] and [data].
         * The [contentType] is optional and defaults to null.
         */
        public fun post(
            name: String,
            filename: String,
            data: ByteArray,
            contentType: String? = null
        ): Builder {
            // Any file part makes toBaseRequest map Post to MultipartPost. Each call appends
            // another part, and a later head() changes the method but keeps the parts.
            method = Method.Post
            // FilePart takes contentType before filename, unlike this method's parameters.
            fileParts.add(
                FilePart(
                    name,
                    contentType,
                    filename,
                    data
                )
            )
            return this
        }

        /**
         * This function builds the request object.
         * @return The built request object.
         * @throws IllegalStateException if the url is empty.
         */
        public fun build(): Request {
            // Only the empty string is rejected; a blank or malformed url passes.
            check(url.isNotEmpty()){ "Request cannot be built if the url is empty" }
            return object : Request() {
                /**
                 * Each value is read from the builder at build(), so calling url() or head() on
                 * the builder afterwards does not change the built request.
                 */
                override val url = this@Builder.url

                // These are copies of the builder's lists, not the lists themselves. Headers,
                // parameters or file parts added to the builder later do not show up here.
                override val parameters: List<Parameter> = this@Builder.parameters.toList()

                override val headers: List<Header> = this@Builder.headers.toList()

                override val method: Method = this@Builder.method

                override val fileParts: List<FilePart> = this@Builder.fileParts.toList()
            }
        }
    }

    public companion object {
        /**
         * Creates a [Request] [Builder].
         */
        public fun builder(): Builder = Builder()
    }
}
