/*
 * Lists bookmarked questions in a RecyclerView, showing the question text of each BookmarkModel in
 * one row. Row taps are forwarded to an optional ItemClickListner, together with the row position
 * and the tag "mainLayout".
 */
package com.garvibex.grammar.test.learnenglishapp.Adopters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.BookmarkModel;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class BookmarkAdopter extends RecyclerView.Adapter<BookmarkAdopter.DviewHolder> {
    private ArrayList<BookmarkModel> data = new ArrayList<>();
    private final Context context;
    private ItemClickListner itemClickListner;

    public BookmarkAdopter(Context context, ArrayList<BookmarkModel> array_data) {

        this.context = context;
        // The caller's list is kept by reference, not copied, so changes the caller makes to it
        // appear after a notify call.
        data = array_data;
    }

    public class DviewHolder extends RecyclerView.ViewHolder {
        TextView textTitle;
        RelativeLayout main_layout;

        public DviewHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.tv_question_text);
            main_layout = itemView.findViewById(R.id.rel_main);

        }
    }

    @Override
    public BookmarkAdopter.DviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmarkrecyclerlayout, parent, false);
        BookmarkAdopter.DviewHolder viewHolder = new BookmarkAdopter.DviewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BookmarkAdopter.DviewHolder holder, final int position) {
        holder.textTitle.setText(data.get(position).getEx_question());
        // The position captured at bind time is reported, and the listener field is read at click
        // time, so a listener set after binding still receives taps.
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

    /**
     * May be called at any time; until a listener is set, row taps do nothing.
     */
    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }
}
