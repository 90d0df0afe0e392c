package unnamed;

import androidx.fragment.app.Fragment;

/** The presenter an FbFragment holds. */
public class FragmentPresenter {
    public final Fragment fragment;

    public FragmentPresenter(Fragment fragment) {
        this.fragment = fragment;
    }
}
