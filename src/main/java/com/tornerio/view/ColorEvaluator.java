/*
 * Static helper that cannot be instantiated, holding one rounded linear interpolation.
 */
package com.tornerio.view;

/**
 * Linear interpolation between two int values, used by the animators for positions and colour
 * components alike.
 */
class ColorEvaluator {

    private ColorEvaluator() {
    }

    /** start at fraction 0, end at fraction 1; for example lerp(0, 200, 0.25f) is 50. */
    static int lerp(int start, int end, float fraction) {
        // Fractions outside 0..1 extrapolate: lerp(0, 200, 1.5f) gives 300.
        return start + Math.round(fraction * (end - start));
    }
}
