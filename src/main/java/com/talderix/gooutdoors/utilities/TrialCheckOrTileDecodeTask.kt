/*
 * The only constructor sets mode 0, so both when blocks run just that branch. doInBackground
 * writes the first column of the first TrialCheckListPojo row with a matching name into the
 * caller's Ref.IntRef, and onPostExecute reads it back on the main thread. A result of 0 starts a
 * TrialWriteTask in mode 1.
 */
package com.talderix.gooutdoors.utilities

import android.content.Context
import android.os.AsyncTask
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import kotlin.jvm.internal.Ref
import trials.TrialData

// Mode 0 looks up a stored trial by name and stores it when none is found. Image tiles are decoded
// by the subsampling-scale-image-view library's own task.
class TrialCheckOrTileDecodeTask : AsyncTask<Any?, Any?, Any?> {
    /**
     * trialService must be an AppUtilities and trialData a TrialData, or the casts in
     * doInBackground and onPostExecute throw ClassCastException.
     */
    constructor(status: Ref.IntRef, trialService: AppUtilities, trialData: TrialData?, context: Context?) : super() {
        mode = 0
        weakViewRef = status
        weakDecoderRef = trialService
        weakRequestRef = trialData
        weakSubsamplingScaleImageViewRef = context
        error = null
    }

    override fun doInBackground(vararg params: Any?): Any? {
        when (mode) {
            0 -> {
                val trialCheckListPojo = (weakDecoderRef as AppUtilities).trialsDao
                val trialDataName = (weakRequestRef as TrialData).name
                // The query takes one argument, bound at index 1 because SQLite argument indexes
                // start at 1.
                val _statement = RoomSQLiteQuery.acquire("SELECT * FROM TrialCheckListPojo where name=?", 1)
                var _argIndex = 1

                _statement.bindString(_argIndex, trialDataName)
                trialCheckListPojo.database.assertNotSuspendingTransaction()
                val _cursor = query(trialCheckListPojo.database, _statement, false)
                return try {
                    // An empty cursor gives 0.
                    val _result = if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                    (weakViewRef as Ref.IntRef).element = _result
                    null
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        }
        return null
    }

    override fun onPostExecute(bitmap: Any?) {
        when (mode) {
            0 -> {
                // Any mode other than 0 makes TrialWriteTask insert the TrialData.
                if ((weakViewRef as Ref.IntRef?)!!.element == 0) {
                    TrialWriteTask((weakDecoderRef as AppUtilities), (weakRequestRef as TrialData), 1).execute()
                }
            }
        }
    }

    private var error: Exception? = null
    private val mode: Int
    private val weakDecoderRef: Any?
    private val weakRequestRef: Any?
    private val weakSubsamplingScaleImageViewRef: Any?
    private val weakViewRef: Any?
}
