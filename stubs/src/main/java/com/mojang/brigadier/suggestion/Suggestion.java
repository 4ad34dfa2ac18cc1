// Replacement of Brigadier's Suggestion: a text to put in place of the input from a start index on.
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
        this.text = text;
    }

    public int getStart() { return start; }
    public String getText() { return text; }
}
