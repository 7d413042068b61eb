/*
 * Plain data for one menu entry: its title, image, icon and link target.
 */
package com.common.sdk.m.confuse.menu;

public class MenuItem {
    public String title;
    public String imageUrl;
    public String iconName;
    public String link;
    public boolean showIcon;
}
