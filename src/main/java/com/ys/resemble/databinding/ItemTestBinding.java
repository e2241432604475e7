/*
 * Binds a plain string to a layout whose root is the text view, with no click handling.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemTestBinding extends BaseBinding<String> {
    public final TextView text;

    public ItemTestBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The root must be a TextView, or this cast throws.
        text = (TextView) root;
    }

    @Override
    protected void bind(String item) {
        text.setText(item);
    }
}
