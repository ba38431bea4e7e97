package com.talderix.gooutdoors

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream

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
     * Sends the log to target/start.log, before Robolectric creates the application.
     */
    class Runner(testClass: Class<*>) : AppTestRunner(testClass) {
        init {
            // The log goes to the file from the start, so the application's start is in it too.
            File("target").mkdirs()
            System.setProperty("robolectric.logging", File("target/start.log").absolutePath)
        }
    }

    /** The API stand-in server, which the app's api_url names. */
    @get:Rule
    val server = StubServerRule()

    @Test
    fun start() {
        val out = File("target").apply { mkdirs() }
        val log: PrintStream = ShadowLog.stream ?: System.out
        try {
            val app = RuntimeEnvironment.getApplication()
            log.println("application: ${app.javaClass.name}")
            com.talderix.gooutdoors.services.DataManager(app).setFullLogging(true)
            // The config comes from the server on a background thread; this waits until the
            // activity has loaded and shown it.
            val activity = startApp()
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
