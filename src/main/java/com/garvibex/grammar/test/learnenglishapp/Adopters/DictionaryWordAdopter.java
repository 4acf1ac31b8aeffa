/*
 * Lists dictionary words in a RecyclerView and narrows them by a typed prefix. data is the list
 * shown on screen, and mFullList is a copy of all words taken at construction. filterData clears
 * data and refills it from mFullList, then notifies the view and returns how many rows remain. Row
 * taps report positions within the current filtered list.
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
import com.garvibex.grammar.test.learnenglishapp.Models.WordsModel;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class DictionaryWordAdopter extends RecyclerView.Adapter<DictionaryWordAdopter.DviewHolder> {

    private ArrayList<WordsModel> data = new ArrayList<>();
    /**
     * Filled once in the constructor; filterData only reads it and never changes it.
     */
    public ArrayList<WordsModel> mFullList = new ArrayList<>();
    private final Context context;
    private ItemClickListner itemClickListner;

    public DictionaryWordAdopter(Context context, ArrayList<WordsModel> array_data) {

        this.context = context;
        // data shares the caller's list, so the clear and add calls in filterData also change that
        // list.
        data = array_data;
        // Separate copy so that filtering does not clear the full word list
        mFullList = array_data != null ? new ArrayList<>(array_data) : null;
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
    public DictionaryWordAdopter.DviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.wordsrecyclerlayout, parent, false);
        DictionaryWordAdopter.DviewHolder viewHolder = new DictionaryWordAdopter.DviewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DictionaryWordAdopter.DviewHolder holder, final int position) {
        holder.textTitle.setText(data.get(position).getWord());
        holder.main_layout.setOnClickListener(view -> {
            if (itemClickListner != null) {
                // The position indexes the currently filtered data, which differs from mFullList
                // while a filter is active.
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

    /**
     * Rebuilds the visible list from mFullList using a case-insensitive prefix match and returns
     * the match count. For example, "Ap" keeps "apple" and "Apply" but not "grape". An empty
     * string restores every word, and 0 is returned when nothing matches.
     */
    public int filterData(String charText) {

        data.clear();
        if (charText.length() == 0) {
            data.addAll(mFullList);
        } else {
            for (WordsModel wordsModel : mFullList) {
                if (wordsModel.getWord().toLowerCase().startsWith(charText.toLowerCase()) || wordsModel.getWord().startsWith(charText.toLowerCase()))
                {
                    data.add(wordsModel);
                    notifyDataSetChanged();
                }

            }
        }
        // This final notify covers empty input and the case where nothing matches, because the
        // loop notifies only when it adds a word.
        notifyDataSetChanged();
        return data.size();
    }
}
