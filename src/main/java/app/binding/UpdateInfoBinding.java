/*
 * Holds typed references to four text views of an update-info layout whose root is a LinearLayout.
 * bind looks them up by id in order and throws a NullPointerException naming the first missing
 * one. The root is cast only after all four are found. No inflate factory is offered, so callers
 * pass a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

public final class UpdateInfoBinding {
  /**
   * The root passed to bind; private, and no method of this class returns it.
   */
  private final LinearLayout rootView;
  
  public final TextView tvSize;
  
  public final TextView tvTipsHaveDownload;
  
  public final TextView tvUpdateContent;
  
  public final TextView tvVersion;
  
  private UpdateInfoBinding(LinearLayout rootView, TextView tvSize, TextView tvTipsHaveDownload, TextView tvUpdateContent, TextView tvVersion) {
    this.rootView = rootView;
    this.tvSize = tvSize;
    this.tvTipsHaveDownload = tvTipsHaveDownload;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersion = tvVersion;
  }
  
  /**
   * Example: if tv_tips_have_download is missing, the chain stops right after tv_size and the
   * message names tv_tips_have_download; tv_update_content and tv_version are never searched.
   */
  public static UpdateInfoBinding bind(View view) {
    // id of the view looked up last, reported when it is missing
    int id = R.id.tv_size;
    TextView tvSize = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_size);
    if (tvSize != null) {
      id = R.id.tv_tips_have_download;
      TextView tvTipsHaveDownload = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_tips_have_download);
      if (tvTipsHaveDownload != null) {
        id = R.id.tv_update_content;
        TextView tvUpdateContent = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_update_content);
        if (tvUpdateContent != null) {
          id = R.id.tv_version;
          TextView tvVersion = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_version);
          if (tvVersion != null)
            return new UpdateInfoBinding((LinearLayout)view, tvSize, tvTipsHaveDownload, tvUpdateContent, tvVersion); 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
