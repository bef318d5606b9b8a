/*
 * Joins its arguments in order; no arguments give an empty string, and a null element appends
 * "null".
 */
package com.jl.common.utils;

public class StringUtil {

    public static String contact(String... args) {
        StringBuilder sb = new StringBuilder();
        for (String s : args) {
            sb.append(s);
        }
        return sb.toString();
    }
}
