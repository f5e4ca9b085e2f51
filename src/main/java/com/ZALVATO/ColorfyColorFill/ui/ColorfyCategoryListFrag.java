/*
 * Shows the catalog categories loaded by App as a vertical list. onCreate takes the shared
 * category list from App. onCreateView shows the host's action bar, titles it and hides the host's
 * menu items before inflating. onViewCreated then attaches a linear layout manager and an adapter
 * over that list. The host activity must be both a BaseActivity and a MainActivity, since it is
 * cast to each.
 */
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

import coloring.app.common.base.BaseActivity;
import app.catalog.ColorfyCategory;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.adapter.ColorfyCategoryListAdapter1;

import java.util.ArrayList;

public class ColorfyCategoryListFrag extends Fragment {
    /**
     * Holds a reference to the same list object as App.categories.
     */
    private ArrayList<ColorfyCategory> categories;
    private ColorfyCategoryListAdapter1 adapter;

    protected RecyclerView recyclerView;

    protected ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.templates);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).setMenuVisible(false);
        ((BaseActivity) getActivity()).setDoneVisible(false);
        ((BaseActivity) getActivity()).setGalleryVisible(false);
        ((BaseActivity) getActivity()).setPrivacyVisible(false);
        ((BaseActivity) getActivity()).setHelpVisible(false);
        ((MainActivity) getActivity()).updateAdVisibility();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_colorfy_list, container, false);
        // Assigns recyclerView and progressBar through the generated binding; both stay null until
        // this runs, so onViewCreated depends on it.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(llm);

        // The fragment instance outlives its view, so when the view is recreated, for example on
        // return from the back stack, the existing adapter is reused instead of being rebuilt.
        if (adapter == null) {
            adapter = new ColorfyCategoryListAdapter1(getActivity(),
                    categories,
                    result -> {

                    });
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onViewCreated, so the list is in place before the
        // adapter is built.
        categories = App.categories;

    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setPrivacyVisible(false);
        super.onDestroyView();
    }
}
