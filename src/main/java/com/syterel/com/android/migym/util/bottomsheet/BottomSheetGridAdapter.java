/*
 * Binds the parallel lists of a BottomSheetData to rows holding a label and an icon in a
 * RecyclerView, and reports the tapped row's package and class names to OnBottomSheetItemSelected.
 * The row count comes from the labels list, so the icons, package names and class names lists need
 * at least as many entries, indexed the same way.
 */
package com.syterel.com.android.migym.util.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.migym.memberme.R;

    public class BottomSheetGridAdapter extends RecyclerView.Adapter<BottomSheetGridAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        private final BottomSheetData mData;
        private final OnBottomSheetItemSelected itemSelected;


        public BottomSheetGridAdapter(Context context, BottomSheetData data, OnBottomSheetItemSelected itemSelected) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.itemSelected = itemSelected;
        }

        /**
         * Label and icon clicks report the same package and class name pair, so tapping either
         * part of a row has the same effect.
         */
        private void onLabelClicked(int position, View view) {
            itemSelected.OnSelectedPackageName(mData.getPackageNameList().get(position), mData.getClassNameList().get(position));
        }

        private void onIconClicked(int position, View view) {
            itemSelected.OnSelectedPackageName(mData.getPackageNameList().get(position), mData.getClassNameList().get(position));
        }


        @Override
        public BottomSheetGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.layout_bottom_sheet_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Returns the ID stored at that position in getArrayItemId; it is a separate method from
         * RecyclerView's getItemId.
         */
        public int getItem(int position) {
            return mData.getArrayItemId().get(position);
        }

        /**
         * Each bind replaces both click listeners, so a recycled holder reports the position it
         * was last bound to.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Setup label
            holder.myTextView.setText(mData.getArrayLabels().get(position));

            // Setup icon
            holder.itemFilterImage.setImageDrawable(mData.getIconsList().get(position));

            // Click listeners for label and icon
            holder.myTextView.setOnClickListener(view -> onLabelClicked(position, view));
            holder.itemFilterImage.setOnClickListener(view -> onIconClicked(position, view));
        }

        @Override
        public int getItemCount() {
            return mData.getArrayLabels().size();
        }

        /**
         * Caches the title TextView and the view under the layout_container ID; that ID must point
         * to an ImageView in layout_bottom_sheet_row, or the assignment throws ClassCastException.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView myTextView;
            public final ImageView itemFilterImage;

            public ViewHolder(View itemView) {
                super(itemView);
                myTextView = itemView.findViewById(R.id.tvTitleName);
                itemFilterImage = itemView.findViewById(R.id.layout_container);
            }
        }
    }
