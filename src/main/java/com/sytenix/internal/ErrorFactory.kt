package com.sytenix.internal

import com.sytenix.internal.jni.CoreError
import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.exceptions.ArcGISException
import com.sytenix.exceptions.ExpirationException
import com.sytenix.exceptions.GeocodeException
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.exceptions.GeotriggerException
import com.sytenix.exceptions.JsonException
import com.sytenix.exceptions.LicensingException
import com.sytenix.exceptions.MappingException
import com.sytenix.exceptions.MotionSensorException
import com.sytenix.exceptions.NetworkAnalystException
import com.sytenix.exceptions.ObjectAlreadyOwnedException
import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.exceptions.ServiceException
import com.sytenix.exceptions.SymbolDictionaryException
import com.sytenix.internal.jni.CoreErrorDomainType
import com.sytenix.internal.jni.CoreErrorType
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * Create [Throwable]s from [CoreError]
 */
internal object ErrorFactory {

    /**
     * Create a [Throwable] from a CoreError handle
     *
     * @param coreErrorHandle handle for the CoreError
     * @return Throwable with exception
     */
    @JvmStatic
    fun createThrowableFromCoreError(coreErrorHandle: Long): Throwable {
        // Uses the same convertToPublic as task errors, so both paths build identical exceptions.
        val cError: CoreError = CoreError.createCoreErrorFromHandle(coreErrorHandle)
        return cError.convertToPublic()
    }
}

/**
 * Converts a [CoreError] to a public type thrown in the core api.
 */
internal fun CoreError.convertToPublic(): Throwable {
    return when (domain) {
        CoreErrorDomainType.ARCGISRUNTIME -> {
            // Read once, because each read of the property looks the enum up again from code.
            val errorType = errorType
            when (errorType) {
                // Convert user defined failure to its throwable form
                CoreErrorType.COMMONUSERDEFINEDFAILURE -> userDefinedFailure as Throwable
                // Map authentication challenge canceled errors to OperationCancelledException
                CoreErrorType.AUTHENTICATIONCHALLENGECANCELED -> {
                    // The cause stays null when there is no underlying error. Otherwise it is that
                    // error as an authentication exception, so callers can tell which challenge
                    // failed.
                    OperationCancelledException(message).apply {
                        // Only if a [CoreError] is present does it contain any more details
                        // about the error that was canceled
                        initCause(underlyingError?.toAuthenticationException(underlyingError.errorType))
                    }
                }
                // For all base exceptions convert it based on the error type
                else -> {
                    // Branches are tried in order and the first match wins. Codes outside every
                    // listed range, such as 1000..2999, 9000..9999, 11000..15999 or negatives,
                    // become a plain ArcGISException.
                    val exception = when (code) {
                        in (0..999), in (10000..10999) -> {
                            // 0..999 & 10000..10999 commonCoreErrorTypes
                            toPlatformExceptionOrNull(errorType)
                                ?: ArcGISException.create(this)
                        }

                        in (3000..3999) -> { // geodatabaseErrorCodes
                            GeodatabaseException(this)
                        }

                        in (4000..4999) -> { // locationErrorCodes
                            GeocodeException(this)
                        }

                        in (5000..5999),
                        CoreErrorType.NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE.value -> { // networkAnalystErrorCodes
                            // This value is matched on its own as well as by range, so it maps
                            // here unless an earlier range already holds it.
                            NetworkAnalystException(this)
                        }

                        in (6000..6999) -> { // jsonCoreErrorTypes
                            JsonException(this)
                        }

                        in (7000..7999) -> { // mappingCoreErrorTypes
                            MappingException(this)
                        }

                        in (8000..8999) -> { // licensingCoreErrorTypes
                            LicensingException(this)
                        }

                        in (16000..16999) -> { // geotriggerCoreErrorTypes
                            GeotriggerException(this)
                        }

                        in (17000..17999) -> { // motionCoreErrorTypes
                            MotionSensorException(this)
                        }

                        in (18000..18999) -> { // authenticationCoreErrorTypes
                            // Picks a specific authentication subtype by error type, falling back
                            // to a generic one.
                            this.toAuthenticationException(errorType)
                        }

                        in (19000..19999) -> { // symbolDictionaryCoreErrorTypes
                            SymbolDictionaryException(this)
                        }

                        else -> {
                            ArcGISException.create(this)
                        }

                    }

                    // Whenever an ArcGISException is not thrown as the end result, attach it as
                    // the cause with the message of the CoreError
                    if (exception !is ArcGISException) {
                        // The platform types are built from the message alone, so without this
                        // cause the core code and details would be lost. initCause throws if a
                        // cause is already set, so this must stay the only place that sets it on
                        // these exceptions.
                        exception.initCause(ArcGISException.create(this))
                    }

                    exception
                }
            }
        }

        CoreErrorDomainType.ARCGISSERVER -> {
            // In this domain code is the server's own error code, not a CoreErrorType value. It is
            // passed through as is, with the full core error kept as the cause.
            ServiceException(
                errorCode = code,
                message = this.concatenatedMessage(),
                cause = ArcGISException.create(this)
            )
        }

        else -> ArcGISException.create(this)
    }
}

