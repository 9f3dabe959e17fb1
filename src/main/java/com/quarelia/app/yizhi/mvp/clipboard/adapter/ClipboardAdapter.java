package com.quarelia.app.yizhi.mvp.clipboard.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;
import com.quarelia.app.yizhi.utils.DateUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Clipboard records, newest first as given. Text-only records use view type 0, records with an
 * image or screenshot view type 1. In delete mode each row shows a check box bound to the record's
 * dirty flag; otherwise it shows its label and delete buttons.
 */
public class ClipboardAdapter extends RecyclerView.Adapter<ClipboardAdapter.RecordViewHolder> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    private LayoutInflater inflater;
    /**
     * Kept by reference when handed in, so the owner may change it and then notify.
     */
    private List<ItemState> items;
    private OnItemActionListener listener;

    public ClipboardAdapter(Context context, List<ItemState> items, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items == null ? new ArrayList<ItemState>() : items;
        this.listener = listener;
    }

    public ClipboardAdapter(Context context, OnItemActionListener listener) {
        this(context, new ArrayList<ItemState>(), listener);
    }

    public void setItems(List<ItemState> records) {
        items.clear();
        if (records != null) {
            items.addAll(records);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(ItemState record) {
        int position = items.indexOf(record);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Drops a deleted label from the label list of every shown record.
     */
    public void removeLabel(KeyTimestamp label) {
        if (label == null) {
            return;
        }
        boolean changed = false;
        for (ItemState item : items) {
            List<String> tags = DeviceUtils.jsonToStringList(item.getToken());
            if (tags.remove(label.getKey())) {
                item.setToken(DeviceUtils.listToJson(tags));
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getImagePath(items.get(position)) == null ? TYPE_TEXT : TYPE_IMAGE;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType == TYPE_IMAGE
                ? R.layout.layout_clipboard_record_image_item
                : R.layout.layout_clipboard_record_item, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        final ItemState item = items.get(position);
        holder.content.setText(item.getTitle());
        Long time = item.getExpireTime();
        holder.time.setText(time == null ? "" : DateUtils.formatDateTime(time));
        List<String> tags = DeviceUtils.jsonToStringList(item.getToken());
        holder.labels.setText(TextUtils.join(" ", tags));
        holder.labels.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        if (holder.image != null) {
            String path = getImagePath(item);
            holder.image.setImageURI(path == null ? null : Uri.fromFile(new File(path)));
        }

        boolean deleteMode = listener != null && listener.isDeleteMode();
        holder.check.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.isDirty());
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setDirty(((CheckBox) v).isChecked());
            }
        });
        holder.category.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(deleteMode ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener == null || listener.isDeleteMode()) {
                    return false;
                }
                listener.onItemLongClick(item);
                return true;
            }
        });
        holder.category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCategoryClick(item);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(item);
                }
            }
        });
    }

    /**
     * The first saved image of the record, else its screenshot, else null for a text-only record.
     */
    private static String getImagePath(ItemState item) {
        // Image paths are kept in one string, separated by '|'.
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            String first = item.getSubtitle().split("\\|")[0];
            if (!TextUtils.isEmpty(first)) {
                return first;
            }
        }
        return TextUtils.isEmpty(item.getColor()) ? null : item.getColor();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;
        TextView labels;
        ImageView image;
        CheckBox check;
        View category;
        View delete;

        RecordViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_clipboard_content);
            time = (TextView) itemView.findViewById(R.id.tv_clipboard_time);
            labels = (TextView) itemView.findViewById(R.id.tv_clipboard_labels);
            image = (ImageView) itemView.findViewById(R.id.iv_clipboard_image);
            check = (CheckBox) itemView.findViewById(R.id.cb_clipboard_select);
            category = itemView.findViewById(R.id.iv_clipboard_category);
            delete = itemView.findViewById(R.id.iv_clipboard_delete);
        }
    }

    public interface OnItemActionListener {
        void onItemClick(ItemState item);

        void onItemLongClick(ItemState item);

        void onDeleteClick(ItemState item);

        void onCategoryClick(ItemState item);

        boolean isDeleteMode();
    }
}
