package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.talderix.gooutdoors.services.DataManager

/**
 * Hands the data manager to views that Hilt does not inject.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DataManagerEntryPoint {
    fun dataManager(): DataManager
}
