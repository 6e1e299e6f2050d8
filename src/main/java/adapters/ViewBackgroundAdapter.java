package adapters;

import androidx.databinding.adapters.ViewBindingAdapter;

/** The data-binding background adapter (setBackground), under the name the bindings call it by. */
public class ViewBackgroundAdapter extends ViewBindingAdapter {
}
