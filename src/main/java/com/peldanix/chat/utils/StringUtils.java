package com.peldanix.chat.utils;

public class StringUtils {
    /** The text without the suffix when it ends with it, else the text as it is. */
    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
