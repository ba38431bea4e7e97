package com.talderix.gooutdoors.database

import androidx.room.RoomDatabase
import app.offlinemap.OfflineMapDao
import offlinemap.TrialDao

/**
 * The app's Room database of trial check lists and downloaded offline maps; Room builds it as
 * AppDatabase_Impl.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun trialCheckListDao(): TrialDao

    abstract fun offlineMapDao(): OfflineMapDao
}
