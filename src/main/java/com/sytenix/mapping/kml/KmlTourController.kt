package com.sytenix.mapping.kml

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreCreateAudioPlayerCallbackCallbackListener
import com.sytenix.internal.jni.CoreCurrentPositionChangedCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLTourController
import com.sytenix.internal.jni.CoreTotalDurationChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Controls the playback of a KmlTour.
 */
public class KmlTourController public constructor(
    internal val coreKmlTourController: CoreKMLTourController
) {
    public object Factory : WrappingFactory<CoreKMLTourController, KmlTourController>(::KmlTourController)

    /**
     * Creates an instance of the tour controller.
     */
    public constructor() : this(CoreKMLTourController())

    private var _tour: KmlTour? = null

    /**
     * The KML tour.
     */
    public var tour: KmlTour?
        get() = _tour
        set(value) {
            // set tour status change listener to listen when the tour is initialized or completed
            // so the audio players can be cleared
            setTourStatusListener(value)

            // The status collector is started before the core receives the tour. Being a
            // StateFlow, it also delivers the status current at the moment collection starts.
            coreKmlTourController.setTour(value?.coreKmlTour)
            _tour = value
        }

    /**
     * job that collects the status of the current tour
     */
    internal var job: Job? = null

    /**
     * A list of all existing audio players
     */
    internal val audioPlayers: MutableList<KmlAudioPlayer> = mutableListOf()

    /**
     * Attaches a listener to the tour status to determine when it is initialized and completed.
     * When the tour is initialized or completed, the audio players are cleared.
     *
     * @param newTour the new tour set
     */
    private fun setTourStatusListener(newTour: KmlTour?) {
        // The previous job is cancelled first, so only the newest tour's status can clear audio
        // players.
        if (newTour != null) {
            // stop listening to the status of the old tour
            job?.cancel()
            // Create a new coroutine to watch for KmlTour status changes.
            job = ArcGISEnvironment.scope.launch {
                // Collecting a StateFlow never completes by itself. The coroutine runs until the
                // job is cancelled, and it also acts on the status current at start, which may
                // already be Initialized or Completed.
                newTour.status.collect { newStatus ->
                    when (newStatus) {
                        // clear audio players when the tour is initialized or completed
                        KmlTourStatus.Initialized, KmlTourStatus.Completed -> audioPlayers.clear()
                        else -> {}
                    }
                }
            }
        } else {
            // Clearing the tour stops status collection but leaves any registered audio players in
            // the list.
            job?.cancel()
            job = null
        }
    }

    /**
     * Both flows are seeded from the core's current values, so collectors see a position and
     * duration before any callback.
     */
    private val _currentPosition = MutableStateFlow(value = coreKmlTourController.currentPosition)

    /**
     * The position time relative to the beginning of the tour. This is updated as
     * the tour plays.
     */
    public val currentPosition: StateFlow<Double> = _currentPosition.asStateFlow()

    private val currentPositionChangedCallbackListener: CoreCurrentPositionChangedCallbackCallbackListener =
        CoreCurrentPositionChangedCallbackCallbackListener { position ->
            _currentPosition.value = position
        }

    private val _totalDuration = MutableStateFlow(value = coreKmlTourController.totalDuration)

    /**
     * The estimated total duration of the tour.
     */
    public val totalDuration: StateFlow<Double> = _totalDuration.asStateFlow()

    /**
     * A listener for the total duration changed event.
     */
    private val totalDurationChangedCallbackListener: CoreTotalDurationChangedCallbackCallbackListener =
        CoreTotalDurationChangedCallbackCallbackListener { duration ->
            _totalDuration.value = duration
        }

    /**
     * A listener for when an audio player is created.
     */
    private val createAudioPlayerCallbackListener: CoreCreateAudioPlayerCallbackCallbackListener =
        CoreCreateAudioPlayerCallbackCallbackListener { coreUrl ->
            val currentAudioPlayer = KmlAudioPlayer(coreUrl)
            // register audio player
            registerAudioPlayer(currentAudioPlayer = currentAudioPlayer)
        }

    /**
     * This init must stay below the listener properties. Above them, the listeners would still be
     * null when handed to the core.
     */
    init {
        coreKmlTourController.setCurrentPositionChangedCallback(currentPositionChangedCallbackListener)
        coreKmlTourController.setTotalDurationChangedCallback(totalDurationChangedCallbackListener)
        coreKmlTourController.setCreateAudioPlayerCallback(createAudioPlayerCallbackListener)
    }

    /**
     * Pauses the tour.
     */
    public fun pause() {
        coreKmlTourController.pause()
    }

    /**
     * Plays the tour.
     */
    public fun play() {
        coreKmlTourController.play()
    }

    /**
     * Resets the tour.
     */
    public fun reset() {
        coreKmlTourController.reset()
    }

    /**
     * Registers an audio player.
     */
    internal fun registerAudioPlayer(currentAudioPlayer: KmlAudioPlayer) {
        // add current audio player
        audioPlayers.add(currentAudioPlayer)
        // The player is added to the list before the core sees it. The list keeps each player
        // until the current tour's status next becomes Initialized or Completed.
        coreKmlTourController.registerAudioPlayer(currentAudioPlayer.coreKmlAudioPlayer)
    }
}
