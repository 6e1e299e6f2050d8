package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding the mapper makes for fragment_goods_detail: the goods detail screen's binding. */
public class GoodsDetailBinding extends FragmentGoodsDetailBindingImpl {

    public GoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
