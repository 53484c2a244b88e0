/*
 * Immutable pair holding a string label and a boolean flag.
 */
package com.mivirex.theme;

public final class StringBoolPair {
    final String label;
    private final boolean flag;

    StringBoolPair(String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }
}
