/*
 * Decides whether the running build belongs to a fixed set of older package names by testing one
 * hard-coded package name against a list of four.
 */
package com.cylelin.android.gpstracker;

import java.util.ArrayList;
import java.util.List;

public class BrandChecker {
    public static boolean isLegacyApp() {
        List<String> oldApps = new ArrayList<>();
        oldApps.add("com.example.appone.gpstracker");
        oldApps.add("com.example.apptwo.gpstracker");
        oldApps.add("com.example.appthree.gpstracker");
        oldApps.add("com.example.appfour.gpstracker");
        return oldApps.contains("com.example.appfive.gpstracker");
    }
}
