/*
 * Single-method callback handing a value of type T to onComplete.
 */
package com.gh.zqzs.common.js;

public interface CompletionHandler<T> {

    void onComplete(T value);
}
