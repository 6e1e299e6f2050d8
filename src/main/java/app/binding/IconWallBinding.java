/*
 * View binding for item_bankuai_icon_wall, whose root must be an
 * AutoScrollRecyclerViewContainerView holding three RecyclerViews. inflate builds the tree and
 * passes it to bind. bind casts the root first, then looks up the three lists by id and throws
 * NullPointerException naming the first one that is missing. The root is stored twice: as rootView
 * for getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.AutoScrollRecyclerViewContainerView;

import androidx.viewbinding.ViewBindings;

public final class IconWallBinding {
    @NonNull
    private final AutoScrollRecyclerViewContainerView rootView;

    @NonNull
    public final AutoScrollRecyclerViewContainerView container;

    @NonNull
    public final RecyclerView iconWall1;

    @NonNull
    public final RecyclerView iconWall2;

    @NonNull
    public final RecyclerView iconWall3;

    private IconWallBinding(
            @NonNull AutoScrollRecyclerViewContainerView rootView,
            @NonNull AutoScrollRecyclerViewContainerView container,
            @NonNull RecyclerView iconWall1,
            @NonNull RecyclerView iconWall2,
            @NonNull RecyclerView iconWall3) {
        this.rootView = rootView;
        this.container = container;
        this.iconWall1 = iconWall1;
        this.iconWall2 = iconWall2;
        this.iconWall3 = iconWall3;
    }

    @NonNull
    public AutoScrollRecyclerViewContainerView getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent.addView is
     * called.
     */
    @NonNull
    public static IconWallBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation; parent supplies its layout params, and the
        // add happens below.
        View root = inflater.inflate(R.layout.item_bankuai_icon_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconWallBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // even if all three lists exist.
        AutoScrollRecyclerViewContainerView container = (AutoScrollRecyclerViewContainerView) rootView;
        int id;
        // Each lookup sets id first, so a break leaves id naming the missing list; for example, it
        // holds R.id.rv_icon_wall_2 when only the second list is absent.
        missingId: {
            id = R.id.rv_icon_wall_1;
            RecyclerView iconWall1 = ViewBindings.findChildViewById(rootView, id);
            if (iconWall1 == null) {
                break missingId;
            }

            id = R.id.rv_icon_wall_2;
            RecyclerView iconWall2 = ViewBindings.findChildViewById(rootView, id);
            if (iconWall2 == null) {
                break missingId;
            }

            id = R.id.rv_icon_wall_3;
            RecyclerView iconWall3 = ViewBindings.findChildViewById(rootView, id);
            if (iconWall3 == null) {
                break missingId;
            }

            // The same object is passed for both rootView and container.
            return new IconWallBinding(container, container,
                    iconWall1, iconWall2, iconWall3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
