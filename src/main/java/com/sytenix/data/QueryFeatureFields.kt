package com.sytenix.data

import com.sytenix.internal.jni.CoreQueryFeatureFields

/**
 * Enumeration of fields that should be loaded during a fetch, operation which stores an
 * operation on a dataset that may be affected by latency.
 */
public sealed class QueryFeatureFields private constructor(
        internal val coreQueryFeatureFields: CoreQueryFeatureFields
) {

        /**
         * Feature objects should be loaded as placeholders with only IDs of the features.
         */
        public object IdsOnly: QueryFeatureFields(CoreQueryFeatureFields.IDSONLY)

        /**
         * Feature objects should be loaded with identifier of the feature as well as field
         * definitions.
         */
        public object Minimum: QueryFeatureFields(CoreQueryFeatureFields.MINIMUM)

        /**
         * Features objects should be loaded with all fields definitions.
         */
        public object LoadAll: QueryFeatureFields(CoreQueryFeatureFields.LOADALL)

        /**
         * Converts [CoreQueryFeatureFields] values to [QueryFeatureFields].
         */
        internal object Factory {
                /**
                 * Converts a [CoreQueryFeatureFields] instance to the corresponding
                 * [QueryFeatureFields].
                 *
                 * @param coreQueryFeatureFields the [CoreQueryFeatureFields] instance to convert
                 */
                fun convertToPublic(coreQueryFeatureFields: CoreQueryFeatureFields): QueryFeatureFields = when(coreQueryFeatureFields) {
                        // This `when` has no else branch, so it must list every core constant.
                        // Each branch returns the same singleton, so callers can compare results
                        // by identity.
                        CoreQueryFeatureFields.IDSONLY -> IdsOnly
                        CoreQueryFeatureFields.MINIMUM -> Minimum
                        CoreQueryFeatureFields.LOADALL -> LoadAll
                }
        }
}
