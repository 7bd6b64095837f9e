/*
 * Holds one promoted app's name, package, icon and description; page is set separately and stays
 * null until then.
 */
package com.zalvonix.sdk.adboost.model;

/**
 * A promoted app, and the page it is offered on.
 */
public class NativeAdData {
    public String name;
    public String pkg;
    public String icon;
    public String desc;
    public String page;

    public NativeAdData(String name, String pkg, String icon, String desc) {
        this.name = name;
        this.pkg = pkg;
        this.icon = icon;
        this.desc = desc;
    }
}
