/*
 * Backs a RecyclerView of languages in which one cell at a time is highlighted, and pushes each
 * selection to the hosting context through LanguageSelectListener. The highlighted index lives in
 * selected. The constructor sets it first by matching the saved code, then taps change it.
 * onBindViewHolder colours cells from that index, so any change to it must be followed by a
 * rebind.
 */
package com.brirodex.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brirodex.R;
import com.brirodex.models.LanguageItem;
import com.brirodex.projectUtils.SharePrefs;

import java.util.ArrayList;

/**
 * The language grid: each cell shows a flag and a name. A tap selects that cell and reports its
 * code; the saved language starts selected and is reported at once.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    public interface LanguageSelectListener {
        void onLanguageSelected(String code);
    }

    private final Context context;
    private final ArrayList<LanguageItem> items;
    private final LanguageSelectListener listener;
    /**
     * -1 means no cell is highlighted, which is what happens when the saved code matches no item.
     */
    private int selected = -1;

    /** The context must implement LanguageSelectListener. */
    public LanguageAdapter(Context context, ArrayList<LanguageItem> items) {
        this.context = context;
        this.items = items;
        // A context that does not implement the interface fails here with a ClassCastException.
        this.listener = (LanguageSelectListener) context;
        String saved = SharePrefs.getInstance(context).getLANGUAGE();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCode().equals(saved)) {
                selected = i;
                // The listener fires while the adapter is still being built, so the host must
                // already be able to handle a code before it receives the adapter.
                listener.onLanguageSelected(saved);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageItem item = items.get(position);
        holder.flag.setImageResource(item.getFlag());
        holder.name.setText(item.getName());
        // Set on every bind because holders are recycled; a cell reused from the highlighted row
        // would otherwise keep that colour.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                position == selected ? R.color.button_selected : R.color.button_normal));
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's position at tap time rather than the position it was bound at,
            // which can be stale after the list changes.
            selected = holder.getAdapterPosition();
            // Rebinds every row so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
            listener.onLanguageSelected(items.get(selected).getCode());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.flag_image);
            name = view.findViewById(R.id.language_name);
        }
    }
}
