package com.sytenix.hydrography

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreENCCell
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an ENC cell. An [EncCell] has an associated [dataset] and
 * path to the data file holding it.
 */
public class EncCell
/**
 * Internal, so only wrapping code can pair an EncCell with an existing core cell. Public callers
 * use the data set or path constructors.
 */
internal constructor(
    internal val coreEncCell: CoreENCCell
) : Loadable by LoadableImplWithCore(coreEncCell) {

    /**
     * Constructs an [EncCell] from an [EncDataset].
     *
     * @param encDataSet The EncDataset to construct the EncCell from.
     */
    public constructor(encDataSet: EncDataset) : this(
        CoreENCCell(encDataSet.coreEncDataset)
    )

    /**
     * Constructs an [EncCell] from the path to an ENC data set file on disk.
     *
     * @param path The path to the EncCell.
     */
    public constructor(path: String) : this(
        CoreENCCell(path)
    )

    // Holds the wrapper built on the first read of dataset. It is never cleared, so later reads
    // return that same EncDataset instance.
    private var _dataset: EncDataset? = null
    /**
     * The underlying data set for this ENC cell.
     */
    public val dataset: EncDataset
        get() = _dataset ?: EncDataset.Factory.convertToPublic(coreEncCell.dataset)!!.also { _dataset = it }

    /**
     * The path to the ENC data file.
     */
    public val path: String
        get() = coreEncCell.path

    // Gives the wrapping factory the internal constructor, so it can build an EncCell around an
    // existing core cell.
    internal companion object Factory : WrappingFactory<CoreENCCell, EncCell>(::EncCell)
}
