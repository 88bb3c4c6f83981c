package com.torrerix.search;

/**
 * One static slot shared by every screen. A category click sets it, the next settings screen reads
 * it, and the options screen resets it to null.
 */
public class SharedSearchState {
    // This stores the name of the setting we want to highlight.
    // It starts as null (no search).
    public static String searchedSetting = null;
}
