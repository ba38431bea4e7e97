/*
 * Groups of Android attribute resource ids, held as int arrays for styled-attribute lookups.
 */
package app.di;

public abstract class AttributeIdGroups {
    /**
     * Ids in each of these arrays are in ascending order; a new id must keep that order.
     */
    public static final int[] firstFourAttrs = {2130968683, 2130969574, 2130969672, 2130969853};
    public static final int[] singleAttr = {2130969567};
    public static final int[] secondFourAttrs = {2130968885, 2130968992, 2130968993, 2130969506};
    public static final int[] sixAttrs = {2130968646, 2130969482, 2130969533, 2130969627, 2130969792, 2130969907};
    // MultiSelectSpinner's attributes; index 3 is the placeholder text.
    public static final int[] multiSelectSpinner = com.talderix.gooutdoors.R.styleable.MultiSelectSpinner;
}
