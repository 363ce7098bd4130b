/*
 * Declares an empty final class with no members or behavior.
 */
package com.solvenor.postermaker.activity;

public final class EmptyHolder {
}
