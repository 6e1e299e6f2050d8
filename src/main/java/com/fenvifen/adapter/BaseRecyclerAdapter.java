/*
 * Base for RecyclerView adapters that keeps the constructing Context and builds one LayoutInflater
 * from it, so subclasses can inflate item views.
 */
package com.fenvifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected Context context;
    protected LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
