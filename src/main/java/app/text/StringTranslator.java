package app.text;

/**
 * Translates Strings to another representation.
 */
public abstract class StringTranslator {
    /**
     * Translate an input onto a String.
     *
     * @param input the string to translate
     * @return the translation as String
     */
    public abstract String translate(final String input);
}
