/*
 * Pager positions of the six tabs, in the order Spark builds its pages, plus the preference key
 * that holds the player part.
 */
package app.focus;

public class Constants {
    public static final int menuIndex = 0;
    public static final int vodIndex = 1;
    public static final int historyIndex = 2;
    public static final int userIndex = 3;
    public static final int settingsIndex = 4;
    public static final int appsIndex = 5;
    public static final String playerPartKey = "player_part";
}
