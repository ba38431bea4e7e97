package y7;

public interface g_2 extends i {
    /**
     * Adds an h_2 key accessor to the operations inherited from i.
     */
    h_2 getKey();
}
