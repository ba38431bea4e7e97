package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.angleTo
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.posFromId
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.math.abs

/**
 * Recognizes a rotate gesture from touch events and generates [RotationChangeEvent]s when
 * detected touch events represent a rotate gesture.
 *
 * @param currentGestureState [GestureState] which represents the current gestures that the user
 * is performing.
 * @property thresholdsAndTimeouts [ThresholdsAndTimeouts] which contains all the computed thresholds
 * and timeouts that are used throughout the other gesture recognizers.
 *
 */
internal class RotateGestureRecognizer(
  private val currentGestureState: GestureState,
  private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
  private val interactionOptions: InteractionOptions
): GestureRecognizer {

  //The angle between two pointers when rotate gesture started.
  private var initialPointerAngle: Double = 0.0
  //The current midpoint between two pointers.
  private var midpoint: DoubleXY = DoubleXY.zero
  //The previous rotation of the mapview. Used to normalize the rotation delta while generating
  //rotationChangeEvents.
  private var previousRotation: Double = 0.0

  // The pointer ids for the two pointers responsible for the potential rotation
  private var firstPointerId: Int = MotionEvent.INVALID_POINTER_ID
  private var secondPointerId: Int = MotionEvent.INVALID_POINTER_ID

  // Whether we have caught a rotation gesture and still going
  private var isRotating: Boolean = false

  /*
   * Selects the smallest pointer index that is not among the given ones.  Used when a tracked
   * pointer has lifted so that another pointer can be tracked in its place.
   *
   * @param usedIndex1  the index of the first tracked pointer
   * @param usedIndex2  the index of the second tracked pointer
   *
   * @return the smallest of 0, 1 and 2 that is not used
   */
  private fun chooseSmallestUnusedIndex(usedIndex1: Int, usedIndex2: Int): Int {
    // At most two of 0, 1 and 2 are taken, so one is always free. For example, used indices 0 and
    // 2 give 1.
    return if (usedIndex1 != 0 && usedIndex2 != 0) {
      0
    } else if (usedIndex1 != 1 && usedIndex2 != 1) {
      1
    } else {
      2
    }
  }

  /*
   * Returns the angle between the two tracked pointers, looked up by their pointer ids.
   *
   * @return the angle between the two fingers that are currently touching the screen
   */
  private fun MotionEvent.computeAngleBetweenFirstTwoPointers(): Double {
    // Pointers are looked up by id because their indices can shift when another pointer lifts.
    return posFromId(firstPointerId).angleTo(posFromId(secondPointerId))
  }

  /*
   * Returns the midpoint between the two tracked pointers, looked up by their pointer ids.
   *
   * @return the midpoint between the two fingers that are currently touching the screen
   */
  private fun MotionEvent.computeMidpointOfFirstTwoPointers(): DoubleXY {
    return listOf<DoubleXY>(posFromId(firstPointerId), posFromId(secondPointerId)).midpoint
  }

  /*
   * Initializes the initial pointer angle from the tracked pointers and resets the previous rotation
   *
   * @param event the motion event that changed the tracked pointers
   *
   */
  private fun initializeRotationState(event: MotionEvent) {
    initialPointerAngle = event.computeAngleBetweenFirstTwoPointers()
    previousRotation = 0.0
  }

  /*
   * Computes the current rotation relative to the initial pointer position
   *
   * @param currentPointerAngle the current angle between the two fingers on the screen
   * @param initialPointerAngle the angle between the two fingers on the screen when rotation began
   *
   * @return the normalized current rotation between the two fingers on the screen
   */
  private fun computeRotation(currentPointerAngle: Double, initialPointerAngle: Double): Double {
    // The sign is initial minus current, so it is the opposite of the change in pointer angle.
    return normalize(initialPointerAngle - currentPointerAngle)
  }

  /*
   * Computes the delta between the current and previous rotation, so that listeners
   * receive incremental rotation values instead of rotation relative to the initial
   * pointer position.
   *
   * @param currentRotation the current rotation of the angle between the two fingers on the screen
   * @param previousRotation the previous rotation of the angle between the two fingers on the screen
   *
   * @return the normalized delta between current and previous rotation
   */
  private fun computeDelta(currentRotation: Double, previousRotation: Double): Double {
    // For example, a previous rotation of 15 and a current rotation of 20 give a delta of 5.
    return normalize(currentRotation - previousRotation)
  }

  // MutableSharedFlow on which rotation change events will be emitted
  private val _onRotationChange = MutableSharedFlow<RotationChangeEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  //A [SharedFlow] that emits [RotationChangeEvent]s whenever there is a change in the rotation angle on the mapview.
  //A [RotationChangeEvent] is emitted when a user rotates the mapview.
  val onRotationChange: SharedFlow<RotationChangeEvent> = _onRotationChange

  // The MutableSharedFlow on which rotation start events will be emitted
  private val _onRotationStart = MutableSharedFlow<Unit>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  //A [SharedFlow] that emits a unit whenever a rotation event begin on the mapview.
  //A rotation event begins when a second pointer is placed on the mapview.
  val onRotationStart: SharedFlow<Unit> = _onRotationStart.asSharedFlow()

  private fun emitRotationChanged(currentRotation: Double, midpoint: DoubleXY) {
    _onRotationChange.tryEmit(RotationChangeEvent(computeDelta(currentRotation, previousRotation), midpoint))
  }

  // Emits the rotation started event.
  private fun emitRotationStarted() {
    _onRotationStart.tryEmit(Unit)
  }

  override fun onTouch(event: MotionEvent) {
    // Ignore touches while rotation is disallowed, unless a rotation is already in progress
    if (currentGestureState.shouldNotRotate && !isRotating) {
      return
    }

    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // Only isRotating is reset here. The tracked pointer ids and initial angle are set on
        // POINTER_DOWN.
        isRotating = false
      }
      MotionEvent.ACTION_MOVE -> {
        if (event.pointerCount < 2) {
          return
        }
        // With minRotationRange 10, a rotation of 10 or less does not start rotating, and 10.5
        // does. Once isRotating is set, smaller changes are emitted too.
        val currentPointerAngle = event.computeAngleBetweenFirstTwoPointers()
        // Compute the current rotation relative to the initial pointer angle.
        val currentRotation = computeRotation(currentPointerAngle, initialPointerAngle)

        // Rotations within the minimum rotation range are ignored until rotating has started.
        val minRotationRange = thresholdsAndTimeouts.minRotationRange

        // Whether the rotation is still within the minimum rotation range
        val isLargeRotation = 0.0 <= abs(currentRotation) && abs(currentRotation) <= minRotationRange

        // Rotation is good once it has left the minimum rotation range.
        val rotationIsGood = !isLargeRotation

        // Emit rotations only while a rotation is in progress, or once a pointer has
        // moved and the rotation has left the minimum rotation range.
        if (isRotating
          || (currentGestureState.hasAnyPointerMoved && rotationIsGood)
        ) {
          midpoint = event.computeMidpointOfFirstTwoPointers()
          isRotating = true
          // Other gestures are only locked out when rotate is enabled. Rotation events are emitted
          // either way.
          if (interactionOptions.isRotateEnabled) {
            currentGestureState.shouldNotFling = true
            currentGestureState.shouldNotTilt = true
            currentGestureState.shouldNotGeometryEditorDrag = true
          }

          emitRotationChanged(currentRotation, midpoint)

          // This must come after the emit so the next delta is relative to this move and not to
          // the initial angle.
          previousRotation = currentRotation
        }
      }

      MotionEvent.ACTION_POINTER_DOWN -> {
        // Only the second finger going down starts tracking. A third finger keeps the current
        // pair.
        if (event.pointerCount != 2) {
          return
        }
        firstPointerId = event.getPointerId(0)
        secondPointerId = event.getPointerId(1)
        // The angle at this moment becomes the zero point, and previousRotation is cleared so the
        // first delta is measured from it.
        initializeRotationState(event)
        emitRotationStarted()
      }
      MotionEvent.ACTION_POINTER_UP -> {
        // pointerCount still includes the lifting pointer. At 2 or fewer, no spare pointer remains
        // to replace it.
        if (event.pointerCount <= 2) {
          return
        }
        val index0 = event.findPointerIndex(firstPointerId)
        val index1 = event.findPointerIndex(secondPointerId)

        // Check if the pointer being tracked is the one being lifted
        if (index0 != event.actionIndex && index1 != event.actionIndex) {
          return
        }
        // The lifted pointer is one of the two tracked ones, and pointerCount is at least 3, so
        // this index is a pointer that stays down.
        val availableIndex = chooseSmallestUnusedIndex(index0, index1)
        // Track the pointer at the unused index in place of the lifted one.
        val newPointerId = event.getPointerId(availableIndex)
        if (index0 == event.actionIndex) {
          firstPointerId = newPointerId
        } else if (index1 == event.actionIndex) {
          secondPointerId = newPointerId
        }

        // Recompute the initial angle for the new pair
        initializeRotationState(event)
      }
    }
  }
}

/**
 * Brings an angle in degrees into the range (-180, 180], e.g. 350 gives -10 and -190 gives 170.
 */
internal fun normalize(angle: Double): Double {
  val a = angle % 360.0
  return when {
    a > 180.0 -> a - 360.0
    a <= -180.0 -> a + 360.0
    else -> a
  }
}

/**
 * Returns 0 (north) when the [rotation] in degrees is within [threshold] degrees of north, else
 * the rotation unchanged; e.g. with a threshold of 7.5, 5 and 355 give 0 and 10 stays 10.
 */
internal fun snapToNorth(rotation: Double, threshold: Double): Double =
  if (kotlin.math.abs(normalize(rotation)) <= threshold) 0.0 else rotation
