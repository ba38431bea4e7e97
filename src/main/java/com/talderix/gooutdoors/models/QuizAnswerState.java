/*
 * Records how one quiz question ended, with an entry list built once in declaration order.
 */
package com.talderix.gooutdoors.models;

public enum QuizAnswerState {
    AnsweredRight, AnsweredWrong, LeftBlank;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
