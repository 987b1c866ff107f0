/*
 * Defines a package-private class that has no members at all.
 */
package com.tornerio.adapter;

class EmptyStub3 {
}
