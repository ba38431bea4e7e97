/*
 * Gives Config.goOutdoorsHomePage as a mutable property reference that reads and writes the field
 * through direct casts of receiver and value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ConfigGoOutdoorsHomePageProperty : MutablePropertyReference1Impl(Config::class, "goOutdoorsHomePage", "getGoOutdoorsHomePage()Lcom/talderix/gooutdoors/models/GoOutdoorsHomePage;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): GoOutdoorsHomePage {
        return (receiver as Config).goOutdoorsHomePage
    }

    /**
     * A null value, or any value that is not a GoOutdoorsHomePage, fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).goOutdoorsHomePage = value as com.talderix.gooutdoors.models.GoOutdoorsHomePage
    }
}
