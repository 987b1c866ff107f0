package com.chad.library.a.a.c;

import java.util.List;

public abstract class ItemResolver<T> {

    /**
     * Both methods always throw a NullPointerException when called.
     */
    public final int resolvePosition(int position) {
        throw null;
    }

    public final int resolveIndex(List<T> data, int position) {
        throw null;
    }
}
