/*
 * Shows a list of Category objects in a RecyclerView with one item_category row per entry, binding
 * only the name. RecyclerView calls getItemCount, then onCreateViewHolder for each new row and
 * onBindViewHolder to fill a row by its position.
 */
package com.dormetec.armanalfnw3.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.armanalfnw3.Model.Category;
import com.dormetec.armanalfnw3.R;

import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.ViewHolder> {
    private List<Category> categoryList;

    public CategoryItemAdapter(List<Category> categoryList) {
        // Keeps the caller's list itself, not a copy, so later changes to it show only after the
        // adapter is notified.
        this.categoryList = categoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(categoryList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
