package com.sytenix.mapping.symbology

import com.sytenix.data.Feature
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.view.Graphic
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityObservation

/**
 * A supertype of the concrete renderers indicating how symbols should be created based on
 * attributes.
 */
public sealed class Renderer(internal val coreRenderer: CoreRenderer) :
  JsonSerializable {

  /**
   * Wraps the same core object as this renderer, so toJson reflects any change made through the
   * setters below.
   */
  private var jsonSerializable = JsonSerializableImpl(coreRenderer)

  public companion object {
    /**
     * Loads a renderer from JSON data.
     *
     * @param json the json representation of the renderer to deserialize
     *
     * @return the renderer or null if the JSON data cannot be converted to a renderer.
     */
    public fun fromJsonOrNull(json: String): Renderer? = runCatching {
      // runCatching turns any failure, whether in parsing or in converting to a public type, into
      // null instead of throwing.
      Factory.convertToPublic(CoreRenderer.fromJSON(json))
    }.getOrNull()
  }

  /**
   * A factory object to create an instance of [Renderer].
   */
  public object Factory : RendererFactory()

  /**
   * Creates and returns a deep copy of this Renderer.
   */
  public abstract fun clone(): Renderer

  /**
   * Equality depends only on the wrapped core renderers. Two wrapper instances over equal core
   * objects compare equal, whatever their Kotlin subclass.
   */
  public override fun equals(other: Any?): Boolean {
    return if (other != null && other is Renderer) this.coreRenderer == other.coreRenderer
    else false
  }

  /**
   * The hash code of this renderer.
   */
  public override fun hashCode(): Int {
    // Derived from the core object, like equals. toInt() narrows the core hash to the Int that
    // hashCode requires.
    return coreRenderer.hash.toInt()
  }

  /**
   * Returns the symbol to use for this [dynamicEntity].
   *
   * @param dynamicEntity the dynamic entity
   * @param applyAttributeOverrides whether or not to apply the attribute overrides to the
   * [dynamicEntity]
   *
   * @return the resulting [Symbol] to use for the [dynamicEntity]
   */
  public fun getSymbol(
    dynamicEntity: DynamicEntity,
    applyAttributeOverrides: Boolean = false
  ): Symbol = Symbol.Factory.convertToPublic(
    coreRenderer.getSymbolForDynamicEntityWithAttributeOverrides(
      dynamicEntity.coreDynamicEntity,
      applyAttributeOverrides
    )
  )!!

  /**
   * Returns the symbol to use for this [dynamicEntityObservation].
   *
   * @param dynamicEntityObservation the dynamic entity observation
   * @param applyAttributeOverrides whether or not to apply the attribute overrides to the
   * [dynamicEntityObservation]
   *
   * @return the resulting [Symbol] to use for the [dynamicEntityObservation]
   */
  public fun getSymbol(
    dynamicEntityObservation: DynamicEntityObservation,
    applyAttributeOverrides: Boolean = false
  ): Symbol = Symbol.Factory.convertToPublic(
    coreRenderer.getSymbolForDynamicEntityObservationWithAttributeOverrides(
      dynamicEntityObservation.coreDynamicEntityObservation,
      applyAttributeOverrides
    )
  )!!

  /**
   * Returns the symbol to use for this [feature].
   *
   * @param feature the feature
   * @param applyAttributeOverrides whether or not to apply the attribute overrides to the
   * [feature]
   *
   * @return the resulting [Symbol] to use for this [Feature]
   */
  public fun getSymbol(
    feature: Feature,
    applyAttributeOverrides: Boolean = false
  ): Symbol = Symbol.Factory.convertToPublic(
    coreRenderer.getSymbolForFeatureWithAttributeOverrides(
      feature.coreFeature,
      applyAttributeOverrides
    )
  )!!

  /**
   * Returns the symbol to use for this [graphic].
   *
   * @param graphic the graphic
   * @param applyAttributeOverrides whether or not to apply the attribute overrides to the
   * [graphic]
   *
   * @return the resulting [Symbol] to use for this [Graphic]
   */
  public fun getSymbol(
    graphic: Graphic,
    applyAttributeOverrides: Boolean = false
  ): Symbol = Symbol.Factory.convertToPublic(
    coreRenderer.getSymbolForGraphicWithAttributeOverrides(
      graphic.coreGraphic,
      applyAttributeOverrides
    )
  )!!

  /**
   * The object type of this renderer.
   */
  internal val objectType: RendererType
    get() = RendererType.Factory.convertToPublic(coreRenderer.objectType)

  /**
   * The expression used to rotate the symbols of this renderer.
   */
  public var rotationExpression: String
    get() = coreRenderer.rotationExpression
    set(value) {
      // Writes straight to the core renderer and keeps no copy here, so the getter and toJson see
      // the new value at once.
      coreRenderer.rotationExpression = value
    }

  /**
   * The way the [rotationExpression] is applied to the symbols.
   */
  public var rotationType: RotationType
    get() = RotationType.Factory.convertToPublic(coreRenderer.rotationType)
    set(value) {
      coreRenderer.rotationType = value.coreRotationType
    }

  /**
   * The scene [RendererSceneProperties] object contains properties that control various rendering
   * aspects of a renderer. It is created on first access and cached.
   */
  private var _sceneProperties: RendererSceneProperties? = null

  /**
   * The first get wraps the core properties and caches the wrapper, so later gets return that same
   * instance. The !! throws if the conversion yields null.
   */
  public var sceneProperties: RendererSceneProperties
    set(value) {
      // Cache the caller's instance so a later get returns it, and edits made to it still reach
      // the core renderer.
      _sceneProperties = value
      coreRenderer.sceneProperties = value.coreRendererSceneProperties
    }
    get() = _sceneProperties
      ?: RendererSceneProperties.Factory.convertToPublic(coreRenderer.sceneProperties)!!.also { sp ->
        _sceneProperties = sp
      }

  /**
   * The parts of the renderer's json that are unknown, cached on first access.
   */
  private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

  /**
   * The first access converts and caches the map, so later reads return the same instance and keep
   * edits made to it.
   */
  internal val unknownJson: MutableMap<String, Any?>
    get() = _unknownJson ?: coreRenderer.unknownJSON.convertToPublic<String, Any?>().also {
      _unknownJson = it
    }

  /**
   * The parts of the renderer's json that are unsupported, cached on first access.
   */
  private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

  /**
   * Cached the same way as unknownJson: one instance for all reads after the first.
   */
  internal val unsupportedJson: MutableMap<String, Any?>
    get() = _unsupportedJson ?: coreRenderer.unsupportedJSON.convertToPublic<String, Any?>().also {
      _unsupportedJson = it
    }

  /**
   * Returns a JSON representation of this renderer object.
   */
  public override fun toJson(): String {
    return jsonSerializable.toJson()
  }
}
