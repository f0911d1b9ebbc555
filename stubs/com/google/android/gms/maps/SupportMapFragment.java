// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps): a real Fragment whose view is a plain FrameLayout; once that view exists, getMapAsync calls onMapReady on the main looper with the fragment's GoogleMap stand-in, which a run reads back with getMap().
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private boolean viewReady;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map.attachView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        for (OnMapReadyCallback callback : pendingCallbacks) {
            postMapReady(callback);
        }
        pendingCallbacks.clear();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    /**
     * Makes no main-thread check, unlike Google Maps, which requires this call on the main thread;
     * a callback queued before the view exists fires once onViewCreated runs.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (viewReady) {
            postMapReady(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void postMapReady(final OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (isAdded()) {
                callback.onMapReady(map);
            }
        });
    }

    /** The map this fragment shows, for a run to read back. */
    public GoogleMap getMap() {
        return map;
    }
}
