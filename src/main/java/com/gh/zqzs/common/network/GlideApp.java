/*
 * Static entry points that cast Glide.with results to GlideRequests; the cast throws
 * ClassCastException unless the manager Glide returns for that Activity or Context is a
 * GlideRequests.
 */
package com.gh.zqzs.common.network;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {

    @NonNull
    public static GlideRequests with(@NonNull final Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull final Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
