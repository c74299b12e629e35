/*
 * Shows picked image paths as a grid of thumbnails, each with a delete button, plus a trailing add
 * tile while fewer than maxCount images are present. setData copies the paths and appends an empty
 * placeholder entry for that tile. Each SelectedPicViewHolder reports taps through
 * OnPicClickListener, with position -1 for the add tile, and reports delete taps through
 * OnDeleteListener. removeItem drops one path and animates that row out.
 */
package com.prilevex.trial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilevex.trial.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {
    /**
     * Holds the copied paths. When showAddItem is true, it also holds one trailing empty string
     * for the add tile.
     */
    private List<String> paths;
    private int maxCount;
    private boolean showAddItem;
    public OnDeleteListener deleteListener;
    private Context context;
    private LayoutInflater inflater;
    private OnPicClickListener clickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelectedPic((SelectedPicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectedPicViewHolder(parent, viewType);
    }

    public interface OnDeleteListener {
        public void onDelete(int position);
    }

    public void setOnItemClickListener(OnPicClickListener listener) {
        clickListener = listener;
    }

    /**
     * Example with maxCount 9: 3 paths become 4 entries with the add tile last, while 9 paths stay
     * 9 entries with no add tile. The caller's list is copied into a new ArrayList, so later edits
     * to it do not reach the adapter.
     */
    public void setData(List<String> data) {
        this.paths = new ArrayList<>(data);

        // getItemCount reads the paths field assigned just above, so this compares the new image
        // count before any placeholder is added.
        if (getItemCount() < maxCount) {
            paths.add(new String());
            showAddItem = true;

        } else {
            showAddItem = false;
        }
        notifyDataSetChanged();
    }

    /**
     * maxCount and inflater are set before setData runs, because setData needs maxCount for the
     * add-tile test.
     */
    public ImagePickerAdapter(Context context, List<String> paths, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setData(paths);

    }

    public SelectedPicViewHolder createSelectedPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.item_list_image, parent, false));
    }


    public void bindSelectedPic(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView picView;
        private final ImageView deleteView;
        private int position;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.iv_img);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        /**
         * Listeners are set again on every bind because holders are recycled across positions.
         */
        public void bind(int position) {

            itemView.setOnClickListener(this);
            String path = paths.get(position);
            // Only the last entry is treated as the add tile, and only when showAddItem is set.
            if (showAddItem && position == getItemCount() - 1) {
                picView.setImageResource(R.mipmap.ic_add_pic);
                this.position = -1;
                deleteView.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(path).into(picView);
                this.position = position;
                deleteView.setVisibility(View.VISIBLE);
            }

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        // Here position is bind's parameter, which shadows the field, so the
                        // callback receives the adapter index captured at bind time.
                        deleteListener.onDelete(position);
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {

            if (clickListener != null) {
                clickListener.onPicClick(v, position);
            }
        }
    }


    /**
     * Removes only the path at position and animates that row out; it does not re-run the add-tile
     * logic from setData.
     */
    public void removeItem(int position) {
        paths.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        deleteListener = onDeleteListener;

    }

    public interface OnPicClickListener {
        public void onPicClick(View v, int position);
    }
}
