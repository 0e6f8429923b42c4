/* Stand-in for Google Maps' MapFragment: a framework fragment that holds one GoogleMap stand-in. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map.createView(inflater.getContext());
    }

    public GoogleMap getMap() {
        return map;
    }
}
