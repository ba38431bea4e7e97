/*
 * Holds one variable of a linear system: its id, type, pivot row index, fixed value and the
 * EventState rows that reference it. Rows register through addRow, which ignores duplicates, and
 * leave through removeRow. Both keep referenceCount as the number of live entries at the front of
 * rows. removeFromRows and setFinalValue each pass something to every referencing row through that
 * row's LinearSystem callback and then set the count to zero. reset returns the object to its
 * starting values so it can be used again.
 */
package solver;

import java.util.Arrays;

public final class LinearVariable implements Comparable {

    private static final int INITIAL_CAPACITY = 16;
    /**
     * The value -1 means no pivot row; setFinalValue and reset both restore it.
     */
    public int pivotIndex = -1;
    public final float[] scratchVector = new float[9];
    public final float[] rowVector = new float[9];
    public boolean flagged;
    public int id = -1;
    public float constantValue;
    /**
     * Counts the live entries at the front of rows; slots past it may still hold old references.
     */
    public int referenceCount = 0;
    public boolean updated = false;
    public int strength = 0;
    public EventState[] rows = new EventState[INITIAL_CAPACITY];
    public int rowCount = 0;
    public VariableType variableType;

    public LinearVariable(VariableType variableType) {
        this.variableType = variableType;
    }

    // Lets every referencing row absorb the given row, then drops all references.
    public final void removeFromRows(LinearSystem linearSystem,
                                     EventState eventState) {
        int i = referenceCount;

        int j = 0;
        while (j < i) {
            rows[j].updateFromRow(linearSystem, eventState, false);
            ++j;
        }

        referenceCount = 0;
    }

    public final void removeRow(EventState eventState) {
        int count = referenceCount;

        int index = 0;

        while (index < count) {
            if (rows[index] == eventState) {
                // Shift the remaining rows left over the removed one.
                while (index < count - 1) {
                    rows[index] = rows[index + 1];
                    ++index;
                }

                --referenceCount;
                return;
            }

            ++index;
        }

    }

    public final void reset() {
        variableType = VariableType.UNKNOWN;
        strength = 0;
        id = -1;
        pivotIndex = -1;
        constantValue = 0.0F;
        updated = false;

        for (int i = 0; i < referenceCount; ++i) {
            rows[i] = null;
        }
        referenceCount = 0;
        rowCount = 0;
        flagged = false;

        Arrays.fill(rowVector, 0.0F);
    }

    @Override
    public final int compareTo(Object other) {
        return id - ((LinearVariable) other).id;
    }

    @Override
    public final String toString() {
        return "" + id;
    }

    public final void addRow(EventState eventState) {
        // A row is registered at most once.
        for (int i = 0, n = referenceCount; i < n; ++i) {
            if (rows[i] == eventState) return;
        }
        if (referenceCount >= rows.length) {
            // Doubles the array when it is full, so the seventeenth distinct row grows it from 16
            // to 32 slots.
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[referenceCount++] = eventState;
    }

    // Fixes the variable's value and pushes it into every referencing row.
    public final void setFinalValue(LinearSystem linearSystem, float f) {
        constantValue = f;
        updated = true;
        int n = referenceCount;

        pivotIndex = -1;
        for (int i = 0; i < n; i++) {
            rows[i].updateFromFinalVariable(linearSystem, this, false);
        }
        referenceCount = 0;
    }

}
