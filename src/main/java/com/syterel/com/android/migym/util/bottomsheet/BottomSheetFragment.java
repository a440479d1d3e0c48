/*
 * Shows a bottom sheet whose layout holds the data's title above a four-column grid. The data and
 * the caller's listener are passed to a BottomSheetGridAdapter, which the grid uses as its
 * adapter.
 */
package com.syterel.com.android.migym.util.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syterel.com.migym.memberme.R;

/**
 * A bottom sheet with a title over a grid of apps to share to.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * With four columns, six apps lay out as one row of four and a second row of two.
     */
    private static final int COLUMNS = 4;
    private final FragmentActivity activity;
    private final BottomSheetData data;
    private final OnBottomSheetItemSelected itemSelected;

    public BottomSheetFragment(FragmentActivity activity, BottomSheetData data, OnBottomSheetItemSelected itemSelected) {
        this.activity = activity;
        this.data = data;
        this.itemSelected = itemSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the dialog adds it
        // itself.
        View view = inflater.inflate(R.layout.layout_bottom_sheet, container, false);
        ((TextView) view.findViewById(R.id.bottom_sheet_title)).setText(data.getTitle());
        RecyclerView grid = view.findViewById(R.id.bottom_sheet_grid);
        // The activity given to the constructor serves as the grid's context.
        grid.setLayoutManager(new GridLayoutManager(activity, COLUMNS));
        grid.setAdapter(new BottomSheetGridAdapter(activity, data, itemSelected));
        return view;
    }
}
