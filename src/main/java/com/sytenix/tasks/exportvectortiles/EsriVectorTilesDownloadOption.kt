package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreEsriVectorTilesDownloadOption

/**
 * Provides the option to download vector tiles from an Esri vector tile service.
 */
public sealed class EsriVectorTilesDownloadOption private constructor(
    internal val coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption
) {
    /**
     * Uses the original vector tile service.
     */
    public object UseOriginalService :
        EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE)

    /**
     * Uses a vector tile service with a reduced set of fonts.
     */
    public object UseReducedFontsService :
        EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE)

    internal object Factory {
        /**
         * The when has no else branch, so it must list every core value. Each value converts back
         * to its one shared object, so identity checks and when-matching on the public type keep
         * working.
         */
        fun convertToPublic(coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption): EsriVectorTilesDownloadOption =
            when (coreEsriVectorTilesDownloadOption) {
                CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE -> UseOriginalService
                CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE -> UseReducedFontsService
            }
    }
}
