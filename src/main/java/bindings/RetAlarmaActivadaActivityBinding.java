/*
 * Holds the alarm screen's map and ad containers and its back and my-location buttons, each found
 * by id once in the constructor. The two containers are typed FrameLayout, so child views can be
 * added to them without a cast.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.ret_alarma_activada_activity; the views are found by id from the root.
 */
public class RetAlarmaActivadaActivityBinding extends ViewDataBinding {

    public final FrameLayout mapContainer;
    public final View btnBack;
    public final View btnMyLocation;
    public final FrameLayout adContainer;

    public RetAlarmaActivadaActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups run after super so the base binding is set up before any field is read.
        mapContainer = root.findViewById(R.id.mapContainer);
        btnBack = root.findViewById(R.id.btnBack);
        btnMyLocation = root.findViewById(R.id.btnMyLocation);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
