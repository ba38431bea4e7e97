package app.license

import android.util.Log
import android.view.View
import com.talderix.gooutdoors.models.Module
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.Unit
import com.talderix.gooutdoors.MainApplication

/**
 * kind picks the function applied to p1; each branch casts p1, so an argument of the wrong type
 * throws ClassCastException. Kinds 1 to 7 were lambdas of kotlin's and Realm's own, which those
 * libraries keep; here they count as "any other kind".
 */
class CallbackLambdas(private val kind: Int) : Function1<Any?,Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 keeps every character except '-', the same rule as the masking filter.
                val parse: Char = p1 as Char
                val repl = '-'

                return(parse != repl)
            } 8-> {
                // Kinds 8 and 10 only cast p1 to View and return Unit.
                p1 as View
                return Unit
          }
            9-> {

                // True only for modules whose moduleId is CustomerDraroNex.
                return(((p1 as Module).moduleId == SyncCategory.CustomerDraroNex))
            } 10-> {
                p1 as View
                return Unit

            } else-> {
            // Any other kind treats p1 as a Throwable: it is always reported to Crashlytics, and
            // logged only when a context exists and logging is enabled.
            FirebaseCrashlytics.getInstance().recordException(p1 as Throwable)
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) Log.e("OfflineArcGISMapHelper", "Error Upon Offline Map Loading", p1)
            return Unit
          }
        }
    }
}
