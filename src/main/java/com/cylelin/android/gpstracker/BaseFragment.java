package com.cylelin.android.gpstracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.millitrack.thirdeye.gpstracker.R;

/**
 * Fragment with one container in which it shows child fragments.
 */
public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    /**
     * Shows the fragment in this one's container, in place of the one shown before.
     */
    public void showFragment(Fragment fragment) {
        // commitNow applies the replacement before this returns, so the new fragment is in the
        // container as soon as the call ends.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    }

    /**
     * Scales by the display density. For example, 8 dp at density 2.0 gives 16 px.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
