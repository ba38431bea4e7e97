package com.sytenix.internal.androidextensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.sytenix.internal.jni.CoreSensorType

/**
 * Checks that the app holds the runtime permissions that the [sensorType] needs: location for Wi-Fi
 * scans and GPS, and Bluetooth scanning (location before Android 12) for beacons. Fails with a
 * [SecurityException] naming the missing permissions, or with an [IllegalStateException] when there
 * is no [context].
 */
internal fun checkPermissions(sensorType: CoreSensorType, context: Context?): Result<Unit> {
    if (context == null) {
        return Result.failure(IllegalStateException("ArcGISEnvironment.applicationContext must be set."))
    }
    val required = when (sensorType) {
        CoreSensorType.WIFI, CoreSensorType.GPS -> listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        CoreSensorType.IBEACON ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(Manifest.permission.BLUETOOTH_SCAN)
            else listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        else -> emptyList()
    }
    val missing = required.filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
    return if (missing.isEmpty()) {
        Result.success(Unit)
    } else {
        Result.failure(SecurityException("Missing permissions: ${missing.joinToString()}"))
    }
}
