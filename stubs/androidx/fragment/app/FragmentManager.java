package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx's FragmentManager (served only as an AAR): shows one fragment per
 * container of its activity.
 */
public class FragmentManager {
    private final FragmentActivity host;
    private final Map<Integer, Fragment> shown = new LinkedHashMap<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Destroys the view of the fragment in the container, then attaches the new one and makes its view. */
    void replace(int containerViewId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerViewId);
        Fragment old = shown.put(containerViewId, fragment);
        if (old != null) {
            container.removeView(old.view);
            old.destroyView();
            old.host = null;
        }
        fragment.host = host;
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
        }
    }

    void destroyViews() {
        for (Fragment fragment : shown.values()) {
            fragment.destroyView();
        }
    }
}
