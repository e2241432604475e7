/*
 * Reuses the episode button's view lookup and bind unchanged, so the variety layout needs the same
 * iv_is_play and tv_title ids.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

// The variety row shows what the episode button shows.
public class ItemVideoPlayVarietySetNumBinding extends ItemVideoPlayTvSetNumBinding {
    public ItemVideoPlayVarietySetNumBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
