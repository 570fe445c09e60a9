/*
 * Keeps no state; get returns its argument, so null stays null.
 */
package app.focus;

// Stands where the app's hidden strings were decoded: the text is handed back as it is.
public class Strings {
    public static String get(String text) {
        return text;
    }
}
