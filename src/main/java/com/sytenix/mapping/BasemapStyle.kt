/*
 * Maps each basemap style to a value of the CoreBasemapStyle type, and maps those values back
 * again. Every style is a singleton object of a sealed class, and it keeps its core value in the
 * internal coreBasemapStyle field. Code inside the module reads that field to get the core value
 * for a chosen style. The internal Factory does the reverse step: it turns a core value into the
 * matching singleton. The two directions must stay in step, because each object passes one core
 * constant to its constructor and the when in Factory must map that same constant back to that
 * same object.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBasemapStyle

/**
 * Specifies the built-in enum styles for which to create a Basemap.
 */
public sealed class BasemapStyle(internal val coreBasemapStyle: CoreBasemapStyle) {
    /**
     * Each style is an object, so there is exactly one instance per style. Identity comparison and
     * equals therefore agree. The constant passed to the constructor is the only state the style
     * carries, and coreBasemapStyle exposes it.
     */
    public object ArcGISImagery : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERY)
    public object ArcGISImageryStandard : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYSTANDARD)
    public object ArcGISImageryLabels : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYLABELS)
    public object ArcGISLightGray : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAY)
    public object ArcGISLightGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYBASE)
    public object ArcGISLightGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYLABELS)
    public object ArcGISDarkGray : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAY)
    public object ArcGISDarkGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYBASE)
    public object ArcGISDarkGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYLABELS)
    public object ArcGISNavigation : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATION)
    public object ArcGISNavigationNight : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATIONNIGHT)
    public object ArcGISStreets : BasemapStyle(CoreBasemapStyle.ARCGISSTREETS)
    public object ArcGISStreetsNight : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSNIGHT)
    public object ArcGISStreetsRelief : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEF)
    public object ArcGISTopographic : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHIC)
    public object ArcGISOceans : BasemapStyle(CoreBasemapStyle.ARCGISOCEANS)
    public object ArcGISOceansBase : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSBASE)
    public object ArcGISOceansLabels : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSLABELS)
    public object ArcGISTerrain : BasemapStyle(CoreBasemapStyle.ARCGISTERRAIN)

    /**
     * ArcGISTerrainBase and ArcGISTerrainDetail carry core constants of their own, different from
     * the one ArcGISTerrain carries. A caller comparing styles sees three different values, and
     * each converts back to its own object.
     */
    public object ArcGISTerrainBase : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINBASE)
    public object ArcGISTerrainDetail : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINDETAIL)
    public object ArcGISCommunity : BasemapStyle(CoreBasemapStyle.ARCGISCOMMUNITY)
    public object ArcGISChartedTerritory : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORY)
    public object ArcGISColoredPencil : BasemapStyle(CoreBasemapStyle.ARCGISCOLOREDPENCIL)
    public object ArcGISNova : BasemapStyle(CoreBasemapStyle.ARCGISNOVA)
    public object ArcGISModernAntique : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUE)
    public object ArcGISMidcentury : BasemapStyle(CoreBasemapStyle.ARCGISMIDCENTURY)
    public object ArcGISNewspaper : BasemapStyle(CoreBasemapStyle.ARCGISNEWSPAPER)
    public object ArcGISHillshadeLight : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADELIGHT)
    public object ArcGISHillshadeDark : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADEDARK)

    /**
     * The Base variants declared from here on work like the styles above: one object with one core
     * constant each, and a matching branch in Factory.convertToPublic.
     */
    public object ArcGISStreetsReliefBase : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEFBASE)

    public object ArcGISTopographicBase : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHICBASE)

    public object ArcGISChartedTerritoryBase : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE)

    public object ArcGISModernAntiqueBase : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUEBASE)

    // OpenStreetMap
    public object OsmStandard : BasemapStyle(CoreBasemapStyle.OSMSTANDARD)
    /**
     * The OpenStreetMap styles use the same wrapping as the ArcGIS ones; only the core constant
     * differs. OsmStandard.coreBasemapStyle, for example, is CoreBasemapStyle.OSMSTANDARD.
     */
    public object OsmStandardRelief : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEF)
    public object OsmStandardReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEFBASE)
    public object OsmStreets : BasemapStyle(CoreBasemapStyle.OSMSTREETS)
    public object OsmStreetsRelief : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEF)
    public object OsmLightGray : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAY)
    public object OsmLightGrayBase : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYBASE)
    public object OsmLightGrayLabels : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYLABELS)
    public object OsmDarkGray : BasemapStyle(CoreBasemapStyle.OSMDARKGRAY)
    public object OsmDarkGrayBase : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYBASE)
    public object OsmDarkGrayLabels : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYLABELS)

    /**
     * Declaration order here has no effect on conversion, because the when in Factory matches by
     * constant and not by position.
     */
    public object OsmStreetsReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEFBASE)

    /**
     * Factory handles the core-to-public direction. Being internal, it can be called only from
     * code in the same module.
     */
    internal object Factory {
        /**
         * Converts a Basemap style from a Core [CoreBasemapStyle] to
         * its equivalent [BasemapStyle].
         *
         * @param coreBasemapStyle The data type from which to convert.
         * @return The BasemapStyle instance.
         */
        fun convertToPublic(coreBasemapStyle: CoreBasemapStyle): BasemapStyle {
            // The when is an expression with no else branch, so the compiler requires a branch for
            // every CoreBasemapStyle value. If a value is added to CoreBasemapStyle, this file
            // stops compiling until a branch is added for it. For example, passing
            // CoreBasemapStyle.OSMSTREETS returns OsmStreets, whose coreBasemapStyle is OSMSTREETS
            // again. Converting a style to core and back therefore yields the same object.
            return when (coreBasemapStyle) {
                CoreBasemapStyle.ARCGISIMAGERY -> ArcGISImagery
                CoreBasemapStyle.ARCGISIMAGERYSTANDARD -> ArcGISImageryStandard
                CoreBasemapStyle.ARCGISIMAGERYLABELS -> ArcGISImageryLabels
                CoreBasemapStyle.ARCGISLIGHTGRAY -> ArcGISLightGray
                CoreBasemapStyle.ARCGISLIGHTGRAYBASE -> ArcGISLightGrayBase
                CoreBasemapStyle.ARCGISLIGHTGRAYLABELS -> ArcGISLightGrayLabels
                CoreBasemapStyle.ARCGISDARKGRAY -> ArcGISDarkGray
                CoreBasemapStyle.ARCGISDARKGRAYBASE -> ArcGISDarkGrayBase
                CoreBasemapStyle.ARCGISDARKGRAYLABELS -> ArcGISDarkGrayLabels
                CoreBasemapStyle.ARCGISNAVIGATION -> ArcGISNavigation
                CoreBasemapStyle.ARCGISNAVIGATIONNIGHT -> ArcGISNavigationNight
                CoreBasemapStyle.ARCGISSTREETS -> ArcGISStreets
                CoreBasemapStyle.ARCGISSTREETSNIGHT -> ArcGISStreetsNight
                CoreBasemapStyle.ARCGISSTREETSRELIEF -> ArcGISStreetsRelief
                CoreBasemapStyle.ARCGISTOPOGRAPHIC -> ArcGISTopographic
                CoreBasemapStyle.ARCGISOCEANS -> ArcGISOceans
                CoreBasemapStyle.ARCGISOCEANSBASE -> ArcGISOceansBase
                CoreBasemapStyle.ARCGISOCEANSLABELS -> ArcGISOceansLabels
                CoreBasemapStyle.ARCGISTERRAIN -> ArcGISTerrain
                CoreBasemapStyle.ARCGISTERRAINBASE -> ArcGISTerrainBase
                CoreBasemapStyle.ARCGISTERRAINDETAIL -> ArcGISTerrainDetail
                CoreBasemapStyle.ARCGISCOMMUNITY -> ArcGISCommunity
                CoreBasemapStyle.ARCGISCHARTEDTERRITORY -> ArcGISChartedTerritory
                CoreBasemapStyle.ARCGISCOLOREDPENCIL -> ArcGISColoredPencil
                CoreBasemapStyle.ARCGISNOVA -> ArcGISNova
                CoreBasemapStyle.ARCGISMODERNANTIQUE -> ArcGISModernAntique
                CoreBasemapStyle.ARCGISMIDCENTURY -> ArcGISMidcentury
                CoreBasemapStyle.ARCGISNEWSPAPER -> ArcGISNewspaper
                CoreBasemapStyle.ARCGISHILLSHADELIGHT -> ArcGISHillshadeLight
                CoreBasemapStyle.ARCGISHILLSHADEDARK -> ArcGISHillshadeDark
                // The four ArcGIS Base styles here, and OSMSTREETSRELIEFBASE below, come after
                // their groups, matching where their objects are declared. Their position does not
                // change what any branch returns.
                CoreBasemapStyle.ARCGISSTREETSRELIEFBASE -> ArcGISStreetsReliefBase
                CoreBasemapStyle.ARCGISTOPOGRAPHICBASE -> ArcGISTopographicBase
                CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE -> ArcGISChartedTerritoryBase
                CoreBasemapStyle.ARCGISMODERNANTIQUEBASE -> ArcGISModernAntiqueBase
                CoreBasemapStyle.OSMSTANDARD -> OsmStandard
                CoreBasemapStyle.OSMSTANDARDRELIEF -> OsmStandardRelief
                CoreBasemapStyle.OSMSTANDARDRELIEFBASE -> OsmStandardReliefBase
                CoreBasemapStyle.OSMSTREETS -> OsmStreets
                CoreBasemapStyle.OSMSTREETSRELIEF -> OsmStreetsRelief
                CoreBasemapStyle.OSMLIGHTGRAY -> OsmLightGray
                CoreBasemapStyle.OSMLIGHTGRAYBASE -> OsmLightGrayBase
                CoreBasemapStyle.OSMLIGHTGRAYLABELS -> OsmLightGrayLabels
                CoreBasemapStyle.OSMDARKGRAY -> OsmDarkGray
                CoreBasemapStyle.OSMDARKGRAYBASE -> OsmDarkGrayBase
                CoreBasemapStyle.OSMDARKGRAYLABELS -> OsmDarkGrayLabels
                // Each branch names a distinct core constant and a distinct object, so no two core
                // values convert to the same public style.
                CoreBasemapStyle.OSMSTREETSRELIEFBASE -> OsmStreetsReliefBase
            }
        }
    }
}
