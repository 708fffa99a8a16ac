package androidx.fragment.app;

/**
 * Stand-in for androidx's FragmentTransaction (served only as an AAR): one replace, carried out on
 * commit.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerViewId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public int commit() {
        manager.replace(containerViewId, fragment);
        return 0;
    }
}
