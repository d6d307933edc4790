/*
 * Empty final class with no members in the base package.
 */
package com.fennerix.fruitmarket;

public final class Placeholder {
}
