/*
 * Writes to the trial table in the background through the DAO held by AppUtilities. Mode 0 treats
 * trialData as a name, binds it to the DAO's pooled statement and runs it as an update or delete.
 * Any other mode treats trialData as a TrialData and inserts it through the DAO's insert adapter.
 * Each write runs inside its own transaction.
 */
package com.talderix.gooutdoors.utilities

import android.os.AsyncTask
import androidx.sqlite.db.SupportSQLiteStatement
import java.io.Serializable
import app.offlinemap.TrialCheckListDao_Impl
import trials.TrialData

class TrialWriteTask(
    private val trialService: AppUtilities,
    private val trialData: Serializable,
    private val mode: Int
) : AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg params: Any?): Any? {
        when (mode) {
            0 -> {
                val trialCheckListPojo: TrialCheckListDao_Impl = trialService.trialsDao

                // A trialData that is not a String throws ClassCastException in mode 0.
                val trialCheckListPojoName = trialData as String

                trialCheckListPojo.database.assertNotSuspendingTransaction()
                val _stmtTotal: SupportSQLiteStatement = trialCheckListPojo.statementPool.acquire()
                var _argIndex = 1
                // The pooled statement takes a single argument, at index 1.
                _stmtTotal.bindString(_argIndex, trialCheckListPojoName)
                try {
                    trialCheckListPojo.database.beginTransaction()
                    try {
                        _stmtTotal.executeUpdateDelete()
                        // Marking success before endTransaction commits the change; if
                        // executeUpdateDelete throws, endTransaction rolls it back.
                        trialCheckListPojo.database.setTransactionSuccessful()
                    } finally {
                        trialCheckListPojo.database.endTransaction()
                    }
                } finally {
                    // The statement goes back to the pool after the transaction ends, whether or
                    // not it succeeded.
                    trialCheckListPojo.statementPool.release(_stmtTotal)
                }
                return null
            }

            else -> {
                val trialCheckListPojo: TrialCheckListDao_Impl = trialService.trialsDao

                val trialDataData = trialData as TrialData

                trialCheckListPojo.database.assertNotSuspendingTransaction()
                trialCheckListPojo.database.beginTransaction()
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the insert back.
                    trialCheckListPojo.insertAdapter.insert(trialDataData)
                    trialCheckListPojo.database.setTransactionSuccessful()
                } finally {
                    trialCheckListPojo.database.endTransaction()
                }
                return null
            }
        }
    }

    override fun onPostExecute(status: Any?) {
        when (mode) {
            0 -> {

            }

            else -> {

            }
        }
    }

}
