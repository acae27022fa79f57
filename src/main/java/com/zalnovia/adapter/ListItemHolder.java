/*
 * Holds an inflated list row binding together with its root view, which the constructor reads from
 * the binding once so both can be returned later.
 */
package com.zalnovia.adapter;

import android.view.View;

import com.zalnovia.databinding.ListItemBinding;

class ListItemHolder {
    private View view;
    private ListItemBinding binding;

    public View getView() {
        return view;
    }

    public ListItemBinding getBinding() {
        return binding;
    }



    ListItemHolder(ListItemBinding binding) {
        view = binding.getRoot();
        this.binding = binding;
    }
}
