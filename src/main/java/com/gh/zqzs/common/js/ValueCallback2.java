/*
 * Callback that accepts one value of type T per call.
 */
package com.gh.zqzs.common.js;

public interface ValueCallback2<T> {
   void accept(T value);
}
