/*
 * Shows the user's bookmarked questions from DBManagerBookMark as a vertical list, or the anim
 * layout instead when there are none. onCreateView only inflates the layout and finds the two
 * views, and onResume does the loading, so the list is rebuilt every time the fragment comes back
 * to the foreground. Each reload either toggles to the placeholder or builds a fresh adapter
 * through setAdapter, which routes row clicks back here. A click opens BookmarkActivity with the
 * row index, which points into the public static bookmarkQuestions list that other classes can
 * reach.
 */
package com.garvibex.grammar.test.learnenglishapp.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Actvities.BookmarkActivity;
import com.garvibex.grammar.test.learnenglishapp.Adopters.BookmarkAdopter;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.BookmarkModel;
import com.garvibex.grammar.test.learnenglishapp.R;

import java.util.ArrayList;

public class BookmarkFragment extends Fragment implements ItemClickListner {
    View root;
    RecyclerView main_Recycler;
    RelativeLayout anim;
    /**
     * Starts empty and is replaced, not cleared, by each onResume, so it always holds the latest
     * query result.
     */
    public static ArrayList<BookmarkModel> bookmarkQuestions = new ArrayList<>();
    BookmarkAdopter bookmarkAdopter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       root = inflater.inflate(R.layout.fragment_bookmark,container, false);
       main_Recycler = root.findViewById(R.id.recycler_bookmark);
       anim = root.findViewById(R.id.anim);
        return root;
    }

    /**
     * Needs main_Recycler, so it works only after onCreateView; each call makes a new layout
     * manager and adapter rather than updating the old one.
     */
    public void setAdapter(ArrayList<BookmarkModel> list){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        main_Recycler.setLayoutManager(layoutManager);
        bookmarkAdopter = new BookmarkAdopter(getContext(), list);
        main_Recycler.setAdapter(bookmarkAdopter);
        bookmarkAdopter.setItemClickListner(this);
    }

    /**
     * Only the row position is passed on; choice is ignored.
     */
    @Override
    public void onClick(int pos, String choice) {
        Intent intent = new Intent(getContext(), BookmarkActivity.class);
        intent.putExtra("POSITION", pos);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume lets bookmarks added or removed on other screens show up on
        // return.
        bookmarkQuestions = DBManagerBookMark.getInstance(getContext()).getAllQuestions();
       if (bookmarkQuestions.isEmpty()){
           anim.setVisibility(View.VISIBLE);
           main_Recycler.setVisibility(View.GONE);
       }else {
           setAdapter(bookmarkQuestions);
           main_Recycler.setVisibility(View.VISIBLE);
           anim.setVisibility(View.GONE);
       }

    }
}
