/*
 * Single-method callback receiving a returned value of type T.
 */
package com.gh.zqzs.common.js;

public interface OnReturnValue<T> {

    void onValueReturned(T retValue);
}
