package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx's NavController (served only as an AAR). The destination screens are
 * outside this slice, so navigating keeps the action ids taken on the back stack.
 */
public class NavController {
    private final List<Integer> backStack = new ArrayList<>();

    /** Navigates by an action id. */
    public void n(int actionId) {
        backStack.add(actionId);
    }

    public List<Integer> getBackStack() {
        return backStack;
    }
}
