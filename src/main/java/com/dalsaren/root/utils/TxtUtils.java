/*
 * Stateless string helpers: null and blank checks, regex validators for form input and a
 * capitalizer that title-cases the first letter of each word.
 */
package com.dalsaren.root.utils;

public class TxtUtils {
    public static boolean isEmptyOrNull(String val) {
        return val == null || val.isEmpty();
    }

    public static boolean validateTextNotEmpty(String val) {
        // All whitespace is removed before the check, so "   " fails and " a " passes.
        return val != null && !val.replaceAll("\\s+", "").isEmpty();
    }

    public static boolean validateLength(String val, int minSize) {
        // val must not be null, since length is read directly.
        return val.length() >= minSize;
    }

    public static boolean validateAlphaNumeric(String val) {
        // Letters, digits, whitespace and the characters . , _ @ - are allowed after trimming. An
        // empty string also passes, because the pattern allows zero characters.
        return val.trim().matches("^[A-Za-z\\d\\s.,_@-]*$");
    }

    public static boolean validateAlphaNumericNoSpace(String val) {
        return val.trim().matches("^[A-Za-z\\d.,_@-]*$");
    }

    private static final String EMAIL_PATTERN =
            "^[_A-Za-z0-9-\\.\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    public static boolean validateIsEmail(String val) {
        return val.trim().matches(EMAIL_PATTERN);
    }

    public static String capitalize(String text) {
        return capitalize(text, null);
    }

    /**
     * Null delimiters mean any whitespace, and an empty delimiter array returns the input
     * unchanged. Only the first character after a delimiter changes, so "hello wORLD" becomes
     * "Hello WORLD", and capitalize("a-b", '-') gives "A-B".
     */
    public static String capitalize(String str, char... delimiters) {
        final int delimLen = (delimiters == null ? -1 : delimiters.length);
        if (str == null || str.isEmpty() || delimLen == 0) {
            return str;
        }
        final char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < buffer.length; i++) {
            final char ch = buffer[i];
            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }

    public static String nullToEmpty(String val){
        return val == null ? "" : val;
    }
}
