package androidx.navigation;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx navigation's shrunk Navigation class (served only as an AAR): b(view)
 * finds the NavController of the screen the view is on, one per root view.
 */
public final class r_2 {
    private static final Map<View, NavController> controllers = new WeakHashMap<>();

    private r_2() {
    }

    public static NavController b(View view) {
        return controllers.computeIfAbsent(view.getRootView(), root -> new NavController());
    }
}
