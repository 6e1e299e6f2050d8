/*
 * Holds typed references for a keyboard input layout: a title, three row containers, five
 * EditTexts, a backspace icon, a KeyboardView and four key texts. It binds no data, and each
 * reference is fixed once constructed.
 */
package app.binding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class KeyboardInputBinding extends ViewDataBinding {
    public final ImageView backspaceIcon;
    public final LinearLayout firstRow;
    public final EditText codeInput1;
    public final EditText etFour;
    public final EditText etOne;
    public final EditText etThree;
    public final EditText etTwo;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final TextView keyOk;
    public final KeyboardView keyboard;
    public final TextView title;
    public final TextView keyCancel;
    public final TextView keyHint;
    public final TextView keyTitle;


    protected KeyboardInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
                                   LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
                                   EditText codeInput1, EditText etFour, EditText etOne,
                                   EditText etThree, EditText etTwo, ImageView backspaceIcon,
                                   KeyboardView keyboard, TextView keyOk, TextView keyCancel, TextView keyHint,
                                   TextView keyTitle) {
        // Parameters arrive in a different order from the field declarations, with title first and
        // keyTitle last. A subclass must follow this constructor's order, not the field list.
        // Swapping two views of the same type still compiles but wires them to the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.codeInput1 = codeInput1;
        this.etFour = etFour;
        this.etOne = etOne;
        this.etThree = etThree;
        this.etTwo = etTwo;
        this.backspaceIcon = backspaceIcon;
        this.keyboard = keyboard;
        this.keyOk = keyOk;
        this.keyCancel = keyCancel;
        this.keyHint = keyHint;
        this.keyTitle = keyTitle;
    }
}
