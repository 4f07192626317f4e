/*
 * Wraps one inflated view given at construction; getRootView, getBindView and getItemView all
 * return that same view, so callers may use any of them.
 */
package com.gallerel.mybase.tdialog.base;

import android.view.View;

/** Holds a dialog's inflated view for the bind and click listeners. */
public class BindViewHolder {
    private final View rootView;

    public BindViewHolder(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public View getBindView() {
        return rootView;
    }

    public View getItemView() {
        return rootView;
    }
}
