/*
 * Callback base that records its type argument T at runtime. onResult also receives a ret string,
 * and onFailure handles errors.
 */
package com.tornerio.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<T> {
    private final Type type;

    protected ResultCallback() {
        // Only a subclass that extends this class directly with a concrete T passes this
        // ParameterizedType cast.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
    public Type getType() { return type; }
    public abstract void onResult(T result, String ret);
    public abstract void onFailure();
}
