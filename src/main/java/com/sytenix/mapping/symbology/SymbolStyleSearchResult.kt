package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreSymbolStyleSearchResult
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/** Encapsulates information about a symbol search result. */
public class SymbolStyleSearchResult internal constructor(
    coreSymbolStyleSearchResult: CoreSymbolStyleSearchResult,
) {
    internal val coreSymbolStyleSearchResult = coreSymbolStyleSearchResult

    /** The category of symbol. */
    public val category: String
        get() = coreSymbolStyleSearchResult.category

    /** The key of the symbol. */
    public val key: String
        get() = coreSymbolStyleSearchResult.key

    /** The name of the symbol. */
    public val name: String
        get() = coreSymbolStyleSearchResult.name

    /** Gets the symbol from the symbol style. */
    public suspend fun getSymbol(): Result<Symbol> {
        // runCatching also catches CancellationException, which is why the exception is checked
        // after the block.
        val result = runCatching {
            val coreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyleSearchResult.symbolAsync)!!
            // Suspends until the core task completes, then converts the element to a Symbol. A
            // null symbol becomes a failed Result.
            coreTaskWrapper.await { coreElement: CoreElement ->
                Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!!
            }
        }
        // cancellation is rethrown rather than returned as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /** The symbol class of the symbol. */
    public val symbolClass: String
        get() = coreSymbolStyleSearchResult.symbolClass

    /** The list of tags associated with the symbol. */
    public val tags: List<String>
        get() = coreSymbolStyleSearchResult.tags.convertToPublic()

    internal object Factory : WrappingFactory<CoreSymbolStyleSearchResult, SymbolStyleSearchResult>(::SymbolStyleSearchResult)
}
