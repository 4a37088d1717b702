/*
 * Pairs a display name with a language code, e.g. Deutsch with de.
 */
package models;

public class LanguageItem {
    public final String name;
    public final String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
