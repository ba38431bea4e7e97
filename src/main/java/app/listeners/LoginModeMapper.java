/*
 * Builds, once at class load, an array indexed by LoginMode ordinal that maps Full to 1, OnlySSN
 * to 2 and EmailPW to 3.
 */
package app.listeners;

// Maps LoginMode constants to switch case indices.
public abstract class LoginModeMapper {
    public static final int[] $SwitchMap$app$listeners$LoginMode;

    static {
        int[] mapping = new int[LoginMode.values().length];
        // Each try leaves its slot at 0 if that constant is absent at run time, instead of failing
        // class initialization.
        try {
            mapping[LoginMode.Full.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LoginMode.OnlySSN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LoginMode.EmailPW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$listeners$LoginMode = mapping;
    }
}
