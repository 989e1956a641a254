// Stand-in for Brigadier com.mojang.brigadier.suggestion.SuggestionsBuilder: plain, only what legendarymod uses.
package com.mojang.brigadier.suggestion;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> result = new ArrayList<>();
    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }
    public String getRemaining() { return input.substring(start); }
    // As in Brigadier, the provider filters; only a text equal to what is already typed is dropped.
    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(getRemaining())) result.add(new Suggestion(text));
        return this;
    }
    /**
     * Keeps order and duplicates, where Brigadier's build sorts the suggestions and drops
     * duplicates.
     */
    public Suggestions build() { return new Suggestions(result); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
