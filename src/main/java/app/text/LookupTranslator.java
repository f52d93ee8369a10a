/*
 * Replaces each character that has an entry in a char-indexed table with that entry's string and
 * copies all other characters unchanged. The constructor turns the map into an array sized by its
 * largest key. translate first makes a fast pass to find the first character that may need work
 * and returns the input itself when none is found. Otherwise it copies untranslated runs and
 * replacements into a buffer taken from CharBufferCache, growing that buffer when needed.
 */
package app.text;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Translates a value using a lookup table.
 */
public final class LookupTranslator extends StringTranslator {
    /**
     * Indexed by char; a null slot means the character has no replacement.
     */
    public final char[][] lookup;
    public final int lookupLength;

    public final char maxChar;
    public final char minChar;

    /**
     * Define the lookup table to be used in translation
     */
    public LookupTranslator(LookupBuilder builder, HashMap<Character, String> lookupMap, char maxChar) {
        char[][] lookup = EmptyArrays.EMPTY;

        if (lookupMap.isEmpty()) {
            lookup = EmptyArrays.EMPTY;
        } else {
            // Sizing by the largest key lets translate index directly by char, e.g. keys '&' (38)
            // and 'a' (97) give 98 slots; a null map value throws NullPointerException on
            // toCharArray.
            final int alloc = Collections.max(lookupMap.keySet()) + 1;
            lookup = new char[alloc][];
            for (final char key : lookupMap.keySet()) {
                lookup[key] = lookupMap.get(Character.valueOf(key)).toCharArray();
            }
        }

        this.lookup = lookup;
        this.lookupLength = lookup.length;
        char min = 0, max = maxChar;
        if (max < 0) {
            max = 0;
            min = 0xffff;
        }
        this.minChar = min;
        this.maxChar = max;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String translate(final String input) {
        Objects.requireNonNull(input);

        int pos = 0;
        final int len = input.length();

        /*
         * First loop, check if we need to do any work.
         */
        while (pos < len) {
            final char c = input.charAt(pos);
            // Check if we have any output overrides.
            if ((c < lookupLength && lookup[c] != null) || (c > maxChar || c < minChar)) {
                // Stops at a character with a table entry or one outside minChar..maxChar; the
                // lookupLength test keeps the index in bounds.
                break;
            }
            pos++;
        }
        // No such character was found, so the same String object is returned without copying.
        if (pos >= len) {
            return input;
        }

        /*
         * Second loop, translate something!
         */
        char[] buffer = (char[]) CharBufferCache.bufferCache.get();
        Objects.requireNonNull(buffer);
        int bufferLen = buffer.length;
        int char_index = 0;
        int bufIndex = 0;
        int lastUntranslatedCharPosition = 0;
        // Example with '&' mapped to "&amp;" and input "a&b": at index 1 the run "a" is copied,
        // then the five replacement chars, leaving bufIndex 6 and lastUntranslatedCharPosition 2;
        // the tail step then appends "b".
        while (char_index < len) {
            char c = input.charAt(char_index);

            char[] result = null;
            if (c < lookupLength) {
                result = lookup[c];
            }

            // check if translation exists for the input chars
            if (result != null) {
                final int resultLength = result.length;
                final int copyLength = char_index - lastUntranslatedCharPosition;
                final int charIndex = bufIndex + copyLength;
                final int resultIndex = charIndex + resultLength;
                if (bufferLen < resultIndex) { // need to extend buffer
                    // Grows to the size needed now plus twice the characters still unread, e.g.
                    // len 10, char_index 4 and resultIndex 20 give 32; an int overflow shows up as
                    // a negative length.
                    bufferLen = (len - char_index) * 2 + resultIndex;
                    if (bufferLen < 0) {
                        throw new AssertionError("Cannot increase internal buffer any further");
                    }
                    final char[] target = new char[bufferLen];
                    if (bufIndex > 0) {
                        System.arraycopy(buffer, 0, target, 0, bufIndex);
                    }
                    buffer = target;
                    if (copyLength > 0) {
                        input.getChars(lastUntranslatedCharPosition, char_index, target, bufIndex);
                        bufIndex = charIndex;
                    }
                    if (resultLength > 0) {
                        System.arraycopy(result, 0, target, bufIndex, resultLength);
                        bufIndex = resultIndex;
                    }
                    // Skips past the translated character, so the next copied run starts after it.
                    lastUntranslatedCharPosition = char_index + 1;
                } else {
                    if (copyLength > 0) {
                        input.getChars(lastUntranslatedCharPosition, char_index, buffer, bufIndex);
                        bufIndex = charIndex;
                    }
                    if (resultLength > 0) {
                        System.arraycopy(result, 0, buffer, bufIndex, resultLength);
                        bufIndex = resultIndex;
                    }
                    lastUntranslatedCharPosition = char_index + 1;
                }
            }
            char_index++;
        }
        final int rem = len - lastUntranslatedCharPosition;
        if (rem > 0) {
            final int charIndex = bufIndex + rem;
            // Only the remaining characters are added, so the new array is exactly charIndex long.
            if (bufferLen < charIndex) { // need more room to copy 'rem' characters
                if (charIndex < 0) {
                    throw new AssertionError("Cannot increase internal buffer any further");
                }
                final char[] target = new char[charIndex];
                if (bufIndex > 0) {
                    System.arraycopy(buffer, 0, target, 0, bufIndex);
                }
                buffer = target;
                input.getChars(lastUntranslatedCharPosition, len, target, bufIndex);
                bufIndex = charIndex;
            } else {
                input.getChars(lastUntranslatedCharPosition, len, buffer, bufIndex);
                bufIndex = charIndex;
            }
        }
        return new String(buffer, 0, bufIndex);
    }
}
