package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ethanhua's Skeleton (served only from JCenter): placeholder rows in a list while its data
 * loads.
 */
public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
