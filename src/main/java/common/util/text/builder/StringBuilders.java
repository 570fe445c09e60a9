package common.util.text.builder;

public class StringBuilders {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
