package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTableJoinSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A sublayer source configured to point to a table join.
 *
 */
public class TableJoinSublayerSource internal constructor(
    internal val coreTableJoinSublayerSource: CoreTableJoinSublayerSource
) : SublayerSource(coreTableJoinSublayerSource) {
    /**
     * Creates a sublayer source that represents a table join.
     *
     * @param leftFieldName Name of the field used for matching in the left sublayer source.
     * @param leftSublayerSource Left sublayer source.
     * @param rightFieldName Name of the field used for matching in the right sublayer source.
     * @param rightSublayerSource Right sublayer source.
     * @param joinType Type of join.
     */
    public constructor(
        leftFieldName: String,
        leftSublayerSource: SublayerSource,
        rightFieldName: String,
        rightSublayerSource: SublayerSource,
        joinType: JoinType
    ) : this(
        CoreTableJoinSublayerSource(
            leftFieldName,
            leftSublayerSource.coreSublayerSource,
            rightFieldName,
            rightSublayerSource.coreSublayerSource,
            joinType.coreJoinType
        )
    ) {
        // Seeding the caches with the caller's objects makes the getters return these exact
        // instances instead of new wrappers around their core sources.
        _leftSublayerSource = leftSublayerSource
        _rightSublayerSource = rightSublayerSource
    }

    private var _fields: MutableListImpl<Field>? = null

    /**
     * Optional fields the user wants in the final result.
     */
    internal val fields: MutableList<Field>
        get() {
            // Converted once on first read, so later reads return the same list object.
            return _fields ?: run {
                coreTableJoinSublayerSource.fields.convertToPublic<Field>().also { _fields = it }
            }
        }

    /**
     * Type of join.
     */
    public val joinType: JoinType
        get() = JoinType.Factory.convertToPublic(coreTableJoinSublayerSource.joinType)

    /**
     * Name of the field used for matching in the left sublayer source.
     */
    public val leftFieldName: String
        get() = coreTableJoinSublayerSource.leftFieldName

    private var _leftSublayerSource: SublayerSource? = null

    /**
     * Left sublayer source.
     */
    public val leftSublayerSource: SublayerSource
        get() {
            // This conversion only runs when the constructor did not seed the cache, as for
            // wrappers built from an existing core object. The non-null assertion assumes the core
            // always has a left source.
            return _leftSublayerSource ?: run {
                SublayerSource.Factory.convertToPublic(coreTableJoinSublayerSource.leftSublayerSource)!!
                    .also { _leftSublayerSource = it }
            }
        }

    /**
     * Name of the field used for matching in the right sublayer source.
     */
    public val rightFieldName: String
        get() = coreTableJoinSublayerSource.rightFieldName

    private var _rightSublayerSource: SublayerSource? = null

    /**
     * Right sublayer source.
     */
    public val rightSublayerSource: SublayerSource
        get() {
            // This works as the left source does: it is converted once, and a missing core source
            // throws rather than yielding null.
            return _rightSublayerSource ?: run {
                SublayerSource.Factory.convertToPublic(coreTableJoinSublayerSource.rightSublayerSource)!!
                    .also { _rightSublayerSource = it }
            }
        }

    internal object Factory :
        WrappingFactory<CoreTableJoinSublayerSource, TableJoinSublayerSource>(::TableJoinSublayerSource)
}
