/*
 * Returns Glide.t(context) cast to GlideRequestManager; a ClassCastException follows if another
 * manager type comes back.
 */
package app.api;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideRequestManagers {

    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) Glide.t(context);
    }

}
