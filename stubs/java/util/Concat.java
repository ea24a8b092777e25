package util;

/* Stands for R8 string-concatenation outlines. */
public final class Concat {
    private Concat() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concatText(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /* prefix, the number, suffix */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
