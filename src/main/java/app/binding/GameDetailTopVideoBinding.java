/*
 * View binding for item_game_detail_top_video, whose root is a CardView. bind looks up the
 * guide-cover text view and the video view by id, and inflate creates the layout before delegating
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.view.NormalVideoView;

public final class GameDetailTopVideoBinding {
    public final TextView ivGuideCover;
    public final NormalVideoView videoView;
    private final CardView root;

    private GameDetailTopVideoBinding(CardView root, TextView ivGuideCover, NormalVideoView videoView) {
        this.root = root;
        this.ivGuideCover = ivGuideCover;
        this.videoView = videoView;
    }

    @NonNull
    public static GameDetailTopVideoBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block lets any failed lookup fall through to the throw with id still holding
        // the first id that was not found; only full success returns from inside.
        missingId:
        {
            id = R.id.iv_guide_cover;
            TextView ivGuideCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideCover != null) {
                id = R.id.video_view;
                NormalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
                if (videoView != null) {
                    return new GameDetailTopVideoBinding((CardView) rootView, ivGuideCover, videoView);
                }
            }
            break missingId;
        }
        // Example: if video_view is absent, id holds R.id.video_view and the message ends with
        // that resource's name.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static GameDetailTopVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so bind always receives the
        // layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_game_detail_top_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }
}
