// Replacement of Brigadier's Suggestion: a text to put in place of a range of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

public class Suggestion {
    private final StringRange range;
    private final String text;

    public Suggestion(StringRange range, String text) {
        this.range = range;
        this.text = text;
    }

    public StringRange getRange() { return range; }
    public String getText() { return text; }

    public String apply(String input) {
        return input.substring(0, range.getStart()) + text + input.substring(Math.min(range.getEnd(), input.length()));
    }

    public Suggestion expand(String command, StringRange range) {
        if (range.equals(this.range)) return this;
        String before = range.getStart() < this.range.getStart() ? command.substring(range.getStart(), this.range.getStart()) : "";
        String after = range.getEnd() > this.range.getEnd() ? command.substring(this.range.getEnd(), range.getEnd()) : "";
        return new Suggestion(range, before + text + after);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text);
    }

    @Override
    public int hashCode() { return 31 * range.hashCode() + text.hashCode(); }

    @Override
    public String toString() { return "Suggestion{range=" + range + ", text='" + text + "'}"; }
}
