package com.tornerio.view;

class MathUtils {
    /**
     * Limits f to the range f2 to f3, e.g. clamp(5, 0, 3) gives 3; expects f2 not greater than f3.
     */
    static float clamp(float f, float f2, float f3) {
        return f < f2 ? f2 : f > f3 ? f3 : f;
    }
}
