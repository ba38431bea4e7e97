package app.config

import android.content.Context
import app.di.SingletonComponentImpl
import app.migration.RealmListener
import dagger.hilt.EntryPoints
import app.draronex.HardCardPageFragment
import app.home.InjectedBottomSheetFragment
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.DataManager

/**
 * Lazy initializer for the stored app config of its owner; kind tells the owner's type. The
 * config is the one last saved (DataManager.getConfigFromOnline reads the stored copy), or an
 * empty one before the first load.
 */
class ConfigLoader(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The hard card page's pager, from its binding.
            6 -> (owner as HardCardPageFragment).binding.pager
            14 -> configOf((owner as InjectedBottomSheetFragment).dataManager)
            18 -> configOf((owner as GoOutdoorsBaseViewModel).dataManager)
            // The regulation page's two rows: the online handbook, then the offline one.
            19 -> (owner as GoOutdoorsBaseViewModel).config.handbooks
                .let { listOf(it?.onlineTitle ?: "", it?.offlineTitle ?: "") }
            else -> throw AssertionError(kind)
        }
    }

    companion object {
        @JvmStatic
        fun getConfig(context: Context): Config =
            configOf((EntryPoints.get(context.applicationContext, RealmListener::class.java) as SingletonComponentImpl).dataManager.get() as DataManager)

        private fun configOf(dataManager: DataManager): Config =
            dataManager.getConfigFromOnline().config ?: Config()
    }
}
