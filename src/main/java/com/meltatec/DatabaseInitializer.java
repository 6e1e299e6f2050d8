/*
 * Creates the shared DownloadDao, which must happen before DownloadDao.getInstance returns
 * anything.
 */
package com.meltatec;

import android.content.Context;

public class DatabaseInitializer {

    public static void initialize(Context context) {
        DownloadDao.init(context);
    }
}
