// Stand-in for Brigadier com.mojang.brigadier.StringReader: plain, only what legendarymod uses.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) {
        this.string = string;
    }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0)) skip();
        return string.substring(start, cursor);
    }
    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789.-".indexOf(peek()) >= 0) skip();
        String number = string.substring(start, cursor);
        // An empty number gives "Invalid float ''", not Brigadier's "Expected float".
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + number + "'", string, start);
        }
    }
    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) throw new CommandSyntaxException("Expected '" + c + "'", string, cursor);
        skip();
    }
}
