package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.talderix.gooutdoors.utilities.AppUtilities

/**
 * Hands the app utilities to views that Hilt does not inject.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface UtilitiesEntryPoint {
    fun utilities(): AppUtilities
}
