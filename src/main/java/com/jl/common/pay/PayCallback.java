/*
 * Outcome of a payment attempt: onSuccess when paid, onFailed otherwise.
 */
package com.jl.common.pay;

public interface PayCallback {
    void onSuccess();

    void onFailed();
}
