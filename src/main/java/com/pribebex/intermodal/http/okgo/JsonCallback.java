/*
 * Callbacks for OkGo. getType recovers the reply type from the anonymous subclass's generic
 * superclass, so Gson knows what to build.
 */
package com.pribebex.intermodal.http.okgo;

import com.pribebex.intermodal.http.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The reply is parsed into this callback's type argument, so each callback is an anonymous subclass
 * that names it. Both methods run on the main thread.
 */
public abstract class JsonCallback<T> {

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);

    Type getType() {
        // Requires a direct subclass with a concrete type argument; a raw subclass makes the cast
        // to ParameterizedType throw ClassCastException.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
