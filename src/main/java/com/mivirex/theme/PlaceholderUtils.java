/*
 * Declares an empty final class with no members.
 */
package com.mivirex.theme;

public final class PlaceholderUtils {
}
