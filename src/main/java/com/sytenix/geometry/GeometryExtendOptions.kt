package com.sytenix.geometry

/**
 * [GeometryExtendOptions] enums are flags that may be combined using the bitwise-OR operator |
 */
public sealed class GeometryExtendOptions(coreGeometryExtendOptions: Int) {
    /**
     * Each value except Default is a distinct power of two, so it occupies a single bit of the
     * combined flags.
     */
    internal val coreGeometryExtendOptions = coreGeometryExtendOptions

    /**
     * True when all of this option's bits are set in coreEnumValues. Default is 0, so it matches
     * every input and always appears in the converted set.
     */
    internal fun mask(coreEnumValues: Int) =
        (coreEnumValues and coreGeometryExtendOptions) == coreGeometryExtendOptions

    /**
     * The default extend behaviour.
     *
     */
    public object Default : GeometryExtendOptions(0)

    /**
     * Input attributes are relocated to output line ends.
     *
     */
    public object RelocateEnds : GeometryExtendOptions(1)

    /**
     * Keeps all end attributes present in the input geometry.
     *
     */
    public object KeepEndAttributes : GeometryExtendOptions(2)

    /**
     * No attributes to be set on start or end points of new geometry being added.
     *
     */
    public object NoEndAttributes : GeometryExtendOptions(4)

    /**
     * The start point will not be extended from.
     *
     */
    public object DoNotExtendFromStartPoint : GeometryExtendOptions(8)

    /**
     * The end point will not be extended from.
     *
     */
    public object DoNotExtendFromEndPoint : GeometryExtendOptions(16)

    public object Factory {
        /**
         * Each option whose bit is set is added. For example, 5 gives {Default, RelocateEnds,
         * NoEndAttributes}, and 0 gives {Default}.
         */
        public fun convertToPublic(coreEnumValues: Int): Set<GeometryExtendOptions> {
            val result = mutableSetOf<GeometryExtendOptions>()
            if (Default.mask(coreEnumValues)) result.add(Default)
            if (RelocateEnds.mask(coreEnumValues)) result.add(RelocateEnds)
            if (KeepEndAttributes.mask(coreEnumValues)) result.add(KeepEndAttributes)
            if (NoEndAttributes.mask(coreEnumValues)) result.add(NoEndAttributes)
            if (DoNotExtendFromStartPoint.mask(coreEnumValues)) result.add(DoNotExtendFromStartPoint)
            if (DoNotExtendFromEndPoint.mask(coreEnumValues)) result.add(DoNotExtendFromEndPoint)
            return result
        }
    }
}
