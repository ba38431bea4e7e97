package y7;

public final class e_2 implements h_2 {
    /**
     * One shared instance; the class declares no fields, so there is no state.
     */
    public static final e_2 b = new e_2();
}
