/*
 * Shows grammar categories in a RecyclerView, one GrammerCategoriesModel name per row, with each
 * name rendered from HTML markup. A row tap passes the position and the tag "mainLayout" to an
 * optional ItemClickListner.
 */
package com.garvibex.grammar.test.learnenglishapp.Adopters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.GrammerCategoriesModel;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class GrammerCategoriesAdopter extends RecyclerView.Adapter<GrammerCategoriesAdopter.DviewHolder> {
    private ArrayList<GrammerCategoriesModel> data = new ArrayList<>();
    private final Context context;
    private ItemClickListner itemClickListner;

    public GrammerCategoriesAdopter(Context context, ArrayList<GrammerCategoriesModel> array_data) {

        this.context = context;
        // Keeps the caller's list itself rather than a copy, so changes made to it show after a
        // notify call.
        data = array_data;
    }

    public class DviewHolder extends RecyclerView.ViewHolder {
        TextView tv_c_text;
        LinearLayout main_layout;

        public DviewHolder(View itemView) {
            super(itemView);
            tv_c_text = itemView.findViewById(R.id.tv_c_text);
            main_layout = itemView.findViewById(R.id.mainLayout_categories);
        }
    }

    @Override
    public GrammerCategoriesAdopter.DviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.grammercategoriesrecyclerlayout, parent, false);
        GrammerCategoriesAdopter.DviewHolder viewHolder = new GrammerCategoriesAdopter.DviewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GrammerCategoriesAdopter.DviewHolder holder, final int position) {
        // Names are parsed as HTML, so tags such as <b> render and entities decode, e.g. "&amp;"
        // shows as "&".
        holder.tv_c_text.setText(Html.fromHtml(data.get(position).getCatName()));
        // The listener is looked up at click time, so one set after binding still receives taps;
        // when none is set, taps do nothing.
        holder.main_layout.setOnClickListener(view -> {
            if (itemClickListner != null) {
                itemClickListner.onClick(position, "mainLayout");


            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }
}
