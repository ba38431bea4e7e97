package com.sytenix.http.internal.ntlm

import android.os.Looper
import android.os.NetworkOnMainThreadException

import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.hasNtlmHeader
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.httpcore.authentication.PasswordCredential
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.toIOException

import java.io.IOException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An OkHttp interceptor that uses an NTLM engine to authenticate requests.
 *
 * @param authenticationDispatcher used to dispatch the authentication challenges as necessary
 * for NTLM authentication.
 */
internal class NtlmInterceptor(private val authenticationDispatcher: AuthenticationDispatcher) : Interceptor {

    /**
     * The NTLM engine used to generate the NTLM authentication messages.
     */
    private val engine by lazy { NTLMEngineImpl() }

    /**
     * The first NTLM authentication message.
     */
    private val ntlmMsg1 by lazy { engine.generateType1Msg(null, null) }

    /**
     * Executes the full NTLM handshake for this request.
     *
     * @param chain The chain of interceptors.
     * @param originalRequest The original request.
     * @param credential The credentials to authenticate with.
     * @return The resulting response from the server.
     */
    private fun executeNtlmHandshake(chain: Interceptor.Chain, originalRequest: Request, credential: PasswordCredential): Response {
        // ntlmMsg1 is built once per interceptor and reused by every handshake. addHeader appends,
        // so an Authorization header already on the request is kept.
        val type1Request = originalRequest.newBuilder().addHeader(AUTHORIZATION_HEADER, "NTLM $ntlmMsg1").build()

        // Only the challenge header is kept. `use` closes this response before the next proceed
        // call on the same chain.
        val type2Header = chain.proceed(type1Request).use { response ->
            response.header("WWW-Authenticate")
        }
        // A null or empty header means the server sent no type 2 challenge, so the handshake
        // cannot continue.
        if (type2Header.isNullOrEmpty()) {
            throw IOException("NTLM message2 server response was invalid")
        }
        // strip the "NTLM " prefix to get the server challenge
        val ntlmMsg2 = type2Header.substring(5)

        // The domain and workstation arguments are null. Message 3 is derived from the server
        // challenge in ntlmMsg2.
        val ntlmMsg3 = engine.generateType3Msg(credential.username, credential.password.toCharArray(), null, null, ntlmMsg2)
        val type3Request = originalRequest.newBuilder().addHeader(AUTHORIZATION_HEADER, "NTLM $ntlmMsg3").build()

        // This response is returned open, and the caller is responsible for closing it.
        return chain.proceed(type3Request)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Threads without a looper return null here, so only the main thread is rejected. The
        // handler below may wait on user action.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw NetworkOnMainThreadException()
        }

        // send the initial request and inspect the response
        val request = chain.request()
        // This is a var because each handshake replaces it, and the catch block closes whichever
        // response is current.
        var response = chain.proceed(request)
        return try {
            // attempt dispatch authentication challenge only if this server responds to NTLM authentication
            if (response.code == 401 && response.headers.hasNtlmHeader) {
                // create a new authentication challenge
                val authenticationChallenge = NetworkAuthenticationChallenge(
                    request.url.host,
                    NetworkAuthenticationType.UsernamePassword,
                    NetworkAuthenticationException.UnauthorizedException(response.message)
                )

                // repeat while the credentials are rejected, but limit it to the retry threshold
                while (authenticationChallenge.failureCount < ArcGISEnvironment.authenticationManager.maxRequestRetryCount) {
                    // The credential store is checked first, and the handler is dispatched only
                    // when it has nothing. Each rejected attempt raises failureCount. With a limit
                    // of 3 there are at most 3 handshakes; with a limit of 0 the loop is skipped
                    // and the 401 is thrown.
                    when(val networkAuthenticationChallengeResponse =
                        // block the current thread until a response to the challenge is available
                        runBlocking(EmptyCoroutineContext) {
                            // We query the store using the authenticationChallenge.
                            authenticationDispatcher.networkCredentialStore.getCredential(authenticationChallenge)?.let { credential ->
                                NetworkAuthenticationChallengeResponse.ContinueWithCredential(credential)
                            } ?: run {
                                // dispatch the authenticationChallenge to the custom handler
                                authenticationDispatcher.handleNetworkAuthenticationChallenge(authenticationChallenge)
                            }
                        }.getCredentialOrThrow(authenticationChallenge)
                    ) {
                        is PasswordCredential -> {
                            // close the response from the previous request before executing the NTLM handshake
                            response.close()
                            // execute the ntlm handshake again with the credentials
                            response = executeNtlmHandshake(chain, request, networkAuthenticationChallengeResponse)
                            // if we were successful, update the status to valid and return the response
                            // otherwise, update status to invalid and continue with the loop
                            if (response.isAuthenticationError) {
                                // credentials used were invalid
                                networkAuthenticationChallengeResponse.validationStatus.value = NetworkCredential.ValidationStatus.Invalid
                            } else {
                                // credentials were valid
                                networkAuthenticationChallengeResponse.validationStatus.value = NetworkCredential.ValidationStatus.Valid
                                // Returning here skips the catch, so the successful response stays
                                // open for the caller.
                                return response
                            }
                        }
                        else -> break
                    }
                    // increment the failure count
                    authenticationChallenge.failureCount += 1
                }
                // if the last response was an authentication error, throw an exception
                if (response.isAuthenticationError) {
                    // This is thrown inside the try, so the catch closes the last 401 response.
                    throw NetworkAuthenticationException.UnauthorizedException(response.message)
                }
            }
            // A response that is not a 401, or a 401 without an NTLM header, is passed through
            // untouched.
            response
        } catch (e: Throwable) {
            // close the response before throwing the error
            response.close()
            // Every failure, including the one thrown above, reaches the caller as an IOException.
            throw e.toIOException()
        }
    }
}
