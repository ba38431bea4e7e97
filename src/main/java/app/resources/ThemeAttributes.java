/*
 * Holds thirteen integer attribute ids in one fixed array, in a set order.
 */
package app.resources;

public abstract class ThemeAttributes {
    public static final int[] themeAttributeIds = {16843071, 16843072, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753,
            2130968754, 2130968901, 2130968902, 2130968904, 2130968905, 2130968907};
}
