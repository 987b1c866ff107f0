/*
 * Package-private interface with no members; implementing it adds no methods.
 */
package com.tornerio.view.recycleview;

interface Marker {
}
