package com.sytenix.tasks.geocode

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocatorTask
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A LocatorTask is used to geocode, reverse geocode and get suggestions from a locator.
 */
public class LocatorTask internal constructor(
    /**
     * The coreLocatorTask.
     */
    internal val coreLocatorTask: CoreLocatorTask
) :
    ApiKeyResource by ApiKeyResourceImpl(coreLocatorTask),
    Loadable by LoadableImplWithCore(coreLocatorTask) {

    /**
     * Creates a locator task from the [uri] of a locator.
     */
    public constructor(uri: String) : this(
        coreLocatorTask = CoreLocatorTask(
            uri
        )
    )

    /**
     * Executes an asynchronous geocode operation.
     *
     * @param searchValues The place or address to find.
     * @param parameters The parameters by which to control the geocode operation.
     * Null is allowed.
     * @return The candidate locations matching the search values.
     * @see GeocodeParameters
     */
    public suspend fun geocode(searchValues: Map<String, String>, parameters: GeocodeParameters? = null): Result<List<GeocodeResult>> {
        val result: Result<List<GeocodeResult>> = runCatching {
            // Each entry of searchValues becomes a string-to-string entry in the core dictionary;
            // an empty map is passed through as an empty dictionary.
            val createCoreDictionary = searchValues.createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING)
            // A null wrapper makes the !! throw, and runCatching returns that as a failed Result
            // rather than letting it escape.
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.geocodeWithSearchValuesAndParameters(createCoreDictionary, parameters?.coreGeocodeParameters)
            )!!
            // Suspends until the core task finishes, then converts its result element into the
            // public list.
            coreTaskWrapper.await { coreElement ->
                coreElement.convertToPublic()
            }
        }
        // Cancellation is rethrown instead of being returned as a failure
        val exception = result.exceptionOrNull()
        // runCatching also traps CancellationException, so it is rethrown here; otherwise a
        // cancelled coroutine would get a failed Result back and keep running instead of being
        // cancelled.
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Executes an asynchronous geocode operation.
     *
     * @param searchText The place or address to find.
     * @param parameters The parameters by which to control the geocode operation.
     * Null is allowed.
     * @return The candidate locations matching the search values.
     * @see GeocodeParameters
     */
    public suspend fun geocode(searchText: String, parameters: GeocodeParameters? = null): Result<List<GeocodeResult>> {
        val result: Result<List<GeocodeResult>> = runCatching {
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.geocodeWithParameters(searchText, parameters?.coreGeocodeParameters)
            )!!
            coreTaskWrapper.await { coreElement ->
                coreElement.convertToPublic()
            }
        }
        val exception = result.exceptionOrNull()
        // Same rule as the map overload: cancellation propagates, and every other error becomes a
        // failed Result.
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Executes an asynchronous geocode operation.
     *
     * @param suggestResult the suggestResult returned by a previous suggest operation.
     * @param parameters The parameters by which to control the geocode operation.
     * Null is allowed.
     * @return The candidate locations matching the search values.
     * @see GeocodeParameters
     */
    public suspend fun geocode(suggestResult: SuggestResult?, parameters: GeocodeParameters? = null): Result<List<GeocodeResult>> {
        // A null suggestResult is passed to the core as null rather than being rejected here.
        val result: Result<List<GeocodeResult>> = runCatching {
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.geocodeWithSuggestResultAndParameters(suggestResult?.coreSuggestResult, parameters?.coreGeocodeParameters)
            )!!
            coreTaskWrapper.await { coreElement ->
                coreElement.convertToPublic()
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Builds the public LocatorTask around an existing CoreLocatorTask through the internal
     * constructor.
     */
    internal object Factory :
        WrappingFactory<CoreLocatorTask, LocatorTask>(::LocatorTask)

    /**
     * Stays null until locatorInfo is first read.
     */
    private var _locatorInfo: LocatorInfo? = null

    /**
     * The locatorInfo.
     */
    public val locatorInfo: LocatorInfo
        get() {
            // The wrapper is built on first read and cached, so later reads return the same
            // LocatorInfo object without converting again.
            return _locatorInfo ?: LocatorInfo.Factory.convertToPublic(coreLocatorTask.locatorInfo)!!.also {
                _locatorInfo = it
            }
        }

    /**
     * The URI of the locator.
     */
    public val uri: String
        get() {
            // Not cached; every read goes to the core task.
            return coreLocatorTask.uri
        }

    /**
     * Executes an asynchronous reverse geocode operation.
     *
     * @param location The point of interest for the reverse geocode operation.
     * @param parameters The parameters by which to control the reverse geocode operation.
     * Null is allowed.
     * @return The list of addresses matching the location.
     * @see ReverseGeocodeParameters
     */
    public suspend fun reverseGeocode(location: Point, parameters: ReverseGeocodeParameters? = null): Result<List<GeocodeResult>> {
        val result: Result<List<GeocodeResult>> = runCatching {
            // With null parameters the parameterless core call is used instead of passing null,
            // unlike the geocode overloads.
            val coreTaskWrapper = if (parameters != null) {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreLocatorTask.reverseGeocodeWithParameters(location.corePoint, parameters.coreReverseGeocodeParameters)
                )!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(coreLocatorTask.reverseGeocode(location.corePoint))!!
            }
            coreTaskWrapper.await { coreElement ->
                coreElement.convertToPublic()
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Executes an asynchronous suggest operation. The suggestResults
     * returned can be used as input for a geocode operation.
     *
     * @param searchText The location to suggest on.
     * @param parameters the parameters by which to control the suggest operation.
     * Null is allowed.
     * @return list of [SuggestResult]
     * @see SuggestParameters
     */
    public suspend fun suggest(searchText: String, parameters: SuggestParameters? = null): Result<List<SuggestResult>> {
        val result: Result<List<SuggestResult>> = runCatching {
            // As in reverseGeocode, null parameters choose the core call that takes no parameters.
            val coreTaskWrapper = if (parameters != null) {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreLocatorTask.suggestWithParameters(searchText, parameters.coreSuggestParameters)
                )!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(coreLocatorTask.suggest(searchText))!!
            }
            coreTaskWrapper.await { coreElement ->
                coreElement.convertToPublic()
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }


}
