/*
 * Holds direct references to the views of the game icon wall screen. These are a toolbar with
 * back, search and download controls, a swipe-to-refresh list, a loading view and an included
 * error layout. inflate creates the layout and hands the root to bind, which looks up every
 * required child by ID and fails fast with the resource name of the first one it cannot find. The
 * binding object is immutable once built and keeps no state beyond the view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class FragmentGameIconWallBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnDownload;

  @NonNull
  public final LinearLayout containerDownload;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView downloadRedDot;

  @NonNull
  public final TextView downloadSmallRedDot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LoadingView listLoading;

  /**
   * A nested binding for the included error layout, built by PieceListErrorBinding.bind on the
   * included root view.
   */
  @NonNull
  public final PieceListErrorBinding pieceListError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomPainSizeTextView toolbarTitle;

  private FragmentGameIconWallBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnDownload, @NonNull LinearLayout containerDownload,
      @NonNull RelativeLayout toolbarContainer, @NonNull LinearLayout toolbar,
      @NonNull View divider, @NonNull TextView downloadRedDot,
      @NonNull TextView downloadSmallRedDot, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull ImageView ivSearch, @NonNull LoadingView listLoading,
      @NonNull PieceListErrorBinding pieceListError, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomPainSizeTextView toolbarTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.containerDownload = containerDownload;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.divider = divider;
    this.downloadRedDot = downloadRedDot;
    this.downloadSmallRedDot = downloadSmallRedDot;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivSearch = ivSearch;
    this.listLoading = listLoading;
    this.pieceListError = pieceListError;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameIconWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameIconWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching is
    // then done by hand, so the method works on the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_game_icon_wall, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameIconWallBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block; only the path on which all lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.btn_download;
      ConstraintLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.container_download;
      LinearLayout containerDownload = ViewBindings.findChildViewById(rootView, id);
      if (containerDownload == null) {
        break missingId;
      }

      // The root itself serves as the toolbar container; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout toolbarContainer = (RelativeLayout) rootView;

      id = R.id.container_toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_red_dot;
      TextView downloadRedDot = ViewBindings.findChildViewById(rootView, id);
      if (downloadRedDot == null) {
        break missingId;
      }

      id = R.id.download_small_red_dot;
      TextView downloadSmallRedDot = ViewBindings.findChildViewById(rootView, id);
      if (downloadSmallRedDot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pg_list_loading;
      LoadingView listLoading = ViewBindings.findChildViewById(rootView, id);
      if (listLoading == null) {
        break missingId;
      }

      id = R.id.piece_list_error;
      View pieceListError = ViewBindings.findChildViewById(rootView, id);
      if (pieceListError == null) {
        break missingId;
      }
      // The include is first found as a plain View, so a missing include is reported by its ID
      // before its own binding is built.
      PieceListErrorBinding binding_pieceListError = PieceListErrorBinding.bind(pieceListError);

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomPainSizeTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentGameIconWallBinding((RelativeLayout) rootView, btnDownload,
          containerDownload, toolbarContainer, toolbar, divider, downloadRedDot,
          downloadSmallRedDot, ivBack, ivDownload, ivSearch, listLoading, binding_pieceListError,
          recyclerView, swipeRefresh, toolbarTitle);
    }
    // getResourceName turns the integer ID into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
