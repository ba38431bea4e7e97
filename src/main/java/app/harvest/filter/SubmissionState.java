package app.harvest.filter;

import app.graphics.GraphicUtils;

public enum SubmissionState {
    Available,
    Submitted;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final B7.a_2 $ENTRIES = GraphicUtils.enumEntries(values());

    public static B7.a_2 getEntries() {
        return $ENTRIES;
    }
}
