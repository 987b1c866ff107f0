/*
 * An empty class with only a no-argument constructor and no members.
 */
package com.tornerio.ui;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }
}
