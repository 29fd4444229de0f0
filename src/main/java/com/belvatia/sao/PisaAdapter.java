/*
 * Adapts a list of DataPisa to RecyclerView rows inflated from list_item. Each row shows the
 * entry's name and image. The holder looks up its three views once when the row is created, so
 * rebinding a recycled row only sets text and image.
 */
package com.belvatia.sao;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PisaAdapter extends RecyclerView.Adapter<PisaAdapter.PisaViewHolder> {
    public static class PisaViewHolder extends RecyclerView.ViewHolder {
        CardView pisaCardView;
        TextView pisaName;
        ImageView pisaImage;

        PisaViewHolder(View pisaView) {
            super(pisaView);
            pisaCardView = itemView.findViewById(R.id.pisaCard);
            pisaName = itemView.findViewById(R.id.pisaName);
            pisaImage = itemView.findViewById(R.id.pisaPhoto);
        }
    }
    /**
     * The list is kept by reference, so later changes to it show only after the adapter is
     * notified.
     */
    List<DataPisa> dataPisas;

    PisaAdapter(List<DataPisa> dataPisas) {
        this.dataPisas = dataPisas;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView pisaRecyclerView) {
        super.onAttachedToRecyclerView(pisaRecyclerView);
    }

    @Override
    public PisaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, with attachToRoot false, because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new PisaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PisaViewHolder holder, int position) {
        // The position is in the range 0 to getItemCount() - 1, so it always indexes into
        // dataPisas.
        holder.pisaName.setText(dataPisas.get(position).pisaName);
        holder.pisaImage.setImageResource(dataPisas.get(position).photoId);
    }

    @Override
    public int getItemCount() {
        return dataPisas.size();
    }
}
