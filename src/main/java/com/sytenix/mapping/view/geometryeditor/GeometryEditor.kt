package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreCanRedoChangedCallbackListener
import com.sytenix.internal.jni.CoreCanUndoChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryEditor
import com.sytenix.internal.jni.CoreIsStartedChangedCallbackListener
import com.sytenix.internal.jni.CoreSelectedElementChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An editor for creating and editing a geometry. Its state (undo/redo availability, the current geometry,
 * whether it is started and the selected element) is exposed as state flows that are kept up to date by
 * callbacks from the core editor.
 *
 * Call [start] with a geometry type or an initial geometry, edit it with the select, move, rotate, scale,
 * insert and delete operations, and call [stop] to retrieve the resulting geometry.
 */
public class GeometryEditor internal constructor(
  internal val coreGeometryEditor: CoreGeometryEditor
) {
  /**
   * Creates a geometry editor.
   */
  public constructor() : this(CoreGeometryEditor())

  /**
   * Backing flow for [canRedo].
   */
  private val _canRedo: MutableStateFlow<Boolean> = MutableStateFlow(coreGeometryEditor.canRedo)

  /**
   * Returns `true` if there is an operation that can be redone.
   */
  public val canRedo: StateFlow<Boolean> = _canRedo.asStateFlow()
  /**
   * The listener is held in a property, so this instance stays reachable while the editor is. Each
   * callback pushes the core value into the backing flow.
   */
  private val canRedoChangedCallbackListener: CoreCanRedoChangedCallbackListener =
    CoreCanRedoChangedCallbackListener { value -> _canRedo.value = value }

  /**
   * Backing flow for [canUndo].
   */
  private val _canUndo: MutableStateFlow<Boolean> = MutableStateFlow(coreGeometryEditor.canUndo)

  /**
   * Returns `true` if there is an operation that can be undone.
   */
  public val canUndo: StateFlow<Boolean> = _canUndo.asStateFlow()
  /**
   * Same pattern as canRedo. The listener feeds undo availability into the flow.
   */
  private val canUndoChangedCallbackListener: CoreCanUndoChangedCallbackListener =
    CoreCanUndoChangedCallbackListener { value -> _canUndo.value = value }

  /**
   * Backing flow for [geometry].
   */
  private val _geometry: MutableStateFlow<Geometry?> = MutableStateFlow(Geometry.Factory.convertToPublic(coreGeometryEditor.geometry))

  /**
   * The geometry of the geometry editor.
   */
  public val geometry: StateFlow<Geometry?> = _geometry.asStateFlow()
  /**
   * Each change builds a new public wrapper. A null conversion result is stored as null, which the
   * nullable flow type allows.
   */
  private val geometryChangedCallbackListener: CoreGeometryChangedCallbackListener =
    CoreGeometryChangedCallbackListener { value -> _geometry.value = Geometry.Factory.convertToPublic(value) }

  /**
   * Backing flow for [isStarted].
   */
  private val _isStarted: MutableStateFlow<Boolean> = MutableStateFlow(coreGeometryEditor.isStarted)

  /**
   * Returns `true` if the editor is editing.
   */
  public val isStarted: StateFlow<Boolean> = _isStarted.asStateFlow()
  /**
   * Mirrors the core started state. start and stop update isStarted only through this callback,
   * never directly.
   */
  private val isStartedChangedCallbackListener: CoreIsStartedChangedCallbackListener =
    CoreIsStartedChangedCallbackListener { value -> _isStarted.value = value }

  /**
   * Backing flow for [selectedElement].
   */
  private val _selectedElement: MutableStateFlow<GeometryEditorElement?> = MutableStateFlow(GeometryEditorElement.Factory.convertToPublic(coreGeometryEditor.selectedElement))

  /**
   * The [GeometryEditorElement] currently selected in the editor.
   */
  public val selectedElement: StateFlow<GeometryEditorElement?> = _selectedElement.asStateFlow()
  /**
   * Selection changes from the select, clear and delete calls reach selectedElement only through
   * this listener.
   */
  private val selectedElementChangedCallbackListener: CoreSelectedElementChangedCallbackListener =
    CoreSelectedElementChangedCallbackListener { newElement ->
    _selectedElement.value = GeometryEditorElement.Factory.convertToPublic(newElement)
    }

  /**
   * Cache for the tool getter. It stays null until the first read or assignment.
   */
  private var _tool: GeometryEditorTool? = null

  /**
   * Property initializers and init blocks run in declaration order. This block must stay below the
   * listener properties, or it would register null listeners.
   */
  init {

    coreGeometryEditor.setCanRedoChangedCallback(canRedoChangedCallbackListener)

    coreGeometryEditor.setCanUndoChangedCallback(canUndoChangedCallbackListener)

    coreGeometryEditor.setGeometryChangedCallback(geometryChangedCallbackListener)

    coreGeometryEditor.setIsStartedChangedCallback(isStartedChangedCallbackListener)

    coreGeometryEditor.setSelectedElementChangedCallback(selectedElementChangedCallbackListener)

  }

  /**
   * Start editing a new geometry of the given type.
   *
   * @param geometryType geometry type
   */
  public fun start(geometryType: GeometryType) {

    // No flow is set here. isStarted and geometry change only when the core fires its callbacks.
    coreGeometryEditor.startWithGeometryType(geometryType.coreGeometryType)

  }

  /**
   * Start editing the geometry given.
   *
   * @param initialGeometry initial geometry
   */
  public fun start(initialGeometry: Geometry) {

    coreGeometryEditor.startWithGeometry(initialGeometry.coreGeometry)

  }

  /**
   * Stops the editor.
   *
   * @returns the current geometry, or null if there is none
   */
  public fun stop(): Geometry? {

    // A null result from the conversion is returned as is. The geometry flow is updated by its
    // callback, not by this return value.
    return Geometry.Factory.convertToPublic(coreGeometryEditor.stop())
  }

  /**
   * Undo the last change.
   */
  public fun undo() {

    // canUndo and canRedo are refreshed by the callbacks, so callers should read those flows
    // rather than expect a return value.
    coreGeometryEditor.undo()
  }

  /**
   * Redo the last undone change.
   */
  public fun redo() {

    coreGeometryEditor.redo()
  }

  /**
   * Select the entire geometry.
   */
  public fun selectGeometry() {

    coreGeometryEditor.selectGeometry()
  }

  /**
   * Select a part by its index.
   *
   * @param partIndex the index of the part
   */
  public fun selectPart(partIndex: Int) {

    // Index checking, if any, happens in the core editor. This wrapper passes the index through
    // unchanged.
    coreGeometryEditor.selectPart(partIndex.toLong())
  }

  /**
   * Select a vertex by its indices.
   *
   * @param partIndex the index of the part
   * @param vertexIndex the index of the vertex within the part
   */
  public fun selectVertex(partIndex: Int, vertexIndex: Int) {

    coreGeometryEditor.selectVertex(partIndex.toLong(), vertexIndex.toLong())
  }

  /**
   * Select a mid-vertex by its indices.
   *
   * @param partIndex the index of the part
   * @param segmentIndex the index of the segment within the part
   */
  public fun selectMidVertex(partIndex: Int, segmentIndex: Int) {

    coreGeometryEditor.selectMidVertex(partIndex.toLong(), segmentIndex.toLong())
  }

  /**
   * Insert a vertex at a point.
   *
   * @param point point to insert at
   */
  public fun insertVertex(point: Point) {

    coreGeometryEditor.insertVertex(point.corePoint)
  }

  /**
   * Clears the geometry.
   */
  public fun clearGeometry() {

    coreGeometryEditor.clearGeometry()
  }

  /**
   * Clears the selection.
   */
  public fun clearSelection() {

    coreGeometryEditor.clearSelection()
  }

  /**
   * Delete the selected element.
   */
  public fun deleteSelectedElement() {

    coreGeometryEditor.deleteSelectedElement()
  }
 
  /**
   * Move the selected element to a specified point.
   *
   * @param newPoint the new point for the selection
   */
  public fun moveSelectedElement(newPoint: Point) {

    coreGeometryEditor.moveSelectedElement(newPoint.corePoint)
  }

  /**
   * Move the selected element by the given offsets.
   *
   * @param deltaX the amount of move in the x direction
   * @param deltaY the amount of move in the y direction
   */
  public fun moveSelectedElement(deltaX: Double, deltaY: Double) {

    // This is a relative move: the element shifts by the offsets, unlike the overload that moves
    // it to an absolute point.
    coreGeometryEditor.moveSelectedElementWithDelta(deltaX, deltaY)
  }

  /**
   * Rotate the selected element around an origin.
   *
   * @param angle the angle of rotation
   * @param origin the center origin
   */
  public fun rotateSelectedElement(angle: Double, origin: Point? = null) {

    // A null origin is passed to the core editor as null.
    coreGeometryEditor.rotateSelectedElement(angle, origin?.corePoint)
  }

  /**
   * Scale the selected element relative to an origin.
   *
   * @param scaleX the amount of scaling to be applied in the x direction
   * @param scaleY the amount of scaling to be applied in the y direction
   * @param origin the origin for the relative scaling
   */
  public fun scaleSelectedElement(scaleX: Double, scaleY: Double, origin: Point? = null) {

    // Scale factors and origin are forwarded unchanged, and a null origin stays null.
    coreGeometryEditor.scaleSelectedElement(scaleX, scaleY, origin?.corePoint)
  }

  /**
   * The tool used to interactively build geometry. It is read from the core editor on first access and cached.
   */
  public var tool: GeometryEditorTool
    get() = _tool ?: GeometryEditorTool.Factory.convertToPublic(
      coreGeometryEditor.tool
    )!!.also { It ->
      _tool = It
    }
    set(value) {
      // The cache is updated together with the core tool, so the getter returns the exact instance
      // assigned here.
      _tool = value
      coreGeometryEditor.tool = value.coreGeometryEditorTool
    }

  /**
   * The visibility of the geometry editor.
   */
  public var isVisible: Boolean
    get() = coreGeometryEditor.isVisible
    set(value) {
      // Not cached. Every read and write goes straight to the core editor.
      coreGeometryEditor.isVisible = value
    }

  /**
   * Replaces the current geometry.
   *
   * @param geometry geometry to replace
   */
  public fun replaceGeometry(geometry: Geometry) {

    coreGeometryEditor.replaceGeometry(geometry.coreGeometry)
  }
 
  /**
   * Wraps an existing core editor. The wrapper's init registers its callbacks on that core editor.
   */
  internal object Factory :
    WrappingFactory<CoreGeometryEditor, GeometryEditor>(::GeometryEditor)
}
