package y7;

public interface f_2 extends g_2 {
    /**
     * Interface fields are implicitly static and final, so o0 is always 0.
     */
    int o0 = 0;
}
