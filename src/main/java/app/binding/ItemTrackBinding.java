/*
 * Declares a binding with one container layout and two bound values, a PageTrack and a Topic
 * status. A subclass implements their setters. The getters return whatever was last stored, or
 * null before that.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model2.Topic;

import com.gh.zqzs.data.PageTrack;

public abstract class ItemTrackBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected PageTrack pageTrack;
    protected Topic status;

    protected ItemTrackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setPageTrack(PageTrack pageTrack);

    public abstract void setStatus(Topic status);

  public PageTrack getPageTrack() {
    return pageTrack;
  }

  public Topic getStatus() {
    return status;
  }
}
