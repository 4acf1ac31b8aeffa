/*
 * Lists topic titles in a RecyclerView and reports taps on a row to the ItemClickListner set
 * through setItemClickListner. Each bind writes the TopicsModel title at that position and
 * attaches a click handler to the row's mainLayout. The handler passes the row index and the fixed
 * tag "mainLayout" to the listener.
 */
package com.garvibex.grammar.test.learnenglishapp.Adopters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.TopicsModel;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class TopicsAdopter extends RecyclerView.Adapter<TopicsAdopter.DviewHolder> {
    private ArrayList<TopicsModel> data = new ArrayList<>();
    private ItemClickListner itemClickListner;
    private final Context context;

    public TopicsAdopter(Context context, ArrayList<TopicsModel> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public DviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.topicsrecyclerlayout, parent, false);
        DviewHolder viewHolder = new DviewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DviewHolder holder, int position) {
        holder.textTitle.setText(data.get(position).getTopic_title());

        // A new handler replaces the old one on each bind, so a recycled row reports its current
        // position. The index is the one captured at bind time.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, not when the row is bound.
                // Setting or replacing it after rows are shown still takes effect, and with no
                // listener a tap does nothing.
                if(itemClickListner!=null){
                    itemClickListner.onClick(position,"mainLayout");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * May be called before or after the adapter is attached, since onClick reads the field each
     * time.
     */
    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    public class DviewHolder extends RecyclerView.ViewHolder {
        TextView textTitle;
        LinearLayout main_layout;

        public DviewHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.tv_titletext);
            main_layout = itemView.findViewById(R.id.mainLayout);
        }
    }
}
