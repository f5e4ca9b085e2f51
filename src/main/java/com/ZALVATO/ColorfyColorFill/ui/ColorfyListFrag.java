/*
 * Shows the items of one category as a list; the category is passed in the fragment arguments
 * under the key "svg". onCreate reads the category and its items. onCreateView titles the host's
 * action bar and hides its menu entries before inflating. onViewCreated wires a layout manager and
 * an adapter. onDestroy releases the category.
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
import app.catalog.ColorfyItem;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.adapter.ColorfyListAdapter;

import java.util.ArrayList;

public class ColorfyListFrag extends Fragment {

    /**
     * category.title is read when the view is inflated, so the argument must be loaded first.
     */
    private ColorfyCategory category;
    /**
     * Holds a reference to category.items, taken in onCreate.
     */
    private ArrayList<ColorfyItem> items;
    private ColorfyListAdapter adapter;

    protected RecyclerView recyclerView;

    protected ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(category.title);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).setMenuVisible(false);
        ((BaseActivity) getActivity()).setDoneVisible(false);
        ((BaseActivity) getActivity()).setGalleryVisible(false);
        ((BaseActivity) getActivity()).setHelpVisible(false);
        ((BaseActivity) getActivity()).setPrivacyVisible(false);
        // Uses the same layout as the category list fragment.
        View view = inflater.inflate(R.layout.frag_colorfy_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip some
        // layout passes.
        recyclerView.setHasFixedSize(true);
        // The fragment keeps its adapter across view recreation, so the adapter built for the
        // first view is reused.
        if (adapter == null) {
            adapter = new ColorfyListAdapter(getActivity(),
                    items,
                    result -> {
                    });
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Releases the category before the superclass call.
        category.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding a ColorfyCategory under "svg".
        // Without them this line or the next throws.
        category = (ColorfyCategory) getArguments().getSerializable("svg");
        items = category.items;
    }

}
