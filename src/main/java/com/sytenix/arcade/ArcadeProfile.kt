package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeProfile

/**
 * The Arcade profiles.
 */
public sealed class ArcadeProfile(internal val coreArcadeProfile: CoreArcadeProfile) {

    /** The restricted profile. */
    public object Restricted : ArcadeProfile(CoreArcadeProfile.RESTRICTED)

    /** The unrestricted profile. */
    public object Unrestricted : ArcadeProfile(CoreArcadeProfile.UNRESTRICTED)

    /** Defines an expression for deriving field alias. */
    public object Alias : ArcadeProfile(CoreArcadeProfile.ALIAS)

    /** Defines an expression for attribute rule calculations. */
    public object AttributeRuleCalculation : ArcadeProfile(CoreArcadeProfile.ATTRIBUTERULECALCULATION)

    /** Defines an expression for attribute rule constraints. */
    public object AttributeRuleConstraint : ArcadeProfile(CoreArcadeProfile.ATTRIBUTERULECONSTRAINT)

    /** Defines an expression for attribute rule validation. */
    public object AttributeRuleValidation : ArcadeProfile(CoreArcadeProfile.ATTRIBUTERULEVALIDATION)

    /** Defines an expression for deriving whether a given input is valid. */
    public object Constraint : ArcadeProfile(CoreArcadeProfile.CONSTRAINT)

    /** Defines an expression for dashboard formatting. */
    public object DashboardFormatting : ArcadeProfile(CoreArcadeProfile.DASHBOARDFORMATTING)

    /** Defines an expression for deriving data for loading into Dashboard elements. */
    public object DashboardData : ArcadeProfile(CoreArcadeProfile.DASHBOARDDATA)

    /** Defines an expression for working with Dictionary renderer data. */
    public object DictionaryRenderer : ArcadeProfile(CoreArcadeProfile.DICTIONARYRENDERER)

    /** Defines an expression for deriving feature Z values. */
    public object FeatureZ : ArcadeProfile(CoreArcadeProfile.FEATUREZ)

    /** Defines an expression for supporting field calculations. */
    public object FieldCalculation : ArcadeProfile(CoreArcadeProfile.FIELDCALCULATION)

    /** Defines an expression for supporting field mapping. */
    public object FieldMapping : ArcadeProfile(CoreArcadeProfile.FIELDMAPPING)

    /** Defines an expression for geoanalytics. */
    public object Geoanalytics : ArcadeProfile(CoreArcadeProfile.GEOANALYTICS)

    /** Defines an expression for labeling. */
    public object Labeling : ArcadeProfile(CoreArcadeProfile.LABELING)

    /** Defines an expression for deriving data for loading into Layout elements. */
    public object Layout : ArcadeProfile(CoreArcadeProfile.LAYOUT)

    /** Defines an expression for measure visualization. */
    public object MeasureVisualization : ArcadeProfile(CoreArcadeProfile.MEASUREVISUALIZATION)

    /** Defines an expression for deriving popup data. */
    public object Popup : ArcadeProfile(CoreArcadeProfile.POPUP)

    /** Defines an expression for deriving velocity. */
    public object Velocity : ArcadeProfile(CoreArcadeProfile.VELOCITY)

    /** Defines an expression for deriving visualization values. */
    public object Visualization : ArcadeProfile(CoreArcadeProfile.VISUALIZATION)

    /** Defines an expression for geotrigger notifications. */
    public object GeotriggerNotification : ArcadeProfile(CoreArcadeProfile.GEOTRIGGERNOTIFICATION)

    /** Defines an expression for form calculations. */
    public object FormCalculation : ArcadeProfile(CoreArcadeProfile.FORMCALCULATION)

    /** Defines an expression for tasks. */
    public object Task : ArcadeProfile(CoreArcadeProfile.TASK)

    /** Defines an expression for deriving popup element data. */
    public object PopupElement : ArcadeProfile(CoreArcadeProfile.POPUPELEMENT)

    /** Defines an expression for location update constraints. */
    public object LocationUpdateConstraint : ArcadeProfile(CoreArcadeProfile.LOCATIONUPDATECONSTRAINT)

    /** Defines an expression for Quick Capture. */
    public object QuickCapture : ArcadeProfile(CoreArcadeProfile.QUICKCAPTURE)

    /**
     * Turns a core profile into its public singleton. For every profile p,
     * convertToPublic(p.coreArcadeProfile) returns p itself. Results are the shared objects, never
     * new instances, so they can be compared with === or matched in a when.
     */
    public object Factory {
        // The when is an expression with no else branch, so every core constant needs a branch
        // here. A constant added to the core type stops this from compiling until it has both a
        // branch and a matching object above.
        public fun convertToPublic(coreArcadeProfile: CoreArcadeProfile): ArcadeProfile = when (coreArcadeProfile) {
            CoreArcadeProfile.RESTRICTED -> Restricted
            CoreArcadeProfile.UNRESTRICTED -> Unrestricted
            CoreArcadeProfile.ALIAS -> Alias
            CoreArcadeProfile.ATTRIBUTERULECALCULATION -> AttributeRuleCalculation
            CoreArcadeProfile.ATTRIBUTERULECONSTRAINT -> AttributeRuleConstraint
            CoreArcadeProfile.ATTRIBUTERULEVALIDATION -> AttributeRuleValidation
            CoreArcadeProfile.CONSTRAINT -> Constraint
            CoreArcadeProfile.DASHBOARDFORMATTING -> DashboardFormatting
            CoreArcadeProfile.DASHBOARDDATA -> DashboardData
            CoreArcadeProfile.DICTIONARYRENDERER -> DictionaryRenderer
            CoreArcadeProfile.FEATUREZ -> FeatureZ
            CoreArcadeProfile.FIELDCALCULATION -> FieldCalculation
            CoreArcadeProfile.FIELDMAPPING -> FieldMapping
            CoreArcadeProfile.GEOANALYTICS -> Geoanalytics
            CoreArcadeProfile.LABELING -> Labeling
            // Core names run words together in upper case, as in MEASUREVISUALIZATION, while the
            // objects use camel case. Keep each pair matched by meaning when adding profiles,
            // since no naming rule ties them together.
            CoreArcadeProfile.LAYOUT -> Layout
            CoreArcadeProfile.MEASUREVISUALIZATION -> MeasureVisualization
            CoreArcadeProfile.POPUP -> Popup
            CoreArcadeProfile.VELOCITY -> Velocity
            CoreArcadeProfile.VISUALIZATION -> Visualization
            CoreArcadeProfile.GEOTRIGGERNOTIFICATION -> GeotriggerNotification
            CoreArcadeProfile.FORMCALCULATION -> FormCalculation
            CoreArcadeProfile.TASK -> Task
            // The compiler checks only that each constant has a branch, not that the branch
            // returns the right object. Pairing POPUP with PopupElement, for example, would still
            // compile but would break the round trip.
            CoreArcadeProfile.POPUPELEMENT -> PopupElement
            CoreArcadeProfile.LOCATIONUPDATECONSTRAINT -> LocationUpdateConstraint
            CoreArcadeProfile.QUICKCAPTURE -> QuickCapture
        }
    }
}
