package com.tornerio.adapter;

/**
 * Holds no state or behaviour.
 */
class EmptyPlaceholder {
}
