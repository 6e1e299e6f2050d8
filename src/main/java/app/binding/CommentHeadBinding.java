package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding the mapper makes for comment_head_item: the comment list header's binding. */
public class CommentHeadBinding extends CommentHeadItemBindingImpl {

    public CommentHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
