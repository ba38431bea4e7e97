package app.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.config.ConfigLoader
import app.di.FragmentComponentImpl
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.services.BiometricService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.RealmManager
import com.talderix.gooutdoors.services.SessionService
import com.talderix.gooutdoors.utilities.AppUtilities

/**
 * InjectedBottomSheetFragment: Bottom sheet base that sets up Hilt injection
 * and holds the injected services.
 */
abstract class InjectedBottomSheetFragment : T4.j_2(), p7.b_2<Any> {

    lateinit var appUtilities: AppUtilities
    lateinit var helper: RealmManager
    private var componentManager: dagger.hilt.android.internal.managers.i? = null
    private var hasParentContext = false
    @Volatile
    private var component: dagger.hilt.android.internal.managers.g_2? = null
    lateinit var dataManager: DataManager
    lateinit var preferences: SessionService
    lateinit var storage: EncryptionService
    lateinit var biometricService: BiometricService
    private val lock: Any = Any()
    private var injected = false

    val config: Config by lazy(ConfigLoader(14, this))

    /**
     * Both onAttach overloads run setup, and guards inside make repeated calls no-ops.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectFields()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = componentManager

        // Fails when attached again to a different activity than the one the existing context was
        // built for.
        C9.l_2.m(
            manager == null || dagger.hilt.android.internal.managers.g_2.c(manager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        initContext()
        injectFields()
    }

    override fun b(): Any {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = dagger.hilt.android.internal.managers.g_2(this)
                }
            }
        }
        return component!!.b()
    }

    /**
     * Returns null before attach unless the parent context flag is set. Otherwise it returns the
     * wrapping context, not the raw one.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasParentContext) {
            return null
        }
        initContext()
        return componentManager
    }

    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.m0_2 {
        return P5.l0_2.p(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun onGetLayoutInflater(savedInstanceState: android.os.Bundle?): android.view.LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val wrapper = dagger.hilt.android.internal.managers.i(inflater, this)
        // The inflater is cloned onto the wrapper so inflated views receive the wrapping context.
        return inflater.cloneInContext(wrapper)
    }

    /**
     * Built only on the first call, so later calls keep the first context.
     */
    fun initContext() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.i(super.getContext(), this)
            hasParentContext = P5.l0_2.u(super.getContext())
        }
    }

    open fun injectFields() {
        // The flag keeps injection to one run even though both onAttach overloads call this.
        if (!injected) {
            injected = true

            val singletonComponent = ((b() as InjectedBottomSheetFragmentInjector) as FragmentComponentImpl).singletonComponent

            singletonComponent.dataSyncServiceProvider.get()
            dataManager = singletonComponent.dataManagerProvider.get()
            singletonComponent.apiServiceProvider.get()
            preferences = singletonComponent.sessionServiceProvider.get()
            storage = singletonComponent.encryptionServiceProvider.get()
            biometricService = singletonComponent.biometricServiceProvider.get()
            appUtilities = singletonComponent.appUtilitiesProvider.get()
            helper = singletonComponent.openRealm()
        }
    }
}
