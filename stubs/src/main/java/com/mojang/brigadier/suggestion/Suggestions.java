// Stand-in for Brigadier com.mojang.brigadier.suggestion.Suggestions: plain, only what legendarymod uses.
package com.mojang.brigadier.suggestion;
import java.util.List;
import java.util.concurrent.CompletableFuture;
/**
 * Keeps no text range, unlike Brigadier's Suggestions, which also stores one.
 */
public class Suggestions {
    private final List<Suggestion> suggestions;
    public Suggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }
    public List<Suggestion> getList() { return suggestions; }
    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }
}
