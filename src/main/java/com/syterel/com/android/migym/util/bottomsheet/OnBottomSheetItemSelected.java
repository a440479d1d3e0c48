package com.syterel.com.android.migym.util.bottomsheet;

/**
 * Told which app was picked in a bottom sheet.
 */
public interface OnBottomSheetItemSelected {
    /**
     * Names the picked app by its package and class together.
     */
    void OnSelectedPackageName(String packageName, String className);
}
