package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * A rule that qualifies a tag for single-tag reporting.
 */
class SingleTagRule : Serializable
