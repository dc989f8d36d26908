package com.amap.api.maps;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the AMap SDK (not served): the support-library map fragment. The app's subclass
 * makes and binds its own map view, so nothing beyond the fragment itself is used.
 */
public class SupportMapFragment extends Fragment {
}
