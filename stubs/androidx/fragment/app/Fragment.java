package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's Fragment (served only as an AAR): the members the app calls, under the
 * names it calls. Its FragmentManager attaches it to a host activity and makes its view.
 */
public class Fragment {
    FragmentActivity host;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Called when the fragment's view is destroyed, before the view is dropped. */
    public void V0() {
    }

    /** The host context, or null while detached. */
    public Context A() {
        return host;
    }

    /** The fragment's view, or null while it has none. */
    public View q0() {
        return view;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    void destroyView() {
        V0();
        view = null;
    }
}
