package com.sytenix

import android.content.Context
import com.sytenix.arcade.ArcadeConsoleMessageContext
import com.sytenix.arcade.ArcadeConsoleMessageEvent
import com.sytenix.http.internal.RtcRequestHandler
import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.httpcore.authentication.AuthenticationManager
import com.sytenix.internal.SdkVersion
import com.sytenix.internal.jni.CoreArcGISRuntimeEnvironment
import com.sytenix.internal.jni.CoreArcadeConsoleMessageContext
import com.sytenix.internal.jni.CoreRequest
import com.sytenix.internal.jni.CoreScreenCoordinateType
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A singleton object to configure the behavior of the SDK. Call the setApiKey()
 * method to set a default API key.
 */
public object ArcGISEnvironment {

    private const val LIBRUNTIMECORE_SO = "runtimecore"
    private const val LIBRUNTIMECORE_KOTLIN_SO = "runtimecore_kotlin"

    /**
     * Must run before any Core* call, because those are native methods backed by these libraries.
     */
    private fun initRuntimeLibs() {
        System.loadLibrary(LIBRUNTIMECORE_SO)
        System.loadLibrary(LIBRUNTIMECORE_KOTLIN_SO) // this contains jni glue code
    }

    /**
     * Runs its body at most once per process. It is synchronized on the object, and the started
     * flag makes later calls return at once. Nothing happens while initializeCore is false.
     */
    @JvmStatic
    @Synchronized
    public fun initialize() {
        // If initializeCore is false, we don't initialize the core SDK.
        if (!initializeCore.get()) return

        // If the flag is false, set it to true and continue with the
        // initialization. Otherwise, return early.
        if (hasInitializationStarted.getAndSet(true) || isInitialized) return

        // Native library loading
        initRuntimeLibs()

        // Core SDK specific initialization
        try {
            // The first read of defaultTempFolder creates and deletes a real temp file, so it can
            // throw the IOException handled below.
            val defaultPath = defaultTempFolder.absolutePath
            initializeTempDirectoryInCore(defaultPath)
            CoreArcGISRuntimeEnvironment.setScreenCoordinateType(CoreScreenCoordinateType.PIXELS)
            CoreArcGISRuntimeEnvironment.setPlatformHelpersProvider(PlatformHelpersProvider.corePlatformHelpersProvider)
            // The client and authentication manager are lateinit. Reading arcGISHttpClient or
            // authenticationManager before this point throws UninitializedPropertyAccessException.
            initializeArcGISHttpClient()
            initializeAuthenticationManager()
        } catch (e: IOException) {
            // isInitialized stays false here because the assignment below is skipped.
            throw RuntimeException(e)
        }

        // Set only after every step above has succeeded.
        isInitialized = true
    }

    /**
     * Use this to provide a tag string in logger to identify AGSRUNTIME SDK related messages.
     */
    public const val TAG: String = "ArcGIS Maps SDK"

    /**
     * The default [ArcGISHttpClient] used to handle remote web requests. A single instance of this type is shared for
     * the entire app. Use [configureArcGISHttpClient] to replace it with a client built from custom settings.
     */
    private lateinit var _arcGISHttpClient: ArcGISHttpClient

    public val arcGISHttpClient: ArcGISHttpClient
        get() = _arcGISHttpClient

    private lateinit var _authenticationManager: AuthenticationManager

    public val authenticationManager: AuthenticationManager
        get() = _authenticationManager

    private val rtcRequestHandler by lazy { RtcRequestHandler() }

    private fun initializeArcGISHttpClient() {
        _arcGISHttpClient = ArcGISHttpClient.Builder().build()
    }

    private fun initializeAuthenticationManager() {
        _authenticationManager = AuthenticationManager()
        CoreArcGISRuntimeEnvironment.setAuthenticationManager(_authenticationManager.coreAuthenticationManager)
    }

    /**
     * Passes the temporary directory path to the core.
     * @param tempFolderPath the path of the temporary directory
     */
    private fun initializeTempDirectoryInCore(tempFolderPath: String) {
        CoreArcGISRuntimeEnvironment.setTempDirectory(tempFolderPath)
    }

    // Coroutine scope which lives for lifetime of the app.
    // This is used to handle requests from the core.
    internal var scope: CoroutineScope = createSupervisorScope()

