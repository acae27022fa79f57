package com.zalnovia.tools;

public class StringTools {

    /**
     * Upper-cases the first letter: "ambitious" gives "Ambitious".
     */
    public static String toCapitalCase(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
