package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for AndroidX ViewBinding's interface (its artifact is served only from Google's repository):
 * a binding of a layout, with the layout's root.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
