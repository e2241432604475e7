/*
 * Drives the small popup lists. A subclass maps its item type to a title and to a checked flag
 * stored on the item, and onBindViewHolder turns that flag into the text colour, the background
 * and an icon. setData is the only place that rewrites the flags: it checks one position, clears
 * all the others and redraws the whole list. Taps leave the flags alone and only report the row.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;

import java.util.List;

/**
 * The rows of a popup's list (episodes, speeds, feedback tags): each shows its title, at most one is
 * checked (setData), and a tap goes to the listener with the row's position.
 */
public abstract class PopupListAdapter<T> extends RecyclerView.Adapter<PopupListAdapter.Holder> {
    public Context context;
    public List<T> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PopupListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String title(T item);

    protected abstract boolean isChecked(T item);

    protected abstract void setChecked(T item, boolean checked);

    // The icon a row shows when it is not checked (none by default).
    protected int icon(T item) {
        return 0;
    }

    /**
     * Subclasses override this to send taps to their own listener; the default forwards only the
     * position and ignores nameView.
     */
    protected void onRowClick(int position, TextView nameView) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the list with only the row at position checked. */
    public void setData(List<T> items, int position) {
        this.items = items;
        // A position of -1 or one past the end clears every row. For example, position 2 in five
        // items leaves rows 0, 1, 3 and 4 unchecked and row 2 checked.
        for (int i = 0; i < items.size(); i++) {
            setChecked(items.get(i), i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pop_land_tv_set_num, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        boolean checked = isChecked(item);
        holder.nameView.setText(title(item));
        holder.nameView.setTextColor(context.getResources().getColor(checked ? R.color.color_42BD56 : R.color.white));
        holder.nameView.setBackgroundResource(checked ? R.drawable.bg_home_search_tv_set_num_selector : R.drawable.bg_tvcomic_land_num_normal);
        // A checked row always shows the play icon, in place of the subclass icon; an icon value
        // of 0 means no icon, and the view is then hidden.
        int icon = checked ? R.drawable.ic_video_is_play : icon(item);
        holder.iconView.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
        if (icon != 0) {
            holder.iconView.setImageResource(icon);
        }
        // getAdapterPosition is read at tap time rather than capturing position, so the row
        // reports its current index even after the list shifts. It is -1 (NO_POSITION) while the
        // holder is being removed.
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition(), holder.nameView));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView iconView;

        public Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_is_play);
        }
    }
}
