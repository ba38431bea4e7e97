package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreInteractionConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The InteractionConfiguration class allows you to control which interaction capabilities are available in tools.
 * For example, if you need to display a polyline that cannot change shape, you could create a [VertexTool] and
 * set the [allowVertexCreation] and [allowVertexSelection] properties of its configuration to false.
 */
public class InteractionConfiguration (
    internal val coreInteractionConfiguration: CoreInteractionConfiguration
) {

    /**
     * Deleting selected elements enabled. When enabled, a user can delete vertices,
     * mid-vertices, and parts.
     */
    public var allowDeletingSelectedElement: Boolean
        get() = coreInteractionConfiguration.allowDeletingSelectedElement
        set(value) { coreInteractionConfiguration.allowDeletingSelectedElement = value }

    /**
     * Selecting geometry. When disabled, a user will not be able to select the current geometry.
     */
    public var allowGeometrySelection: Boolean
        get() = coreInteractionConfiguration.allowGeometrySelection
        set(value) { coreInteractionConfiguration.allowGeometrySelection = value }

    /**
     * Selecting mid-vertices enabled. When enabled, a user can select mid-vertices.
     */
    public var allowMidVertexSelection: Boolean
        get() = coreInteractionConfiguration.allowMidVertexSelection
        set(value) { coreInteractionConfiguration.allowMidVertexSelection = value }

    /**
     * Move of selected elements enabled.
     * When enabled, a user can move an element after selecting.
     */
    public var allowMovingSelectedElement: Boolean
        get() = coreInteractionConfiguration.allowMovingSelectedElement
        set(value) { coreInteractionConfiguration.allowMovingSelectedElement = value }

    /**
     * Creating parts enabled. When enabled, a user can add new parts to multi-part geometry.
     */
    public var allowPartCreation: Boolean
        get() = coreInteractionConfiguration.allowPartCreation
        set(value) { coreInteractionConfiguration.allowPartCreation = value }

    /**
     * Selecting parts enabled. When enabled, a user can select a part.
     */
    public var allowPartSelection: Boolean
        get() = coreInteractionConfiguration.allowPartSelection
        set(value) { coreInteractionConfiguration.allowPartSelection = value }

    /**
     * Rotating selected elements enabled.
     * When enabled, a user can use the default rotate gesture to rotate selected elements.
     */
    public var allowRotatingSelectedElement: Boolean
        get() = coreInteractionConfiguration.allowRotatingSelectedElement
        set(value) { coreInteractionConfiguration.allowRotatingSelectedElement = value }

    /**
     * Scaling selected elements enabled.
     * When enabled, a user can use the default gesture for scaling to scale selected elements.
     */
    public var allowScalingSelectedElement: Boolean
        get() = coreInteractionConfiguration.allowScalingSelectedElement
        set(value) { coreInteractionConfiguration.allowScalingSelectedElement = value }

    /**
     * Creating vertices enabled. When enabled, additional vertices can be added to geometry.
     */
    public var allowVertexCreation: Boolean
        get() = coreInteractionConfiguration.allowVertexCreation
        set(value) { coreInteractionConfiguration.allowVertexCreation = value }

    /**
     * Selecting vertices enabled. When enabled, a user can select vertices.
     */
    public var allowVertexSelection: Boolean
        get() = coreInteractionConfiguration.allowVertexSelection
        set(value) { coreInteractionConfiguration.allowVertexSelection = value }

    /**
     * Selection before move requirement enabled.
     * When enabled, an element must be selected before it can be moved.
     */
    public var requireSelectionBeforeMove: Boolean
        get() = coreInteractionConfiguration.requireSelectionBeforeMove
        set(value) { coreInteractionConfiguration.requireSelectionBeforeMove = value }

    /**
     * The scale mode used when scaling selected elements.
     */
    public var scaleMode: GeometryEditorScaleMode
        get() {
            // Converted from the core value on each read; this class keeps no copy of the scale
            // mode or any other setting.
            return GeometryEditorScaleMode.Factory.convertToPublic(coreInteractionConfiguration.scaleMode)
        }
        set(value) { coreInteractionConfiguration.scaleMode = value.coreGeometryEditorScaleMode }

    /**
     * Starts from a new core configuration, so every flag and the scale mode begin with whatever
     * defaults the core object has.
     */
    public constructor(): this(CoreInteractionConfiguration())

    /**
     * Convenience method to set the behavior of creating vertices.
     *
     * @param allowCreation Specifies if the creation of [GeometryEditorVertex] is allowed.
     */
    public fun setAllowCreation(allowCreation: Boolean) {
        // The core object decides which individual flags this changes, so read the properties
        // afterwards to see the result.
        coreInteractionConfiguration.setAllowCreation(allowCreation)
    }

    /**
     * Convenience method to set the behavior of deleting selected elements.
     *
     * @param allowDeletion Specifies if the deletion of [GeometryEditorElement] is allowed.
     */
    public fun setAllowDeletion(allowDeletion: Boolean) {
        // Delegates to the core object; the Kotlin properties report the new state because every
        // getter reads straight from the core.
        coreInteractionConfiguration.setAllowDeletion(allowDeletion)
    }

    /**
     * Convenience method to set the behavior of selecting elements.
     *
     * @param allowSelection Specifies if selection is allowed.
     */
    public fun setAllowSelection(allowSelection: Boolean) {
        // Delegates to the core object; which selection flags change is decided by the core.
        coreInteractionConfiguration.setAllowSelection(allowSelection)
    }

    /**
     * Convenience method to set the behavior of moving, rotating, and scaling selected elements.
     *
     * @param allowTransformation Specifies if transformation (move, rotate, and scale) [GeometryEditorElement] is allowed.
     */
    public fun setAllowTransformation(allowTransformation: Boolean) {
        // Covers moving, rotating and scaling at once; the core object decides which flags change,
        // and the getters then read them back.
        coreInteractionConfiguration.setAllowTransformation(allowTransformation)
    }

    /**
     * Wraps an existing core configuration, such as the one a tool already holds, so changes here
     * reach that tool.
     */
    internal object Factory : WrappingFactory<CoreInteractionConfiguration, InteractionConfiguration>(::InteractionConfiguration)
}
