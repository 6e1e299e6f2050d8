/*
 * View binding for fragment_download_manager: a FrameLayout root holding one included piece_list
 * layout, exposed as a nested PieceListBinding. inflate creates the hierarchy and passes it to
 * bind. bind finds the include, binds it in turn, and throws NullPointerException naming the id
 * when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class DownloadManagerBinding {
  private final FrameLayout rootView;

  public final PieceListBinding pieceList;

  private DownloadManagerBinding(final FrameLayout rootView,
      final PieceListBinding pieceList) {
    this.rootView = rootView;
    this.pieceList = pieceList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DownloadManagerBinding inflate(final LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static DownloadManagerBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadManagerBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.piece_list;
      final View pieceList = ViewBindings.findChildViewById(rootView, id);
      if (pieceList == null) {
        break missingId;
      }
      // The included layout's root is handed to PieceListBinding.bind, which resolves that
      // layout's own children.
      final PieceListBinding binding_pieceList = PieceListBinding.bind(pieceList);

      return new DownloadManagerBinding((FrameLayout) rootView, binding_pieceList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
