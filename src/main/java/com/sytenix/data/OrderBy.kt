package com.sytenix.data

import com.sytenix.internal.jni.CoreOrderBy
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines how features should be ordered when returned in the results of a query.
 */
public class OrderBy internal constructor(
        internal val coreOrderBy: CoreOrderBy
) {

        /**
         * Both parameters have defaults, so calling this with no arguments gives an empty field
         * name with ascending order.
         */
        public constructor(
                fieldName: String = "",
                sortOrder: SortOrder = SortOrder.Ascending,
        ) : this(CoreOrderBy(fieldName, sortOrder.coreSortOrder))

        /**
         * The name of the field to be ordered by.
         */
        public var fieldName: String
                get() = coreOrderBy.fieldName
                set(value) {
                        // Setters write straight to the core object and nothing is cached, so a
                        // read always shows the core's current value.
                        coreOrderBy.fieldName = value
                }

        /**
         * The [SortOrder] used for ordering the features.
         */
        public var sortOrder: SortOrder
                get() = SortOrder.Factory.convertToPublic(coreOrderBy.sortOrder)
                set(value) {
                        coreOrderBy.sortOrder = value.coreSortOrder
                }

        /**
         * A [WrappingFactory] for internal usage only.
         */
        internal object Factory : WrappingFactory<CoreOrderBy, OrderBy>(::OrderBy)
}
