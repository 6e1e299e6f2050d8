/*
 * View-binding holder that adds the item_game_detail_introduction layout to a given parent and
 * finds its ExpendTextView by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ExpendTextView;

public final class ItemGameIntroductionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExpendTextView introduction;

  private ItemGameIntroductionBinding(@NonNull View rootView,
      @NonNull ExpendTextView introduction) {
    this.rootView = rootView;
    this.introduction = introduction;
  }

  @NonNull
  public static ItemGameIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to that parent.
    inflater.inflate(R.layout.item_game_detail_introduction, parent);
    // The holder's root is therefore the parent, and the lookup searches its children for
    // tv_introduction.
    return bind(parent);
  }

  @NonNull
  public static ItemGameIntroductionBinding bind(@NonNull View rootView) {
    ExpendTextView introduction = (ExpendTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_introduction);
    // If no such child exists, it throws NullPointerException with the id's resource name.
    if (introduction == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_introduction)));
    }
    return new ItemGameIntroductionBinding(rootView, introduction);
  }
}
