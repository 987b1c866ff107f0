/*
 * Base callback that exposes its type argument T at runtime through getType, alongside the
 * onSuccess and onError hooks.
 */
package com.tornerio.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallback<T> {
    private final Type type;

    protected ResponseCallback() {
        // This reads T from the direct subclass's generic superclass. A raw subclass fails this
        // cast, and the Type constructor lets such callers supply the type themselves.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
    protected ResponseCallback(Type type){
        this.type = type;
    }
    public Type getType() { return type; }
    public abstract void onSuccess(T result);
    public abstract void onError();
}
