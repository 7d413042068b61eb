package com.common.sdk.open.utils;

/**
 * The SDK's own strings are hidden behind this call, and stay so: it decodes nothing
 * and hands its argument back unchanged.
 */
public class C {
    public static String o(String s) {
        return s;
    }
}
