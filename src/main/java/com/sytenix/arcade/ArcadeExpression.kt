package com.sytenix.arcade

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeExpression
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Represents an Arcade Expression.
 */
class ArcadeExpression internal constructor(
    internal val coreArcadeExpression: CoreArcadeExpression
) : JsonSerializable by JsonSerializableImpl(coreArcadeExpression) {

    /**
     * Cache for `unknownJson`; null until the first read converts the core dictionary.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Cache for `unsupportedJson`; null until first read.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Constructs an arcade expression.
     *
     * @param expression the source of the arcade expression
     * @param title the title of the expression
     * @param name the name of the expression
     * @param returnType the return type of the expression, ArcadeExpressionReturnType.Automatic by default
     */
    constructor(
        expression: String,
        title: String = "",
        name: String = "",
        returnType: ArcadeExpressionReturnType = ArcadeExpressionReturnType.Automatic
    ) : this(
        CoreArcadeExpression(
            expression,
            title,
            name,
            returnType.coreArcadeExpressionReturnType
        )
    )

    /**
     * The source of the arcade expression.
     */
    val expression: String
        get() = coreArcadeExpression.expression

    /**
     * The name associated with the arcade expression.
     */
    val name: String
        get() = coreArcadeExpression.name

    /**
     * The type of the expression.
     */
    val returnType: ArcadeExpressionReturnType
        get() = ArcadeExpressionReturnType.Factory.convertToPublic(coreArcadeExpression.returnType)

    /**
     * The title of the expression.
     */
    val title: String
        get() = coreArcadeExpression.title

    /**
     * The unknown JSON.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson ?: coreArcadeExpression.unknownJSON.convertToPublic<String, Any>().also {
                // Stores the converted map so later reads return the same instance without
                // converting again.
                _unknownJson = it
            }

    /**
     * The unsupported JSON.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: coreArcadeExpression.unsupportedJSON.convertToPublic<String, Any>().also {
                // Stores the converted map so later reads return the same instance without
                // converting again.
                _unsupportedJson = it
            }

    companion object {

        /**
         * Create an arcade expression from JSON, or null if the JSON cannot be read.
         *
         * @param json the JSON string to deserialize
         */
        fun fromJsonOrNull(json: String): ArcadeExpression? {
            // Every Throwable maps to null, not only parse failures, so the caller cannot tell why
            // reading failed.
            return try {
                Factory.convertToPublic(CoreArcadeExpression.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Wraps core expressions through the primary constructor; both JSON caches start empty.
     */
    object Factory :
        WrappingFactory<CoreArcadeExpression, ArcadeExpression>(::ArcadeExpression)
}
