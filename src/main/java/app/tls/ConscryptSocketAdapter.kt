/*
 * Serves both as a SupportSQLite query whose text is the stored string and as an OkHttp factory
 * that spots sockets by class-name prefix and builds socket adapters for them. The chosen
 * constructor sets kind and the string. The no-argument one uses the com.google.android.gms
 * Conscrypt package as the prefix.
 */
package app.tls

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SupportSQLiteQuery, DeferredSocketAdapter.Factory {
    // selects how toString renders this instance
    @JvmField
    val kind: Int

    @JvmField
    var packagePrefix: String?

    constructor(kind: Int) {
        this.kind = kind
        packagePrefix = null
    }

    constructor(packagePrefix: String?, kind: Int) {
        this.kind = kind
        this.packagePrefix = packagePrefix
    }

    constructor(query: String) {
        kind = 0
        packagePrefix = query
    }

    constructor() {
        kind = 1
        packagePrefix = "com.google.android.gms.org.conscrypt"
    }

    /**
     * The trailing dot requires a whole package segment, e.g. prefix a.b matches a.b.Impl but not
     * a.bc.Impl.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        sslSocket.javaClass.name.startsWith("$packagePrefix.")

    /**
     * Walks up from the socket's class to the first ancestor named OpenSSLSocketImpl and wraps
     * that class. Reaching the top of the hierarchy without one throws AssertionError.
     */
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        var socketLike: Class<*>? = sslSocket.javaClass
        val socketLikeOriginal = socketLike!!
        while (socketLike!!.simpleName != "OpenSSLSocketImpl") {
            socketLike = socketLike.superclass
            if (socketLike == null) {
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketLikeOriginal")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return AndroidSocketAdapter(socketLike as Class<in SSLSocket>)
    }

    /**
     * Throws NullPointerException when packagePrefix is null, as after the kind-only constructor.
     */
    override val sql: String
        get() = packagePrefix!!

    // The query text carries no bind arguments.
    override val argCount: Int
        get() = 0

    /**
     * Nothing is bound, matching the argument count of zero.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
    }

    /**
     * Kind 3 prints the bare string, kind 4 wraps it in angle brackets, and other kinds fall back
     * to the default Object form.
     */
    override fun toString(): String =
        when (kind) {
            3 -> packagePrefix.toString()
            4 -> "<$packagePrefix>"
            else -> super.toString()
        }
}
