/*
 * Feeds the video grid: each VideoItemModel becomes one item_video cell showing only its title,
 * created and then filled by position as RecyclerView asks. The video key is not bound to the
 * cell.
 */
package com.dormetec.armanalfnw3.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.armanalfnw3.AdsModel.SharedPref;
import com.dormetec.armanalfnw3.Model.VideoItemModel;
import com.dormetec.armanalfnw3.R;

import java.util.List;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.ViewHolder> {
    private Context context;
    private List<VideoItemModel> videoList;

    // The screen hands its SharedPref in as well; no cell reads the ad settings.
    public VideoItemAdapter(Context context, List<VideoItemModel> videoList, SharedPref sharedPref) {
        this.context = context;
        // The list is kept by reference; an empty list gives an empty grid.
        this.videoList = videoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's Context rather than the parent's, so the cell takes that
        // Context's theme; attachToRoot is false because RecyclerView adds the cell itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(videoList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
