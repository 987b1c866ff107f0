/*
 * An empty package-private class with no members or behaviour.
 */
package com.tornerio.view.AutoScrollImageView.indicator;

class Placeholder {}