    /**
     * Callback invoked from the native core side to perform a network request. The [coreRequest] is the
     * handle of the request, which contains all info required to perform it. The request is handled in
     * [scope] without waiting for it.
     */
    @JvmStatic
    private fun onRequestRequired(coreRequest: Long) {
        @Suppress("MnMissingDoclet")
        val requestContext = CoreRequest.createFromHandle(coreRequest)

        // Launch request in coroutine, without joining/waiting:
        scope.launch {
            rtcRequestHandler.handleRequest(requestContext)
        }
    }

    /**
     * Accepts an ArcGIS Maps SDK runtime license key.
     * This method should be called once at app start before instancing any runtime
     * objects, preferably have it called from the application entry point.
     *
     * @param licenseKey License key to be set
     * @param LicenseExtensions License extensions to be set along with the key
     */
    @JvmStatic
    public fun setLicense(licenseKey: LicenseKey, LicenseExtensions: List<LicenseKey> = emptyList()): LicenseResult =
        if (LicenseExtensions.isEmpty()) {
            LicenseResult.Factory.convertToPublic(
                CoreArcGISRuntimeEnvironment.setLicense(licenseKey.coreLicenseKey)
            )!!
        } else {
            LicenseResult.Factory.convertToPublic(
                CoreArcGISRuntimeEnvironment.setLicenseWithExtensions(
                    licenseKey.coreLicenseKey,
                    LicenseExtensions.toCoreVector()
                )
            )!!
        }

    /**
     * Use this method to set ArcGIS Maps SDK runtime license string along with the extended information stored at
     * license creation. This method should be called once at app start before instancing any runtime objects,
     * preferably have it called from the application entry point.
     * @param licenseInfo ArcGIS Maps SDK runtime license information to be set.
     */
    @JvmStatic
    public fun setLicense(licenseInfo: LicenseInfo): LicenseResult {
        return LicenseResult.Factory.convertToPublic(CoreArcGISRuntimeEnvironment.setLicenseInfo(licenseInfo.coreLicenseInfo))!!
    }

    /**
     * The default temporary directory used by the SDK to write data to temporary files during runtime.
     * It is the directory in which [File.createTempFile] creates its files.
     */
    internal val defaultTempFolder: File by lazy {
        // createTempFile writes into the JVM's temp directory. Only its parent is kept, and the
        // file is deleted, so no stray file is left. For example, "/data/.../cache/dummy123.tmp"
        // gives "/data/.../cache".
        val tmpFile: File = File.createTempFile("dummy", null)
        val tmpDir = tmpFile.getParentFile()!!
        tmpFile.delete()

        tmpDir
    }

    /**
     * The SDK version.
     */
    internal val sdkVersion: SdkVersion =
        SdkVersion.fromVersionString("200.2.0") ?: SdkVersion(0, 0, 0)

    /**
     * The API version of the SDK.
     */
    public val apiVersion: String = sdkVersion.toString()

    /**
     * A reference to the application [Context] object.
     * The setter stores the application context of the given context.
     */
    private var _applicationContext: Context? = null

    public var applicationContext: Context?
        get() = _applicationContext
        set(value) {
            // Only the application context is stored, so an Activity passed in is not kept alive
            // by this singleton.
            set_applicationContext(value?.applicationContext)
        }

    /**
     * Internal setter for _applicationContext. Sets [CoreArcGISRuntimeEnvironment.setAndroidAPKPath] and
     * [CoreArcGISRuntimeEnvironment.setResourcesDirectory] using the provided [value].
     */
    private fun set_applicationContext(value: Context?) {
        _applicationContext = value

        when (value) {
            // Clearing the context resets only the referer app id. The APK path and resources
            // directory keep their last values.
            null -> authenticationManager.refererAppId = ""
            else -> {
                CoreArcGISRuntimeEnvironment.setAndroidAPKPath(value.applicationInfo.sourceDir)
                // Path of the SDK's resources inside the .apk
                CoreArcGISRuntimeEnvironment.setResourcesDirectory("assets/com/sytenix")
                authenticationManager.refererAppId = value.applicationInfo.packageName
            }
        }
    }

    /**
     * Gets an [ApiKey] that tracks the current API Key.
     *
     * @return [ApiKey]
     */
    public val apiKey: ApiKey?
        get() = ApiKey.create(CoreArcGISRuntimeEnvironment.getAPIKey())

