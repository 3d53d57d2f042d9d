// Stand-in for Brigadier's StringReader: a cursor over a typed command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads up to the next space. */
    public String readUnquotedString() {
        int start = cursor;
        // Unlike Brigadier, which stops at any character other than letters, digits and _ - . +,
        // this stub reads every character up to a space, so words such as {bad or @a pass whole.
        while (canRead() && peek() != ' ') {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    /** Reads a word, or a text in double quotes in which a backslash escapes the next character. */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"') {
            return readUnquotedString();
        }
        StringBuilder result = new StringBuilder();
        for (skip(); canRead(); skip()) {
            char c = peek();
            if (c == '"') {
                skip();
                return result.toString();
            }
            if (c == '\\') {
                skip();
                if (!canRead()) {
                    break;
                }
                c = peek();
            }
            result.append(c);
        }
        throw error("Unclosed quoted string");
    }

    public CommandSyntaxException error(String message) {
        return new CommandSyntaxException(message + " at position " + cursor + ": " + string.substring(0, cursor) + "<--[HERE]");
    }
}
