package adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The data-binding text adapter (setText, which sets a text only when it changed), under the name the bindings call it by. */
public class BindingAdapters extends TextViewBindingAdapter {
}
