/*
 * Carries what a share bottom sheet shows: a title and parallel lists in which index i of the
 * labels, icons, package names and class names all describe the same app.
 */
package com.syterel.com.android.migym.util.bottomsheet;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The title and the apps of a share bottom sheet; the lists run in step, one entry per app.
 */
public class BottomSheetData {
    private String title;
    /**
     * The getters return the live lists and the setters put the caller's list itself in place, so
     * callers may fill these lists directly. Every list should stay the same length so that each
     * index lines up.
     */
    private List<String> arrayLabels = new ArrayList<>();
    private List<Drawable> iconsList = new ArrayList<>();
    private List<String> packageNameList = new ArrayList<>();
    private List<String> classNameList = new ArrayList<>();
    /**
     * This list is final and has no setter, so item ids can only be added through the list that
     * getArrayItemId returns.
     */
    private final List<Integer> arrayItemId = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getArrayLabels() {
        return arrayLabels;
    }

    public void setArrayLabels(List<String> arrayLabels) {
        this.arrayLabels = arrayLabels;
    }

    public List<Drawable> getIconsList() {
        return iconsList;
    }

    public void setIconsList(List<Drawable> iconsList) {
        this.iconsList = iconsList;
    }

    public List<String> getPackageNameList() {
        return packageNameList;
    }

    public void setPackageNameList(List<String> packageNameList) {
        this.packageNameList = packageNameList;
    }

    public List<String> getClassNameList() {
        return classNameList;
    }

    public void setClassNameList(List<String> classNameList) {
        this.classNameList = classNameList;
    }

    public List<Integer> getArrayItemId() {
        return arrayItemId;
    }
}
