package com.talderix.gooutdoors.models;

public enum QuizAnswerState {
    /**
     * LeftBlank keeps an unanswered question distinct from a wrong answer.
     */
    AnsweredRight, AnsweredWrong, LeftBlank;

    private static final B7.a_2 $ENTRIES = P2.h_2.k(values());

    public static B7.a_2 getEntries() {
        return $ENTRIES;
    }
}
