/*
 * Lists grammar exercises together with their saved scores. Each row takes its number from the
 * QuestionModel's lesson name. When a MarksModel with the same lesson id exists, the row shows
 * that score out of 10 on a green background; rows without a score read "Exercise" on light grey.
 * Taps pass the row position to an optional ItemClickListner.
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
import com.garvibex.grammar.test.learnenglishapp.Models.MarksModel;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class ExcercizeAdopter extends RecyclerView.Adapter<ExcercizeAdopter.DviewHolder> {
    private ArrayList<QuestionModel> data = new ArrayList<>();
    /**
     * Scores that are matched to exercises by lesson id; the list comes from the caller and is
     * scanned in full for each row.
     */
    private ArrayList<MarksModel> marksData = new ArrayList<>();

    private final Context context;
    private ItemClickListner itemClickListner;

    public ExcercizeAdopter(Context context, ArrayList<QuestionModel> array_data, ArrayList<MarksModel> marksData) {

        this.context = context;
        data = array_data;
        this.marksData = marksData;

    }

    public class DviewHolder extends RecyclerView.ViewHolder {
        TextView tv_excerciseno,tv_titleno;
        LinearLayout main_layout;

        public DviewHolder(View itemView) {
            super(itemView);
            tv_excerciseno = itemView.findViewById(R.id.tv_excerciseno);
            tv_titleno = itemView.findViewById(R.id.tv_titleno);
            main_layout = itemView.findViewById(R.id.main_Layout);
        }
    }

    @Override
    public ExcercizeAdopter.DviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.excersisesrecyclerlayout, parent, false);
        ExcercizeAdopter.DviewHolder viewHolder = new ExcercizeAdopter.DviewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ExcercizeAdopter.DviewHolder holder, final int position) {
        // Mark exercises that already have a score; a recycled row starts unscored.
        holder.tv_titleno.setText("Exercise");
        holder.main_layout.setBackgroundColor(context.getColor(R.color.light_grey));
        // The loop does not stop at the first match, so if several marks share the lesson id, the
        // last one's score is shown; for example, marks 7 gives "7/10".
        for (int i = 0; i < marksData.size(); i++) {
            if (marksData.get(i).getLessonId().equals(data.get(position).getLesson_Id())) {
                holder.tv_titleno.setText(marksData.get(i).getMarks() + "/" + 10);
                holder.main_layout.setBackgroundColor(context.getColor(R.color.green));
            }
        }
        // Splitting on "Exercise" puts the text after it at index 1; for example, "Exercise 3"
        // gives ["", " 3"] and shows " 3". The lesson name must contain "Exercise", or index 1
        // does not exist.
        String[] mydata = data.get(position).getLesson_Name().split("Exercise");
        holder.tv_excerciseno.setText(mydata[1]);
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
