package com.tornerio.view;

class MathUtils {
    /**
     * Limits value to the range min to max, e.g. clamp(5, 0, 3) gives 3; expects min not greater
     * than max.
     */
    static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
}
