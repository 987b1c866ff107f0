/*
 * Declares an empty package-private class with no members.
 */
package com.tornerio.view.AutoScrollImageView;

class EmptyMarker {
}
