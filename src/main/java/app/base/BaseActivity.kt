package app.base

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the activities other than MainActivity: builds the activity component the same way
 * MainActivity does and lets the subclass take its services from it in [inject], which runs
 * during super.onCreate, before the subclass's own onCreate body.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Assigns the subclass's services from [generatedComponent]; nothing by default. */
    protected open fun inject() {
    }
}
