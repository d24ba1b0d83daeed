/*
 * Shows a list of drawable resource ids as thumbnails in a RecyclerView and passes taps to an
 * OnItemClickListener. The list is held by reference, so getItemCount follows the caller's list,
 * but the screen shows a change only after the caller notifies the adapter. Each bind sets the
 * image and a new click handler on the recycled row.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;

import java.util.List;

/**
 * A row of thumbnails (drawable ids); a tap reports the thumbnail's position.
 */
public class BottomImageAdapter extends RecyclerView.Adapter<BottomImageAdapter.ViewHolder> {

    private Context context;
    private List<Integer> images;
    private OnItemClickListener listener;

    public BottomImageAdapter(Context context, List<Integer> images, OnItemClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.image.setImageResource(images.get(position));
        holder.itemView.setOnClickListener(v -> {
            // With no listener a tap does nothing.
            if (listener != null) {
                // The position is read when the tap happens, not captured at bind time, so a row
                // that has moved since it was bound reports where it is now. A holder no longer
                // attached to the adapter gives RecyclerView.NO_POSITION, which is -1.
                listener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_bottom_image);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
