package app.license

import android.util.Log
import android.view.View
import com.talderix.gooutdoors.models.Module
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.kotlin.internal.RealmAnySetOperator
import io.realm.kotlin.internal.UnmanagedRealmDictionary
import io.realm.kotlin.internal.geo.UnmanagedGeoPolygon
import io.realm.kotlin.internal.query.SingleQuery
import io.realm.kotlin.notifications.ObjectChange
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.geo.GeoPoint
import kotlin.Unit
import com.talderix.gooutdoors.MainApplication

/**
 * kind picks the function applied to p1; each branch casts p1, so an argument of the wrong type
 * throws ClassCastException.
 */
class CallbackLambdas(private val kind: Int) : Function1<Any?,Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 keeps every character except '-', the same rule as the masking filter.
                val parse: Char = p1 as Char
                val repl = '-'

                return(parse != repl)
            } 1 -> {
            val value = p1 as X8.g_2
            return(P2.h_2.J(value.a.start(), value.a.end()).b)
            } 2-> {
            return(io.realm.kotlin.internal.a(p1 as ObjectChange<*>))
            }
            3-> {

                return(RealmAnySetOperator.b(p1 as RealmAny))
            }
            4-> {
                return(RealmAnySetOperator.c(p1 as RealmAny))
            } 5-> {
                return(UnmanagedRealmDictionary.a(p1 as Map.Entry<*,*>))

            } 6-> {
                return(UnmanagedGeoPolygon.b(p1 as GeoPoint))

            }
            7-> {
                return(SingleQuery.a(p1 as BaseRealmObject))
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
