/*
 * Binds a Fan to a row with an avatar, a name, a signature and a follow button text view inherited
 * from the superclass. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes those bits and reads the fan's fields. It picks the button's text,
 * color and background from the follow state and the signature text from the introduction. Every
 * view is written in that one pass, so changing what the row shows means changing executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model2.Fan;

public class FollowButtonBinding extends ItemTitleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id here; all five slots come from tagged views, including slot 4
     * for titleText.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView ivAvatar;
    private final CustomPainSizeTextView tvName;
    private final TextView tvSignature;

    public FollowButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvName = (CustomPainSizeTextView) bindings[2];
        this.tvName.setTag(null);
        this.tvSignature = (TextView) bindings[3];
        this.tvSignature.setTag(null);
        // titleText, set by the superclass from slot 4, is also bound here, so its tag is cleared
        // like the others.
        this.titleText.setTag(null);
        setRootTag(root);
        // Starting at 0x2 forces the first pass to write every view even before a fan is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks all bindings stale and 0x1 a new fan; the 0x3 mask in executeBindings
                // covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(Fan ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this property change before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setViewModel made during the pass from
            // being lost, because it sets new bits and another pass follows.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetNickname = null;
        boolean viewModelGetFollow = false;
        java.lang.String followButtonTitleGetResourcesGetString = null;
        android.graphics.drawable.Drawable viewModelIsFollowTitle1ViewTitle1ViewTitle2ViewTitle2ViewDrawableTitle = null;
        java.lang.String viewModelGetIntroduction = null;
        Fan viewModel = this.viewModel;
        boolean viewModelIntroductionIsEmpty = false;
        java.lang.String viewModelIntroductionIsEmptyTvSignatureGetResourcesGetStringTvSignatureGetResourcesGetStringViewModelIntroduction = null;
        java.lang.String viewModelGetIcon = null;
        int viewModelIsFollowTitle1ViewTitle1ViewTitle2ViewTitle2ViewViewDataBindingGetColorFromResourceTitle1GetColorWhiteViewDataBindingGetColorFromResourceTitle2GetColorLightBlack = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fan, follow stays false, so the button gets the not-followed text,
                // white text and the blue background, and the other texts are null.
                if (viewModel != null) {
                    // read viewModel.getNickname()
                    viewModelGetNickname = viewModel.getNickname();
                    // read viewModel.getFollow()
                    viewModelGetFollow = viewModel.getFollow();
                    // read viewModel.getIntroduction()
                    viewModelGetIntroduction = viewModel.getIntroduction();
                    // read viewModel.getIcon()
                    viewModelGetIcon = viewModel.getIcon();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    // Example: follow true picks the followed string, colorLightBlack text and the
                    // shape_border_gray background. Follow false picks follow_he, colorWhite text
                    // and selector_blue_theme_fillet.
                    if(viewModelGetFollow) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.getFollow() ? @string/followed : @string/follow_he
                followButtonTitleGetResourcesGetString = viewModelGetFollow ? titleText.getResources().getString(R.string.followed) : titleText.getResources().getString(R.string.follow_he);
                // read viewModel.getFollow() ? @color/colorLightBlack : @color/colorWhite
                viewModelIsFollowTitle1ViewTitle1ViewTitle2ViewTitle2ViewViewDataBindingGetColorFromResourceTitle1GetColorWhiteViewDataBindingGetColorFromResourceTitle2GetColorLightBlack = viewModelGetFollow ? ViewDataBinding.getColorFromResource(titleText, R.color.colorLightBlack) : ViewDataBinding.getColorFromResource(titleText, R.color.colorWhite);
                // read viewModel.getFollow() ? @drawable/shape_border_gray : @drawable/selector_blue_theme_fillet
                viewModelIsFollowTitle1ViewTitle1ViewTitle2ViewTitle2ViewDrawableTitle = viewModelGetFollow ? androidx.appcompat.content.res.AppCompatResources.getDrawable(titleText.getContext(), R.drawable.shape_border_gray) : androidx.appcompat.content.res.AppCompatResources.getDrawable(titleText.getContext(), R.drawable.selector_blue_theme_fillet);
                // A null introduction leaves the empty flag false, so the signature becomes null
                // rather than the default hint. Only a zero-length introduction gets the hint.
                if (viewModelGetIntroduction != null) {
                    // read viewModel.getIntroduction().isEmpty()
                    viewModelIntroductionIsEmpty = viewModelGetIntroduction.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIntroductionIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: an introduction "Hi" is shown as is, while a zero-length one shows
        // default_signature_hint.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.getIntroduction().isEmpty() ? @string/default_signature_hint : viewModel.getIntroduction()
                viewModelIntroductionIsEmptyTvSignatureGetResourcesGetStringTvSignatureGetResourcesGetStringViewModelIntroduction = viewModelIntroductionIsEmpty ? tvSignature.getResources().getString(R.string.default_signature_hint) : viewModelGetIntroduction;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon goes through the shared loadImage adapter, which receives null when the fan
            // is null.
            com.gh.zqzs.common.util.BindingAdapters.loadImage(this.ivAvatar, viewModelGetIcon);
            TextViewBindingAdapter.setText(this.tvName, viewModelGetNickname);
            TextViewBindingAdapter.setText(this.tvSignature, viewModelIntroductionIsEmptyTvSignatureGetResourcesGetStringTvSignatureGetResourcesGetStringViewModelIntroduction);
            // The background, text and text color of titleText all follow the same follow flag, so
            // the three always match.
            ViewBindingAdapter.setBackground(this.titleText, viewModelIsFollowTitle1ViewTitle1ViewTitle2ViewTitle2ViewDrawableTitle);
            TextViewBindingAdapter.setText(this.titleText, followButtonTitleGetResourcesGetString);
            // Sets the color directly, using a value already resolved from resources earlier in
            // this pass.
            this.titleText.setTextColor(viewModelIsFollowTitle1ViewTitle1ViewTitle2ViewTitle2ViewViewDataBindingGetColorFromResourceTitle1GetColorWhiteViewDataBindingGetColorFromResourceTitle2GetColorLightBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