    /**
     * The type used to define geometry resolution of curves in ArcGIS service response for specific service versions.
     */
    public var serviceCurveGeometryMode: ServiceCurveGeometryMode
        get() = ServiceCurveGeometryMode.Factory.convertToPublic(
            CoreArcGISRuntimeEnvironment.getServiceCurveGeometryMode()
        )
        set(value) = CoreArcGISRuntimeEnvironment.setServiceCurveGeometryMode(
            value.coreServiceCurveGeometryMode
        )

    /**
     * Sets the default API key.
     *
     * @param apiKey The API Key value.
     */
    public fun setApiKey(apiKey: ApiKey?) {
        CoreArcGISRuntimeEnvironment.setAPIKey(apiKey?.coreApiKey)
    }

    /**
     * The current license information.
     *
     * @return [License]
     */
    public val license: License
        get() = License.Factory.convertToPublic(CoreArcGISRuntimeEnvironment.getLicense())!!

    /**
     * Configures the default [ArcGISHttpClient] used internally for web requests.
     *
     * @param configure an optional lambda indicating how to configure the [ArcGISHttpClient.Builder]
     * **/
    public fun configureArcGISHttpClient(configure: (ArcGISHttpClient.Builder.() -> Unit)? = null) {
        val builder = ArcGISHttpClient.Builder()

        // apply custom configurations
        configure?.invoke(builder)

        // read auth handlers/cred store from global authentication manager
        val arcGISAuthenticationChallengeHandler =
            authenticationManager.arcGISAuthenticationChallengeHandler
        val networkAuthenticationChallengeHandler =
            authenticationManager.networkAuthenticationChallengeHandler
        val networkCredentialStore = authenticationManager.networkCredentialStore

        // build the new client and assign it to [_arcGISHttpClient]
        val newArcGISHttpClient = builder.build()
        // Blocks the calling thread until the old client has finished closing.
        runBlocking(Dispatchers.IO) {
            _arcGISHttpClient.close()
        }
        _arcGISHttpClient = newArcGISHttpClient

        // reapply the custom handlers
        authenticationManager.arcGISAuthenticationChallengeHandler = arcGISAuthenticationChallengeHandler
        authenticationManager.networkAuthenticationChallengeHandler = networkAuthenticationChallengeHandler
        authenticationManager.networkCredentialStore = networkCredentialStore
    }

    private var isInitialized: Boolean = false

    /**
     * While false, initialize() leaves the core uninitialized.
     */
    internal val initializeCore = AtomicBoolean(true)

    private val hasInitializationStarted = AtomicBoolean(false)

    /**
     * The buffer is effectively unbounded and drops the oldest event on overflow, so tryEmit never
     * suspends or fails. With no replay, events emitted while nobody collects are lost.
     */
    private val _arcadeConsoleMessage: MutableSharedFlow<ArcadeConsoleMessageEvent> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     *  A singleton SharedFlow that collects the [ArcadeConsoleMessageEvent]s emitted by Arcade console output.
     */
    public val arcadeConsoleMessage: SharedFlow<ArcadeConsoleMessageEvent> = _arcadeConsoleMessage.asSharedFlow()

    /**
     * Callback invoked from the native core side with Arcade console output. The [messageContextHandle] is a long that
     * wraps the pointer to a CoreArcadeConsoleMessageContext in the native layer and is converted to a
     * CoreArcadeConsoleMessageContext to access log level and log message. The [messageBytes] is a byte array of the
     * console output message in UTF-8.
     */
    @JvmStatic
    private fun onArcadeConsoleMessage(
        messageContextHandle: Long,
        messageBytes: ByteArray?
    ) {
        // The native context is closed by use when this block ends. A null message produces no
        // event.
        CoreArcadeConsoleMessageContext.createCoreArcadeConsoleMessageContextFromHandle(messageContextHandle)?.use {
            if (messageBytes != null) {
                _arcadeConsoleMessage.tryEmit(
                    ArcadeConsoleMessageEvent(
                        ArcadeConsoleMessageContext(it),
                        String(messageBytes, StandardCharsets.UTF_8)
                    )
                )
            }
        }
    }

    /**
     * Referencing this object for the first time runs initialize(), so any first access loads the
     * native libraries and sets up the core.
     */
    init {
        initialize()
    }
}
