package com.ZALVATO.ColorfyColorFill.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import colorfy.app.core.activity.BaseActivity;
import app.catalog.ColorfyCategory;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.adapter.ColorfyListAdapter;

import java.util.ArrayList;

/**
 * Lists the items of one category passed in the arguments under "svg".
 */
public class ColorfyListFrag extends Fragment {

    /**
     * svgInfo.title is read when the view is inflated, so the argument must be loaded first.
     */
    private ColorfyCategory svgInfo;
    private ArrayList<app.catalog.ColorfyItem> items;
    private ColorfyListAdapter adapter;

    protected RecyclerView recyclerView;

    protected ProgressBar progressBar;


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) f()).p().a(svgInfo.title);
        ((BaseActivity) f()).p().d(true);
        ((BaseActivity) f()).e(false);
        ((BaseActivity) f()).a(false);
        ((BaseActivity) f()).b(false);
        ((BaseActivity) f()).c(false);
        ((BaseActivity) f()).d(false);
        View view = inflater.inflate(R.layout.frag_colorfy_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(f()));
        // Assumes adapter content changes never change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        if (adapter == null) {
            // Created once and reused across view recreation.
            adapter = new ColorfyListAdapter(f(),
                    items,
                    result -> {
                    });
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void b0() {
        // Releases svgInfo before the superclass call.
        svgInfo.release();
        super.b0();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // The arguments must hold a ColorfyCategory under "svg". A missing entry gives null, which
        // fails on the next line.
        svgInfo = (ColorfyCategory) k().getSerializable("svg");
        // Shares the category's list reference instead of copying it.
        items = svgInfo.items;
    }

}
