package com.sytenix.arcade

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.FeatureTable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeEvaluator
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import kotlin.coroutines.cancellation.CancellationException

/**
 * Evaluates an Arcade expression.
 */
class ArcadeEvaluator internal constructor(
    internal val coreArcadeEvaluator: CoreArcadeEvaluator
) : Loadable by LoadableImplWithCore(coreArcadeEvaluator) {

    /**
     * Holds the caller's expression so `expression` returns that same object. It stays null when
     * the evaluator is built from a core object alone, and is then filled on first read.
     */
    private var _expression: ArcadeExpression? = null

    /**
     * Creates an ArcadeEvaluator instance from an ArcadeExpression and an ArcadeProfile.
     *
     * @param expression the arcade expression to evaluate
     * @param profile the profile in which to evaluate the expression
     */
    constructor(expression: ArcadeExpression, profile: ArcadeProfile) : this(CoreArcadeEvaluator(expression.coreArcadeExpression, profile.coreArcadeProfile)) {
        // Keeps the caller's instance, so `expression` hands back this object rather than a new
        // wrapper around the core expression.
        this._expression = expression
    }

    /**
     * Get the list of attributes referenced with the given variable name for use in the expression.
     *
     * @param variableName the name of the variable referencing a FeatureSet in the expression
     * @param attributeNameSource a feature table to query for the available attributes
     */
    suspend fun getAttributes(
        variableName: String,
        attributeNameSource: FeatureTable
    ): Result<List<String>> {
        // runCatching also traps CancellationException. onFailure rethrows it so coroutine
        // cancellation still propagates instead of becoming a failed Result.
        return runCatching {
            // A null wrapper makes `!!` throw inside runCatching, so the caller sees a failed
            // Result rather than a crash.
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcadeEvaluator.getAttributesUsingFeatureTableAsync(
                    variableName,
                    attributeNameSource.coreFeatureTable
                )
            )!!.await { coreElement ->
                coreElement.getValueList()
            }
        }.onFailure {
            // cancellation is not reported as a failed result
            if (it is CancellationException) throw it
        }
    }

    /**
     * Get the list of attributes referenced with the given variable name for use in the expression.
     *
     * @param variableName the name of the variable referencing a FeatureSet in the expression
     * @param attributeNameSource a geo element to query for the available attributes
     */
    suspend fun getAttributes(
        variableName: String,
        attributeNameSource: GeoElement
    ): Result<List<String>> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcadeEvaluator.getAttributesUsingGeoElementAsync(
                    variableName,
                    attributeNameSource.coreElement
                )
            )!!.await {
                // The completed task's element holds the attribute names as a list of strings.
                it.getValueList()
            }
        }.onFailure {
            // cancellation is not reported as a failed result
            if (it is CancellationException) throw it
        }
    }

    /**
     * Evaluates the expression with the given profile variables.
     *
     * The profile variables dictionary should contain the profile variables needed to evaluate the expression.
     * The dictionary can be constructed by querying for the variables returned from [profileVariablesUsed].
     *
     * @param profileVariables a mapping between expression variables and their corresponding profile variables
     */
    suspend fun evaluate(profileVariables: Map<String, Any>): Result<ArcadeEvaluationResult> {
        return runCatching {
            // Keys become string elements and values variant elements, which lets the map carry
            // values of any type.
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcadeEvaluator.evaluateAsync(
                    profileVariables.createCoreDictionary(
                        CoreElementType.STRING,
                        CoreElementType.VARIANT
                    )
                )
            )!!
                .await { coreElement ->
                    ArcadeEvaluationResult.Factory.convertToPublic(coreElement.valueAsArcadeEvaluationResult)!!
                }
        }.onFailure {
            // cancellation is not reported as a failed result
            if (it is CancellationException) throw it
        }
    }

    /**
     * The expression used to construct the evaluator.
     */
    val expression: ArcadeExpression
        get() {
            // Returns the cached wrapper so repeated reads give one instance.
            _expression?.let { return it }
            // First read when no expression was passed in: wrap the core expression once and cache
            // it.
            return ArcadeExpression.Factory.convertToPublic(coreArcadeEvaluator.expression)!!.also {
                _expression = it
            }
        }

    /**
     * The profile being used to construct the evaluator.
     */
    val profile: ArcadeProfile
        get() = ArcadeProfile.Factory.convertToPublic(coreArcadeEvaluator.profile)

    /**
     * The list of profile variables used in the expression.
     */
    val profileVariablesUsed: List<String>
        get() = coreArcadeEvaluator.profileVariablesUsed.convertToPublic()

    /**
     * True if the underlying arcade expression is stable, false otherwise.
     */
    val isStable: Boolean
        get() = coreArcadeEvaluator.isStable

    /**
     * Builds evaluators from the primary constructor, so `_expression` starts null and is filled
     * lazily.
     */
    object Factory :
        WrappingFactory<CoreArcadeEvaluator, ArcadeEvaluator>(::ArcadeEvaluator)
}
