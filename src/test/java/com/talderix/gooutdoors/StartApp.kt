package com.talderix.gooutdoors

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintStream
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
 * Starts the app as a device would: the Application named in the manifest (MainApplication), then
 * the launcher activity MainActivity. Writes the screen to target/start.png and the log to
 * target/start.log (app/target/ when run from the project root).
 *
 * Not a test of the normal run (its name matches none of surefire's default patterns). Run it with
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /**
     * Sends the log to target/start.log and installs an in-memory "AndroidKeyStore" (the JVM has
     * none, and the app's storage key needs it at start), before Robolectric creates the
     * application.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        init {
            // The log goes to the file from the start, so the application's start is in it too.
            File("target").mkdirs()
            System.setProperty("robolectric.logging", File("target/start.log").absolutePath)
            if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
                Security.addProvider(AndroidKeyStoreProvider())
            }
        }
    }

    @Test
    fun start() {
        val out = File("target").apply { mkdirs() }
        val log: PrintStream = ShadowLog.stream ?: System.out
        try {
            val app = RuntimeEnvironment.getApplication()
            log.println("application: ${app.javaClass.name}")
            // The launcher activity is named, not referenced, so the test sources compile while
            // MainActivity is still out of the build.
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName("com.talderix.gooutdoors.MainActivity") as Class<Activity>
            val controller = Robolectric.buildActivity(launcher).setup()
            val activity = controller.get()
            // Lets the coroutines that the activity started on the main thread run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            val decor = activity.window.decorView
            val width = decor.width.takeIf { it > 0 } ?: 1080
            val height = decor.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            FileOutputStream(File(out, "start.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            log.println("screen written to ${File(out, "start.png").absolutePath} (${width}x$height)")
        } catch (e: Throwable) {
            e.printStackTrace(log)
            throw e
        } finally {
            log.flush()
        }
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
