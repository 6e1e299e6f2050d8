/*
 * Holds typed references to the children of a comment-detail layout whose root is a
 * RelativeLayout. bind searches the view tree for each required child by id in a fixed order. If
 * one is absent, it throws a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout and pass the result to bind, so both paths get the same checks. The
 * included error layout is kept as its own PieceListErrorBinding, not as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class CommentDetailBinding {
  /**
   * The same RelativeLayout object as rootView; bind passes the root for both parameters.
   */
  public final RelativeLayout container;
  
  public final EditText etReplyInput;
  
  public final LoadingView pgListLoading;
  
  /**
   * Binding of the included error layout, built by PieceListErrorBinding.bind from the child found
   * under piece_list_error.
   */
  public final PieceListErrorBinding pieceListError;
  
  public final RecyclerView recyclerView;
  
  public final LinearLayout replyContainer;
  
  /**
   * Private; callers reach it through getRoot.
   */
  private final RelativeLayout rootView;
  
  public final SwipeRefreshLayout swiperefresh;
  
  public final TextView tvSend;
  
  private CommentDetailBinding(RelativeLayout rootView, RelativeLayout container, EditText etReplyInput, LoadingView pgListLoading, PieceListErrorBinding pieceListError, RecyclerView recyclerView, LinearLayout replyContainer, SwipeRefreshLayout swiperefresh, TextView tvSend) {
    this.rootView = rootView;
    this.container = container;
    this.etReplyInput = etReplyInput;
    this.pgListLoading = pgListLoading;
    this.pieceListError = pieceListError;
    this.recyclerView = recyclerView;
    this.replyContainer = replyContainer;
    this.swiperefresh = swiperefresh;
    this.tvSend = tvSend;
  }
  
  public static CommentDetailBinding bind(View view) {
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException instead of the missing-view exception.
    RelativeLayout relativeLayout = (RelativeLayout)view;
    // id of the view looked up last, reported when it is missing
    int id = R.id.et_reply_input;
    // Each lookup runs only after the previous one succeeded, so the first null ends the chain and
    // leaves id pointing at that view.
    EditText editText = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_reply_input);
    if (editText != null) {
      id = R.id.pg_list_loading;
      LoadingView loadingView = (LoadingView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pg_list_loading);
      if (loadingView != null) {
        id = R.id.piece_list_error;
        View errorView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.piece_list_error);
        if (errorView != null) {
          PieceListErrorBinding pieceListErrorBinding = PieceListErrorBinding.bind(errorView);
          id = R.id.recyclerview;
          RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerview);
          if (recyclerView != null) {
            id = R.id.reply_container;
            LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.reply_container);
            if (linearLayout != null) {
              id = R.id.swiperefresh;
              SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swiperefresh);
              if (swipeRefreshLayout != null) {
                id = R.id.tv_send;
                TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_send);
                if (textView != null)
                  return new CommentDetailBinding(relativeLayout, relativeLayout, editText, loadingView, pieceListErrorBinding, recyclerView, linearLayout, swipeRefreshLayout, textView); 
              } 
            } 
          } 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    // Example: if reply_container is absent, id was last set to R.id.reply_container, so the
    // message names that resource and swiperefresh and tv_send are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * With no parent, the root's layout parameters are not resolved against any container.
   */
  public static CommentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static CommentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand so bind always
    // receives the layout's own root. When attachToParent is true, parent must be non-null.
    View view = inflater.inflate(R.layout.fragment_comment_detail, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
