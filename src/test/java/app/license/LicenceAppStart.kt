package app.license

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talderix.gooutdoors.MainActivity
import dagger.hilt.android.EntryPointAccessors
import di.DataManagerEntryPoint
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Starts the app online, as a device that has its config credentials (the stand-in server's
 * account) and Firebase, and runs the main thread until the config is loaded.
 */
fun startOnline(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    if (FirebaseApp.getApps(app).isEmpty()) {
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build())
    }
    runBlocking { EntryPointAccessors.fromApplication(app, DataManagerEntryPoint::class.java).dataManager().setRackSpaceData("gooutdoors-local", "local-dev-key") }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val deadline = System.currentTimeMillis() + 20_000
    while (!activity.configLoaded && System.currentTimeMillis() < deadline) idle(1)
    idle()
    return activity
}

/** Lets the main thread run what was posted to it (and background work answer). */
fun idle(steps: Int = 5) = repeat(steps) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
