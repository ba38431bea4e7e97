package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.talderix.gooutdoors.services.EncryptionService

/**
 * Hands the encryption service to views that Hilt does not inject.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface EncryptionServiceEntryPoint {
    fun encryptionService(): EncryptionService
}
