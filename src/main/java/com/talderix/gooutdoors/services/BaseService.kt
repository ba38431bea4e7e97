package com.talderix.gooutdoors.services

import android.content.Context

/**
 * Abstract base class for services that hold an Android context.
 */
abstract class BaseService(val context: Context)
