package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * A licence in the game check settings' local list.
 */
class GoOutdoorsGameCheckLicense : Serializable
