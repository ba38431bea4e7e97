package app.inject

import app.di.SingletonComponentImpl
import app.di.ServiceFactory
import javax.inject.Provider

/** The app component's singleton bindings: variant of ServiceFactory kind 1, built once. */
object ScopedProviders {
    @JvmStatic
    fun create(component: SingletonComponentImpl, variant: Int): Provider<Any> =
        DoubleCheckedProvider.wrap(ServiceFactory(component, variant, 1)) as Provider<Any>
}
