package com.sytenix.mapping.kml

import android.media.MediaPlayer
import android.net.Uri
import android.webkit.URLUtil

import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext
import com.sytenix.internal.jni.CoreCurrentPositionCallbackCallbackListener
import com.sytenix.internal.jni.CoreDestroyCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLAudioPlayer
import com.sytenix.internal.jni.CorePauseCallbackCallbackListener
import com.sytenix.internal.jni.CorePlayCallbackCallbackListener
import com.sytenix.internal.jni.CoreTotalDurationCallbackCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Provides capabilities to play an audio cue.
 */
public class KmlAudioPlayer(internal val coreKmlAudioPlayer: CoreKMLAudioPlayer) {

    /**
     * Null after destroy(); every use goes through ?. so callbacks arriving afterwards do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True while a remote source is preparing asynchronously, so play requests are ignored until
     * the prepared listener clears it.
     */
    private val pendingPlay = AtomicBoolean(false)
    private val playCallbackListener = CorePlayCallbackCallbackListener { play() }
    private val pauseCallbackListener = CorePauseCallbackCallbackListener { pause() }
    private val destroyCallbackListener = CoreDestroyCallbackCallbackListener { destroy() }
    private val currentPositionCallbackListener = CoreCurrentPositionCallbackCallbackListener {
        // MediaPlayer reports milliseconds; 2500 ms is stored as 2.5. Stores 0.0 once the player
        // has been released.
        currentPosition = mediaPlayer?.let { it.currentPosition / 1000.0 } ?: 0.0
    }
    private val totalDurationCallbackListener = CoreTotalDurationCallbackCallbackListener {
        totalDuration = mediaPlayer?.let { it.duration / 1000.0 } ?: 0.0
    }

    /**
     * Gets or sets the current position of the audio.
     */
    internal var currentPosition: Double
        get() = coreKmlAudioPlayer.currentPosition
        set(value) {
            coreKmlAudioPlayer.currentPosition = value
        }

    /**
     * Gets the source of the audio clip represented by the audio player.
     */
    internal val source: String
        get() = coreKmlAudioPlayer.source

    /**
     * Gets or sets the total duration of the audio clip.
     */
    internal var totalDuration: Double
        get() = coreKmlAudioPlayer.totalDuration
        set(value) {
            coreKmlAudioPlayer.totalDuration = value
        }

    /**
     * Property initializers run before this block, so the listeners exist when registered.
     */
    init {
        coreKmlAudioPlayer.setPlayCallback(playCallbackListener)
        coreKmlAudioPlayer.setPauseCallback(pauseCallbackListener)
        coreKmlAudioPlayer.setDestroyCallback(destroyCallbackListener)
        coreKmlAudioPlayer.setGetCurrentPositionCallback(currentPositionCallbackListener)
        coreKmlAudioPlayer.setGetTotalDurationCallback(totalDurationCallbackListener)
        mediaPlayer = MediaPlayer()
        // Only http and https sources are prepared asynchronously; any other source is handed to
        // MediaPlayer as a path and prepared on this thread.
        try {
            // check if the audio url or a local file path
            if (URLUtil.isHttpUrl(source) || URLUtil.isHttpsUrl(source)) {
                loadAudioCueAsync(source)
            } else {
                mediaPlayer?.setDataSource(source)
                mediaPlayer?.prepare()
            }
        } catch (e: IOException) {
            // Releases the player on an IOException, leaving it null so later play or pause calls
            // are no-ops.
            destroy()
        }
    }

    public constructor(source: String) : this(CoreKMLAudioPlayer(source))

    private fun destroy() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun loadAudioCueAsync(audioSourceUri: String) {
        ArcGISEnvironment.checkApplicationContext()

        // keeps track of when loading started
        val creationTime = System.currentTimeMillis().toDouble()
        // indicate that a play request is pending
        pendingPlay.set(true)
        // set the data source
        mediaPlayer?.run {
            setDataSource(ArcGISEnvironment.applicationContext!!, Uri.parse(audioSourceUri))
            setOnPreparedListener { player ->
                // seek to the current elapsed time
                player?.seekTo((System.currentTimeMillis() - creationTime).toInt())
                // reset the pending play
                pendingPlay.set(false)
                // start the audio playback
                play()
            }
            prepareAsync()
        }
    }

    private fun pause() {
        mediaPlayer?.pause()
    }

    private fun play() {
        // do nothing if a play request is pending or the player is playing
        if (!pendingPlay.get() && mediaPlayer?.isPlaying == false) mediaPlayer?.start()
    }

    public object Factory : WrappingFactory<CoreKMLAudioPlayer, KmlAudioPlayer>(::KmlAudioPlayer)
}
