/*
 * RecyclerView adapter that shows each history record as one line of the platform's
 * simple_list_item_1 layout, joining game, digits, points and date with two spaces. It keeps the
 * list it is given, not a copy, so changes to that list appear once the adapter is refreshed or
 * replaced.
 */
package com.ralrotra.app.adapterclass;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotra.app.responseclass.HistoryResponse.Record;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Record> records;

    public HistoryAdapter(List<Record> records) {
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Record record = records.get(position);
        ((TextView) holder.itemView).setText(record.game + "  " + record.digits + "  " + record.points + " points  " + record.date);
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list.
        return records.size();
    }
}
