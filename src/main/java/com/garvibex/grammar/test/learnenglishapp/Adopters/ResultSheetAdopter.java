/*
 * Shows one row per answered question on a result screen, showing the exercise task, the question,
 * the text of the correct option and its explanation. A tick or a cross icon marks each row as
 * right or wrong. Row content comes from the QuestionModel list passed to the constructor.
 * Correctness comes from the static TestActivity.result list, which is read at the same position.
 * Both lists are indexed together, so result must hold at least as many entries as data or binding
 * a row throws.
 */
package com.garvibex.grammar.test.learnenglishapp.Adopters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Actvities.TestActivity;
import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class ResultSheetAdopter extends RecyclerView.Adapter<ResultSheetAdopter.DviewHolder> {
    private ArrayList<QuestionModel> data = new ArrayList<>();
    private ItemClickListner itemClickListner;
    private final Context context;

    public ResultSheetAdopter(Context context, ArrayList<QuestionModel> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public DviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.resultsheetlayout, parent, false);
        DviewHolder viewHolder = new DviewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DviewHolder holder, int position) {

        // Only the exact string "1" counts as right; any other entry, including "0" or an empty
        // string, shows the cross.
        boolean isRight = TestActivity.result.get(position).equals("1");

        // Both icons are set on every bind because holders are recycled, and a row reused from a
        // correct answer would otherwise keep its tick.
        if(isRight){
            holder.iv_true.setVisibility(View.VISIBLE);
            holder.iv_false.setVisibility(View.GONE);
        }else {
            holder.iv_true.setVisibility(View.GONE);
            holder.iv_false.setVisibility(View.VISIBLE);
        }

        holder.tv_ex_Task.setText(data.get(position).getExcer_task());

        holder.tv_ex_question.setText(data.get(position).getEx_question());

        // The answer code picks which option text goes into tv_opt1, so that view always shows the
        // correct answer rather than option 1; for example ExerciseAnswer "3" displays ex_opt3. A
        // code outside "1" to "4" matches no case and sets no text.
        switch (data.get(position).getEx_answer()) {
            case "1":
                holder.tv_opt1.setText(data.get(position).getEx_opt1());
                break;
            case "2":
                holder.tv_opt1.setText(data.get(position).getEx_opt2());
                break;
            case "3":
                holder.tv_opt1.setText(data.get(position).getEx_opt3());
                break;
            case "4":
                holder.tv_opt1.setText(data.get(position).getEx_opt4());
                break;
        }



        // The explanation is shown for every row, whether the answer was right or wrong.
        holder.tv_explan.setText(data.get(position).getExplanation());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Looks up the six child views once per inflated row so that binding only sets text and
     * visibility.
     */
    public class DviewHolder extends RecyclerView.ViewHolder {
        TextView tv_ex_Task, tv_ex_question,tv_opt1,
                tv_explan;

        ImageView iv_true,iv_false;
        public DviewHolder(View itemView) {
            super(itemView);
            tv_ex_Task = itemView.findViewById(R.id.tv_ex_Task);
            tv_ex_question = itemView.findViewById(R.id.tv_ex_question);
            tv_opt1 = itemView.findViewById(R.id.tv_opt1);
            tv_explan = itemView.findViewById(R.id.tv_explan);
            iv_true = itemView.findViewById(R.id.iv_true);
            iv_false = itemView.findViewById(R.id.iv_false);
        }
    }
}
