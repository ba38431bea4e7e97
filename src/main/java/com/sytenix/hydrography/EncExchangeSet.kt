package com.sytenix.hydrography

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreENCExchangeSet
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ENC exchange set.
 *
 * @param coreEncExchangeSet the CoreENCExchangeSet instance
 */
public class EncExchangeSet internal constructor(
    internal val coreEncExchangeSet: CoreENCExchangeSet
) : Loadable {

    /**
     * Returns an [EncExchangeSet] for the given Exchange Set paths.
     *
     * @param paths the paths
     */
    public constructor(paths: Iterable<String>) : this(
        coreEncExchangeSet = CoreENCExchangeSet(
            paths.createCoreArray(CoreElementType.STRING)
        )
    )

    /**
     * Loading, cancelling and retrying all go through this one helper built on the same core
     * object, so every Loadable member below shares a single load status.
     */
    private val loadableImpl = LoadableImplWithCore(coreEncExchangeSet)

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * The list of datasets within the Exchange Set.
     *
     * @return the datasets
     */
    public val datasets: List<EncDataset>
        get() = coreEncExchangeSet.datasets.convertToPublic()

    override val loadStatus
        get() = loadableImpl.loadStatus

    /**
     * The paths to the Exchange Set.
     *
     * @return the paths to the Exchange Set
     */
    public val paths: List<String>
        get() = coreEncExchangeSet.paths.convertToPublic()

    /**
     * The contents of the Exchange Set's readme.txt file.
     *
     * @return string, the contents of the Exchange Set's readme.txt
     */
    public val readme: String?
        get() = coreEncExchangeSet.readme

    /**
     * Suspends until loading finishes. The outcome comes back as a Result rather than as a thrown
     * exception.
     */
    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * Delegates to the same helper as load(), so a retry acts on the same core object and status.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Lets wrapping code turn a CoreENCExchangeSet into an EncExchangeSet through the internal
     * constructor.
     */
    public object Factory : WrappingFactory<CoreENCExchangeSet, EncExchangeSet>(
        ::EncExchangeSet
    )
}
