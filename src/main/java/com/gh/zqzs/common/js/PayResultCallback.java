/*
 * Callback receiving status, result and progress values of type T.
 */
package com.gh.zqzs.common.js;

public interface PayResultCallback<T> {
   void onStatus(T value);

   void onResult(T value);

   void onProgress(T value);
}
