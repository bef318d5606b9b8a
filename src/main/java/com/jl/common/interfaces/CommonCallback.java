/*
 * Single-method callback that hands one result of type T back to the caller.
 */
package com.jl.common.interfaces;

public interface CommonCallback<T> {
    void callback(T bean);
}
