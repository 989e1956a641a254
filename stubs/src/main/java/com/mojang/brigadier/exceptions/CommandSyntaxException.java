// Stand-in for Brigadier com.mojang.brigadier.exceptions.CommandSyntaxException: plain, only what legendarymod uses.
package com.mojang.brigadier.exceptions;
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
    // The message with where it went wrong, as Brigadier shows it: "... at position 5: foo b<--[HERE]".
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message + " at position " + cursor + ": " + (cursor > 10 ? "..." : "")
                + input.substring(Math.max(0, cursor - 10), Math.min(cursor, input.length())) + "<--[HERE]");
    }
}
