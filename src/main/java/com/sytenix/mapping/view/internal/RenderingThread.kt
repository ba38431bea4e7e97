package com.sytenix.mapping.view.internal

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.TextureView
import com.sytenix.mapping.view.GeoView

/**
 * Draws the core view of a [GeoView] on a thread of its own. Frames are asked for by the core view
 * through [draw], or by the app through [renderFrame] when manual rendering is on. A frame is
 * drawn only while the surface of the texture view is available and the view is not paused.
 */
internal class RenderingThread(private val geoView: GeoView) :
    HandlerThread("GeoViewRenderingThread"), TextureView.SurfaceTextureListener {

    private lateinit var handler: Handler

    private val readyLock = Object()

    @Volatile
    private var isReady = false

    @Volatile
    private var isPaused = false

    @Volatile
    private var isDisposed = false

    @Volatile
    private var surfaceWidth = 0

    @Volatile
    private var surfaceHeight = 0

    @Volatile
    private var hasSurface = false

    override fun onLooperPrepared() {
        handler = Handler(looper)
        synchronized(readyLock) {
            isReady = true
            readyLock.notifyAll()
        }
    }

    /**
     * Blocks until the thread can take frames.
     */
    fun waitUntilReady() {
        synchronized(readyLock) {
            while (!isReady) {
                readyLock.wait()
            }
        }
    }

    /**
     * Asks for a frame; requests that arrive while one is pending are merged into it.
     */
    fun draw() {
        if (isDisposed || geoView.checkManualRenderingEnabled()) return
        postFrame()
    }

    /**
     * Draws one frame now that the app asked for it.
     */
    fun renderFrame(textureView: TextureView) {
        if (isDisposed) return
        if (textureView.isAvailable) hasSurface = true
        postFrame()
    }

    fun resume(textureView: TextureView) {
        isPaused = false
        if (textureView.isAvailable) {
            hasSurface = true
            surfaceWidth = textureView.width
            surfaceHeight = textureView.height
        }
        postFrame()
    }

    fun pause() {
        isPaused = true
    }

    /**
     * Stops the thread; no frame is drawn afterwards.
     */
    fun dispose() {
        isDisposed = true
        hasSurface = false
        quitSafely()
    }

    private fun postFrame() {
        if (!isReady || isDisposed) return
        handler.removeCallbacks(frame)
        handler.post(frame)
    }

    private val frame = Runnable {
        if (!isDisposed && !isPaused && hasSurface && surfaceWidth > 0 && surfaceHeight > 0) {
            geoView.coreGeoView.draw()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        hasSurface = true
        surfaceWidth = width
        surfaceHeight = height
        postFrame()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        postFrame()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        hasSurface = false
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
