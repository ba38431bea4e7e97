package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.MainApplication

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.views.subscaleview.SubsamplingScaleImageView
import decoding.TileDecoder
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import tiles.TileRequest
import trials.TrialData

// Mode 0 looks up a stored trial by name and stores it when none is found; mode 1 decodes one image tile.
class TrialCheckOrTileDecodeTask : AsyncTask<Any?, Any?, Any?> {
    /**
     * In mode 0 the weak* fields hold the plain arguments, not WeakReferences, and every use casts
     * them back by mode.
     */
    constructor(status: Ref.IntRef, trialService: AppUtilities, trialData: TrialData?, context: Context?) : super() {
        mode = 0
        weakViewRef = status
        weakDecoderRef = trialService
        weakRequestRef = trialData
        weakSubsamplingScaleImageViewRef = context
        error = null
    }

    constructor(view: SubsamplingScaleImageView?, decoder: TileDecoder?, tileRequest: TileRequest?) : super() {
        mode = 1
        weakViewRef = WeakReference(view)
        weakDecoderRef = WeakReference(decoder)
        weakRequestRef = WeakReference(tileRequest)
        weakSubsamplingScaleImageViewRef = null
        error = null
        // Throws if tileRequest is null. The request counts as loading before the background work
        // starts.
        tileRequest!!.loading = true
    }

    override fun doInBackground(vararg params: Any?): Any? {
        when (mode) {
            0 -> {
                val trialCheckListPojo = (weakDecoderRef as AppUtilities).trialsDao
                val trialDataName = (weakRequestRef as TrialData).name
                // One bound argument, the trial name, at index 1.
                val _statement = RoomSQLiteQuery.acquire("SELECT * FROM TrialCheckListPojo where name=?", 1)
                var _argIndex = 1

                _statement.bindString(_argIndex, trialDataName)
                trialCheckListPojo.database.assertNotSuspendingTransaction()
                val _cursor = query(trialCheckListPojo.database, _statement, false)
                return try {
                    // First column of the first row, or 0 when no row matches. In onPostExecute, 0
                    // triggers an insert.
                    val _result = if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                    (weakViewRef as Ref.IntRef).element = _result
                    null
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }

            else -> {
                return try {
                    val subsamplingScaleImageView: SubsamplingScaleImageView? = (weakViewRef as WeakReference<SubsamplingScaleImageView?>).get()
                    val tileDecoder: TileDecoder? = (weakDecoderRef as WeakReference<TileDecoder?>).get()
                    val tileRequest: TileRequest? = (weakRequestRef as WeakReference<TileRequest?>).get()
                    // If the view, decoder or request has been collected, no tile is decoded and
                    // loading is cleared below.
                    if (tileDecoder != null && tileRequest != null && subsamplingScaleImageView != null) {
                        val lock = subsamplingScaleImageView.regionLock
                        // Readiness is checked before taking the lock and again while holding it,
                        // since the decoder can stop being ready in between.
                        if (tileDecoder.isReady && tileRequest.ready) {
                            // The read lock lets tile decodes run side by side while holding off
                            // anything that takes the write lock.
                            lock.readLock().lock()
                            return try {
                                if (tileDecoder.isReady) {
                                    SubsamplingScaleImageView.prepareTile(
                                        subsamplingScaleImageView, tileRequest.sampleSize, tileRequest.sourceRect
                                    )
                                    // Returns with loading still true. onPostExecute clears it
                                    // when it stores the bitmap.
                                    return tileDecoder.decodeRegion(tileRequest.tileIndex, tileRequest.sourceRect)
                                }
                                tileRequest.loading = false
                                null
                            } finally {
                                lock.readLock().unlock()
                            }
                        }
                    }
                    if (tileRequest != null) {
                        tileRequest.loading = false
                    }
                    null
                } catch (e2: Exception) {
                    SubsamplingScaleImageView.TILE_BITMAP_CONFIG
                    // Logging needs both the global switch and the data-logging setting.
                    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                        Log.e("SubsamplingScaleImageView", "Failed to decode tile", e2)
                    }

                    error = e2
                    null
                } catch (e3: OutOfMemoryError) {
                    SubsamplingScaleImageView.TILE_BITMAP_CONFIG
                    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                        Log.e("SubsamplingScaleImageView", "Failed to decode tile - OutOfMemoryError", e3)
                    }

                    // OutOfMemoryError is wrapped so it fits the Exception-typed field.
                    error = RuntimeException(e3)
                    null
                }
            }
        }
    }

    override fun onPostExecute(bitmap: Any?) {
        when (mode) {
            0 -> {
                // Zero means no trial with this name is stored, so a mode 1 TrialWriteTask inserts
                // it.
                if ((weakViewRef as Ref.IntRef?)!!.element == 0) {
                    TrialWriteTask((weakDecoderRef as AppUtilities), (weakRequestRef as TrialData), 1).execute()
                }
            }

            else -> {
                val subsamplingScaleImageView: SubsamplingScaleImageView? = (weakViewRef as WeakReference<SubsamplingScaleImageView?>).get()
                val tileRequest: TileRequest? = (weakRequestRef as WeakReference<TileRequest?>).get()
                if (subsamplingScaleImageView != null && tileRequest != null) {
                    if (bitmap != null) {
                        // The tile keeps its bitmap and stops loading before the view redraws.
                        tileRequest.bitmap = (bitmap as Bitmap)
                        tileRequest.loading = false
                        SubsamplingScaleImageView.TILE_BITMAP_CONFIG
                        // Tiles and preview state are changed together while holding the view's
                        // monitor.
                        synchronized(subsamplingScaleImageView) {
                            subsamplingScaleImageView.clearTiles()
                            subsamplingScaleImageView.refreshRequiredTiles()
                            if (subsamplingScaleImageView.hasPreviewBitmap()) {
                                subsamplingScaleImageView.previewBitmap?.let {
                                    // An external preview is only dropped. Other previews are
                                    // recycled first.
                                    if (!subsamplingScaleImageView.previewExternal) {
                                        it.recycle()
                                    }
                                    subsamplingScaleImageView.previewBitmap = null
                                    subsamplingScaleImageView.previewLoaded = false
                                    subsamplingScaleImageView.previewExternal = false
                                }
                            }
                            // Redraws so the new tile shows.
                            subsamplingScaleImageView.invalidate()
                        }
                    } else if (error as Exception? != null) {
                        SubsamplingScaleImageView.TILE_BITMAP_CONFIG
                    }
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
