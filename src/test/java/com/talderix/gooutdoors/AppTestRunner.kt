package com.talderix.gooutdoors

import org.junit.rules.ExternalResource
import org.robolectric.RobolectricTestRunner
import stubs.server.StubApiServer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Runner for tests that start the app (MainApplication): installs an in-memory "AndroidKeyStore"
 * (the JVM has none, and the app's storage key needs it at start) before Robolectric creates the
 * application.
 */
open class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}

/** A fresh API stand-in server for each test, from the seed data (changed by edit, if given), on the port api_url names. */
class StubServerRule(private val edit: ((com.google.gson.JsonObject) -> Unit)? = null) : ExternalResource() {
    lateinit var server: StubApiServer

    override fun before() = start(edit)

    /** Starts the server from the seed data, changed by edit, if given (a test that stops it starts it again so). */
    fun start(edit: ((com.google.gson.JsonObject) -> Unit)?) {
        var seed = listOf(File("../stubs/server/seed.json"), File("stubs/server/seed.json")).first { it.exists() }
        if (edit != null) {
            val data = com.google.gson.JsonParser.parseString(seed.readText()).asJsonObject.also(edit)
            seed = File.createTempFile("seed", ".json").apply { writeText(data.toString()); deleteOnExit() }
        }
        server = StubApiServer(StubApiServer.DEFAULT_PORT, seed.toPath()).also { it.start() }
    }

    override fun after() {
        // The app's work ends with the test, as with its process: the key store stand-in is shared by the tests of a
        // run, so a worker left running (built on a WM.task thread, which opens the app's Realm) would store its key
        // over the next test's. The app's own WorkManager, if it made one: none is made here.
        androidx.work.impl.WorkManagerImpl.getInstance()?.let { manager ->
            manager.cancelAllWork().result.get()
            val threads = listOf(manager.configuration.taskExecutor, manager.configuration.executor).map { it as java.util.concurrent.ThreadPoolExecutor }
            // Its cancelled workers report their end on the main thread; once nothing is left to run, its threads end.
            idleUntil { !manager.processor.hasWork() && threads.all { it.activeCount == 0 && it.queue.isEmpty() } }
            threads.forEach { it.shutdown(); it.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS) }
        }
        // As in a new process, the next test's app builds its own WorkManager (with its own worker factory).
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        server.stop()
    }
}

/** An in-memory "AndroidKeyStore": a key store of secret keys and an AES key generator that fills it. */
class AndroidKeyStoreProvider : java.security.Provider(NAME, "1.0", "In-memory AndroidKeyStore for StartApp") {
    init {
        put("KeyStore.$NAME", AndroidKeyStoreSpi::class.java.name)
        put("KeyGenerator.AES", AndroidKeyGeneratorSpi::class.java.name)
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        val keys: MutableMap<String, Key> = Collections.synchronizedMap(LinkedHashMap())
    }
}

class AndroidKeyStoreSpi : KeyStoreSpi() {
    private val keys get() = AndroidKeyStoreProvider.keys

    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
        keys[alias] = SecretKeySpec(key, "AES")
    }
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
        throw UnsupportedOperationException("certificates")
    }
    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
    }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
    override fun engineSize(): Int = keys.size
    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
}

/** Generates a 256-bit AES key and keeps it under the alias of the KeyGenParameterSpec. */
class AndroidKeyGeneratorSpi : KeyGeneratorSpi() {
    private var alias: String? = null
    private var random: SecureRandom = SecureRandom()

    override fun engineInit(random: SecureRandom?) {
        if (random != null) this.random = random
    }

    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        // KeyGenParameterSpec is read by reflection: it comes from Robolectric's Android classes.
        alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        if (random != null) this.random = random
    }

    override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

    override fun engineGenerateKey(): SecretKey {
        val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES")
        alias?.let { AndroidKeyStoreProvider.keys[it] = key }
        return key
    }
}
