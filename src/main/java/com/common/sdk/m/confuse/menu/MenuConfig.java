/*
 * Shared, mutable list of menu items; the context is ignored and the first call creates the single
 * instance.
 */
package com.common.sdk.m.confuse.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MenuConfig {
    private static MenuConfig instance;
    public List<MenuItem> items = new ArrayList<>();

    public static synchronized MenuConfig getInstance(Context context) {
        if (instance == null) {
            instance = new MenuConfig();
        }
        return instance;
    }
}
