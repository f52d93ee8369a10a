/*
 * Turns text, digit strings and raw bytes into runs of small code values appended to a
 * StringBuilder as chars. encodeText maps text to per-mode values, packs them two at a time into
 * base-30 words, and returns its final mode so a caller can pass it back as state for the next
 * run. Digit runs become base-900 numbers, and bytes go out as base-900 groups of six plus a raw
 * remainder.
 */
package app.codec3;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class CompactCodec {

    private static final char BYTE_SHIFT = '\u001d';
    private static final char LATCH_TO_BYTE = '\u0385';
    private static final char LATCH_TO_BYTE_PADDED = '\u039c';
    private static final char LATCH_TO_UPPER = '\u0391';
    public static final byte[] ALPHABET = {};
    public static final byte[] ALPHABET_ALT = {};
    /**
     * Map a character to its position in ALPHABET or ALPHABET_ALT, or to -1 if it has none;
     * encodeText reads -1 as "not in this mode", and only characters below 128 can be looked up.
     */
    public static final byte[] DECODE_TABLE = new byte[128];
    public static final byte[] DECODE_TABLE_ALT = new byte[128];

    static {
        Arrays.fill(DECODE_TABLE, (byte) -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            // Entries that are zero or negative are skipped, and a later duplicate overwrites the
            // position of an earlier one.
            if (ALPHABET[i] > 0) {
                DECODE_TABLE[ALPHABET[i]] = (byte) i;
            }
        }
        Arrays.fill(DECODE_TABLE_ALT, (byte) -1);
        for (int i = 0; i < ALPHABET_ALT.length; i++) {
            if (ALPHABET_ALT[i] > 0) {
                DECODE_TABLE_ALT[ALPHABET_ALT[i]] = (byte) i;
            }
        }
    }

    public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

    /**
     * Starts with one marker: LATCH_TO_UPPER for a single byte in mode 0, LATCH_TO_BYTE_PADDED
     * when count is a multiple of six, else LATCH_TO_BYTE. Only the first count bytes are read.
     */
    public static void appendEncodedBytes(final int count, final int mode, final StringBuilder sb, final byte[] bytes) {
        if (count == 1 && mode == 0) {
            sb.append(LATCH_TO_UPPER);
        } else {
            sb.append(count % 6 == 0 ? LATCH_TO_BYTE_PADDED : LATCH_TO_BYTE);
        }
        char[] chars = null;
        int i = 0;
        if (count >= 6) {
            chars = new char[5];
            // Every full group of six bytes becomes five base-900 values
            while (count - i >= 6) {
                // Six bytes make a 48-bit number, which is below 900 to the fifth power, so five
                // base-900 digits hold it and the long cannot overflow.
                long t = 0;
                for (int k = 0; k < 6; k++) {
                    t = (t << 8) + (bytes[i + k] & 0xff);
                }
                for (int k = 0; k < 5; k++) {
                    chars[k] = (char) (t % 900);
                    t /= 900;
                }
                // Digits were collected least significant first, so they are appended in reverse:
                // bytes 0,0,0,0,0,1 give t = 1 and the output 0,0,0,0,1.
                for (int j = 4; j >= 0; j--) {
                    sb.append(chars[j]);
                }
                i += 6;
            }
        }
        // Fewer than six bytes remain here, each sent as one char from 0 to 255; seven bytes give
        // five digits and then one raw byte.
        for (int j = i; j < count; j++) {
            sb.append((char) (bytes[j] & 0xff));
        }
    }

    /**
     * Appends the base-900 digits of len decimal digits of text from start, most significant
     * first; len 0 appends nothing, and a non-digit makes BigInteger throw NumberFormatException.
     */
    public static void appendDecimalBase900(final int start, final int len, final String text, final StringBuilder sb) {
        final StringBuilder chars = new StringBuilder(len / 3 + 1);
        final BigInteger b900 = BigInteger.valueOf(900);
        final BigInteger zero = BigInteger.valueOf(0);
        // Chunks of up to 44 digits, prefixed with "1", are written in base 900
        for (int i = 0; i < len; i += 44) {
            chars.setLength(0);
            final int chunkSize = Math.min(44, len - i);
            // Example: "007" becomes 1007, which is 1 times 900 plus 107, so the chars 1 and 107
            // are appended; 50 digits split into chunks of 44 and 6.
            final BigInteger v = new BigInteger("1" + text.substring(start + i, start + i + chunkSize));
            BigInteger value = v;
            do {
                chars.append((char) value.mod(b900).intValue());
                value = value.divide(b900);
            } while (!value.equals(zero));
            for (int j = chars.length() - 1; j >= 0; j--) {
                sb.append(chars.charAt(j));
            }
        }
    }

    public static boolean isLowerOrSpace(final char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(final char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    /**
     * Modes 0 and 1 hold letters as 0 to 25 with space as 26, mode 2 uses DECODE_TABLE and mode 3
     * DECODE_TABLE_ALT. A character is read before count is checked, so count must be at least 1.
     */
    public static int encodeText(final String text, final int offset, final int count, final StringBuilder sb,
            final int state) {
        int mode = state;
        final StringBuilder buffer = new StringBuilder(count);
        int i = 0;
        for (; ; ) {
            char c = text.charAt(offset + i);
            switch (mode) {
                case 0: // Upper
                    if (isUpperOrSpace(c)) {
                        if (c == ' ') {
                            buffer.append('\u001A');
                        } else {
                            buffer.append((char) (c - 'A'));
                        }
                    } else if (isLowerOrSpace(c)) {
                        // Each continue leaves i unchanged, so the same character is handled again
                        // in the new mode right after the latch value.
                        buffer.append('\u001B');
                        mode = 1;
                        continue;
                    } else if (DECODE_TABLE[c] != -1) {
                        buffer.append('\u001C');
                        mode = 2;
                        continue;
                    } else {
                        buffer.append(BYTE_SHIFT);
                        buffer.append((char) DECODE_TABLE_ALT[c]);
                    }
                    break;
                case 1: // Lower
                    if (isLowerOrSpace(c)) {
                        if (c == ' ') {
                            buffer.append('\u001A');
                        } else {
                            buffer.append((char) (c - 'a'));
                        }
                    } else if (isUpperOrSpace(c)) {
                        // In lowercase mode, 27 shifts for one character only: the uppercase
                        // letter follows and the mode stays 1, whereas 27 in mode 0 changes the
                        // mode.
                        buffer.append('\u001B');
                        buffer.append((char) (c - 'A'));
                    } else {
                        if (DECODE_TABLE[c] != -1) {
                            buffer.append('\u001C');
                            mode = 2;
                            continue;
                        } else {
                            buffer.append(BYTE_SHIFT);
                            buffer.append((char) DECODE_TABLE_ALT[c]);
                        }
                    }
                    break;
                case 2:
                    if (DECODE_TABLE[c] != -1) {
                        buffer.append((char) DECODE_TABLE[c]);
                    } else if (isUpperOrSpace(c)) {
                        buffer.append('\u001C');
                        mode = 0;
                        continue;
                    } else if (isLowerOrSpace(c)) {
                        buffer.append('\u001B');
                        mode = 1;
                        continue;
                    } else {
                        // Latch only when the next character is also in the alternate table
                        if (offset + i + 1 < count && DECODE_TABLE_ALT[text.charAt(offset + i + 1)] != -1) {
                            buffer.append('\u0019');
                            mode = 3;
                            continue;
                        }
                        buffer.append(BYTE_SHIFT);
                        buffer.append((char) DECODE_TABLE_ALT[c]);
                    }
                    break;
                default:
                    if (DECODE_TABLE_ALT[c] != -1) {
                        buffer.append((char) DECODE_TABLE_ALT[c]);
                    } else {
                        buffer.append('\u001D');
                        mode = 0;
                        continue;
                    }
                    break;
            }
            if (++i >= count) {
                break;
            }

        }
        // Pack value pairs into base-30 code words; an odd tail is padded with 29
        final int n = buffer.length();
        // Example: "AB" in mode 0 gives values 0 and 1, packed as 0*30+1 = 1; "ABC" adds 2, padded
        // to 2*30+29 = 89.
        char prev = 0;
        char acc = 0; // Accumulator
        for (int j = 0; j < n; j++) {
            if (j % 2 != 0) {
                acc = buffer.charAt(j);
                sb.append((char) (prev * 30 + acc));
            } else {
                prev = buffer.charAt(j);
            }
        }
        if (n % 2 != 0) {
            sb.append((char) (prev * 30 + 29));
        }
        // The mode reached at the end is returned, not the starting state.
        return mode;
    }

}
