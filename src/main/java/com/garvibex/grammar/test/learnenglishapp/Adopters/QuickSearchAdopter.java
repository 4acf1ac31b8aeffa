/*
 * Lists quick-search strings and keeps one row highlighted. setposition holds the highlighted
 * index and starts at 0, so the first row is highlighted before any tap. A tap reports the
 * position to QuickSearchListioner, stores it and rebinds every row, which clears the old
 * highlight. Row colors are set only on API 23 and above.
 */
package com.garvibex.grammar.test.learnenglishapp.Adopters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Listioner.QuickSearchListioner;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class QuickSearchAdopter extends RecyclerView.Adapter<QuickSearchAdopter.DviewHolder> {

    private ArrayList<String> data = new ArrayList<>();
    public ArrayList<String> mFullList = new ArrayList<>();
    private final Context context;
    private QuickSearchListioner itemClickListner;
    /**
     * Index of the highlighted row; each bind compares it with the row's position.
     */
    private int setposition = 0;

    public QuickSearchAdopter(Context context, ArrayList<String> array_data) {

        this.context = context;
        data = array_data;
        // data and mFullList both refer to the caller's list object itself.
        mFullList = array_data;
    }

    public class DviewHolder extends RecyclerView.ViewHolder {
        TextView textTitle;
        RelativeLayout main_layout;

        public DviewHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.tv_word_text);
            main_layout = itemView.findViewById(R.id.rel_main);

        }
    }

    @Override
    public QuickSearchAdopter.DviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.quicksearchrecyclerlayout, parent, false);
        QuickSearchAdopter.DviewHolder viewHolder = new QuickSearchAdopter.DviewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(QuickSearchAdopter.DviewHolder holder, final int position) {
        holder.textTitle.setText(data.get(position));
        holder.main_layout.setOnClickListener(view -> {
            // The selection changes only when a listener is set; without one, a tap neither
            // reports nor highlights.
            if (itemClickListner != null) {
                itemClickListner.onClickItem(position, "mainLayout");
                setposition = position;
                // Rebinding every row moves the highlight, because each row recomputes its color
                // from setposition.
                notifyDataSetChanged();
            }
        });

        // Highlight the selected item
        if (setposition == position) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.main_layout.setBackgroundColor(Color.GREEN);
        }
        } else {
            // Unselected rows are painted explicitly because a recycled holder may still carry the
            // green of a previously selected row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.main_layout.setBackgroundColor(context.getColor(R.color.colorPrimaryDark));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemClickListner(QuickSearchListioner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }
}
