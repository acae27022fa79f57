/*
 * Declares the typed view handle for the list_item layout: seven public view references that the
 * subclass constructor fills once, a bindable item that the subclass stores through setItem, and
 * static factories that inflate the layout or attach to an existing view. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the
 * work through ViewDataBinding.
 */
package com.zalnovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovia.R;
import com.zalnovia.databinding.activities.main.ListItem;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final Button lock;
    @NonNull
    public final ImageView notifyGrammarErrorIcon;
    @NonNull
    public final LinearLayout ratingSection;
    @NonNull
    public final TextView textExample;
    @NonNull
    public final TextView textLastLearning;
    @NonNull
    public final TextView textPreposition;
    @NonNull
    public final TextView textTranslation;
    /**
     * Written only by the subclass setter and read back through getItem; the annotation gives this
     * property its BR.item id.
     */
    @Bindable
    protected ListItem mItem;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button lock, ImageView notifyGrammarErrorIcon, LinearLayout ratingSection
            , TextView textExample, TextView textLastLearning, TextView textPreposition
            , TextView textTranslation) {
        // localFieldCount is the number of observable fields the subclass tracks; the view
        // references are final, so they must be supplied here and cannot change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.lock = lock;
        this.notifyGrammarErrorIcon = notifyGrammarErrorIcon;
        this.ratingSection = ratingSection;
        this.textExample = textExample;
        this.textLastLearning = textLastLearning;
        this.textPreposition = textPreposition;
        this.textTranslation = textTranslation;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind; a null item is allowed.
     */
    public abstract void setItem(@Nullable com.zalnovia.databinding.activities.main.ListItem Item);

    @Nullable
    public ListItem getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding created for R.layout.list_item is of this type or a
        // subclass of it.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach set to false yields a detached view whose layout params come
        // from the layout file alone.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from list_item instead of inflating a new one.
        return (ListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item);
    }
}