/**
 * The error type as a [CoreErrorType] in the [CoreError]
 */
internal val CoreError.errorType: CoreErrorType
    get() = CoreErrorType.fromValue(code)

/**
 * Converts a [CoreError] to a [Throwable] of type [ArcGISAuthenticationException] or a sub-type
 * based on the given [errorType].
 *
 * @return a Throwable of type [ArcGISAuthenticationException] or a sub-type.
 */
private fun CoreError.toAuthenticationException(errorType: CoreErrorType): ArcGISAuthenticationException {
    // Authentication types not listed here get the generic ArcGISAuthenticationException.
    return when (errorType) {
        CoreErrorType.AUTHENTICATIONINVALIDCREDENTIALS ->
            ArcGISAuthenticationException.InvalidCredentialException(this)

        CoreErrorType.AUTHENTICATIONUNABLETODETERMINETOKENURL ->
            ArcGISAuthenticationException.UnableToDetermineTokenUrlException(this)

        CoreErrorType.AUTHENTICATIONTOKENEXPIRED ->
            ArcGISAuthenticationException.TokenExpiredException(this)

        CoreErrorType.AUTHENTICATIONTOKENREQUIRED ->
            ArcGISAuthenticationException.TokenRequiredException(this)

        CoreErrorType.AUTHENTICATIONINVALIDAPIKEY ->
            ArcGISAuthenticationException.InvalidApiKeyException(this)

        CoreErrorType.AUTHENTICATIONINVALIDTOKEN ->
            ArcGISAuthenticationException.InvalidTokenException(this)

        CoreErrorType.AUTHENTICATIONFORBIDDEN ->
            ArcGISAuthenticationException.ForbiddenException(this)

        CoreErrorType.AUTHENTICATIONSSLREQUIRED ->
            ArcGISAuthenticationException.SslRequiredException(this)

        CoreErrorType.AUTHENTICATIONCREDENTIALCANNOTBESHARED ->
            ArcGISAuthenticationException.CredentialCannotBeSharedException(this)

        CoreErrorType.AUTHENTICATIONOAUTHFAILURE ->
            ArcGISAuthenticationException.OAuthException(this)

        else ->
            ArcGISAuthenticationException.create(this)
    }
}

/**
 * Creates a custom subclass of [ArcGISException] or a platform specific error from a [CoreError]
 * based on the given [errorType].
 *
 * @return a Throwable sub-type [ArcGISException] or a platform specific error
 */
private fun CoreError.toPlatformExceptionOrNull(errorType: CoreErrorType): Throwable? = when (errorType) {
    // Only common and std error types map to standard exceptions. A null result tells the caller
    // to fall back to ArcGISException.create.
    CoreErrorType.COMMONOUTOFRANGE,
    CoreErrorType.STDOUTOFRANGE ->
        IndexOutOfBoundsException(message)

    CoreErrorType.COMMONINVALIDARGUMENT,
    CoreErrorType.STDINVALIDARGUMENT,
    CoreErrorType.STDRANGEERROR ->
        IllegalArgumentException(message)

    CoreErrorType.COMMONNULLPTR ->
        NullPointerException(message)

    CoreErrorType.COMMONUSERCANCELED ->
        OperationCancelledException(message)

    CoreErrorType.COMMONFILENOTFOUND ->
        FileNotFoundException(message)

    CoreErrorType.COMMONNOTIMPLEMENTED ->
        UnsupportedOperationException(message)

    CoreErrorType.COMMONTIMEOUT ->
        TimeoutException(message)

    CoreErrorType.COMMONIO,
    CoreErrorType.COMMONFILE ->
        IOException(message)

    CoreErrorType.COMMONILLEGALSTATE,
    CoreErrorType.COMMONINVALIDCALL,
    CoreErrorType.COMMONINVALIDACCESS,
    CoreErrorType.STDBADFUNCTIONCALL ->
        IllegalStateException(message)

    // Unlike the platform types above, these take the whole CoreError, so its code and details are
    // kept.
    CoreErrorType.COMMONINVALIDJSON ->
        JsonException(this)

    CoreErrorType.COMMONOBJECTALREADYOWNED ->
        ObjectAlreadyOwnedException(this)

    CoreErrorType.COMMONEXPIRED ->
        ExpirationException(this)

    else ->
        null // not an exception type handled by the platform
}

/**
 * Returns the [CoreError.message] concatenated with the [CoreError.getAdditionalMessage], if
 * present.
 */
private fun CoreError.concatenatedMessage(): String = when {
    // A null or empty additional message leaves the message unchanged. Message "A" with additional
    // message "B" gives "A: B".
    additionalMessage.isNullOrEmpty() -> message
    else -> "$message: $additionalMessage"
}
