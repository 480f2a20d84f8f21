// Stand-in for the map that Google Play services draws: the served Maps SDK (play-services-maps) needs the
// Play services app, which this host (Robolectric) lacks, so SupportMapFragment never hands out its GoogleMap.
// This fragment wraps SupportMapFragment: where Play services is installed it shows the real map; elsewhere it
// hands out a GoogleMap of the served SDK backed by a plain in-process delegate that keeps the markers, their
// tags and the camera, and lists one row per marker with its info window, so a tap on a row is an info window
// click. It draws no map.
package mapstandin;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class PlainMapFragment extends Fragment {

    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private LinearLayout markerList;
    private TextView cameraView;
    private com.google.android.gms.maps.internal.zzi infoWindowAdapter;
    private com.google.android.gms.maps.internal.zzad infoWindowClickListener;
    private final List<PlainMarker> markers = new ArrayList<>();

    /** The camera target and zoom that the last camera update asked for; null before any. */
    public LatLng cameraTarget;
    public float cameraZoom;
    public boolean myLocationEnabled;

    public static PlainMapFragment newInstance() {
        return new PlainMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapFragment != null) {
            mapFragment.getMapAsync(callback);
        } else if (map != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        } else {
            callbacks.add(callback);
        }
    }

    private boolean hasPlayServices() {
        try {
            requireContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (hasPlayServices()) {
            FrameLayout holder = new FrameLayout(requireContext());
            holder.setId(View.generateViewId());
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(holder.getId(), mapFragment).commit();
            for (OnMapReadyCallback callback : callbacks) {
                mapFragment.getMapAsync(callback);
            }
            callbacks.clear();
            return holder;
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        cameraView = new TextView(requireContext());
        root.addView(cameraView);
        markerList = new LinearLayout(requireContext());
        markerList.setOrientation(LinearLayout.VERTICAL);
        root.addView(markerList);
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, this::onCameraFactoryCall));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class, (method, args) -> ObjectWrapper.wrap(args == null ? null : args[0])));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMapCall));
        Handler handler = new Handler(Looper.getMainLooper());
        for (OnMapReadyCallback callback : callbacks) {
            handler.post(() -> callback.onMapReady(map));
        }
        callbacks.clear();
        return root;
    }

    /** The markers' rows, in the order the markers were added. */
    public List<View> getMarkerViews() {
        List<View> views = new ArrayList<>();
        for (PlainMarker marker : markers) {
            views.add(marker.row);
        }
        return views;
    }

    private Object onCameraFactoryCall(Method method, Object[] args) {
        // Every camera update is described by its target and zoom, where the call gives them.
        LatLng target = args != null && args.length > 0 && args[0] instanceof LatLng ? (LatLng) args[0] : null;
        float zoom = args != null && args.length > 1 && args[1] instanceof Float ? (Float) args[1] : -1f;
        return ObjectWrapper.wrap(new Object[]{target, zoom});
    }

    private Object onMapCall(Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "addMarker":
                PlainMarker marker = new PlainMarker((MarkerOptions) args[0]);
                markers.add(marker);
                markerList.addView(marker.row);
                marker.refresh();
                return marker.delegate;
            case "clear":
                markers.clear();
                markerList.removeAllViews();
                return null;
            case "setInfoWindowAdapter":
                infoWindowAdapter = (com.google.android.gms.maps.internal.zzi) args[0];
                for (PlainMarker each : markers) {
                    each.refresh();
                }
                return null;
            case "setOnInfoWindowClickListener":
                infoWindowClickListener = (com.google.android.gms.maps.internal.zzad) args[0];
                return null;
            case "moveCamera":
            // Animated updates take effect at once, and any callback passed with them is never
            // called. The real map animates and then calls the callback's onFinish.
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                Object[] update = (Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (update[0] != null) {
                    cameraTarget = (LatLng) update[0];
                }
                if ((Float) update[1] >= 0) {
                    cameraZoom = (Float) update[1];
                }
                cameraView.setText(cameraTarget + " zoom " + cameraZoom);
                return null;
            case "setMyLocationEnabled":
                // Only the flag is kept here. The real map throws a SecurityException when the app
                // lacks location permission.
                myLocationEnabled = (Boolean) args[0];
                return null;
            case "setMapStyle":
                // The style is never applied and the call always reports success. The real map
                // returns false for a style it cannot parse.
                return true;
            default:
                // Any other map call is ignored and gives false, zero or null, where the real map
                // acts on it or returns its state.
                return defaultValue(method);
        }
    }

    /**
     * One marker: its options, its tag and its row, which shows the marker's info window.
     */
    private class PlainMarker {
        final MarkerOptions options;
        final zzx delegate;
        final FrameLayout row;
        Object tag;

        PlainMarker(MarkerOptions options) {
            this.options = options;
            this.delegate = proxy(zzx.class, this::onMarkerCall);
            this.row = new FrameLayout(requireContext());
            row.setOnClickListener(v -> onInfoWindowClick());
        }

        void onInfoWindowClick() {
            if (infoWindowClickListener != null) {
                try {
                    infoWindowClickListener.zzb(delegate);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** Shows the info window that the map's adapter gives, or the marker's position. */
        void refresh() {
            View window = null;
            // The adapter is asked only once the marker has a tag. The real map asks it for any
            // marker whose info window it shows.
            if (infoWindowAdapter != null && tag != null) {
                try {
                    window = (View) ObjectWrapper.unwrap(infoWindowAdapter.zzc(delegate));
                    if (window == null) {
                        window = (View) ObjectWrapper.unwrap(infoWindowAdapter.zzb(delegate));
                    }
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (window == null) {
                TextView text = new TextView(requireContext());
                text.setText(options.getTitle() != null ? options.getTitle() : String.valueOf(options.getPosition()));
                window = text;
            }
            row.removeAllViews();
            row.addView(window);
        }

        // The marker calls of the served SDK, named as its Marker class calls them.
        private Object onMarkerCall(Method method, Object[] args) {
            switch (method.getName()) {
                case "zzx": // setTag
                    tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    refresh();
                    return null;
                case "zzh": // getTag
                    return ObjectWrapper.wrap(tag);
                case "zzi": // getPosition
                    return options.getPosition();
                case "zzj": // getId
                    // The id is the marker's current place in the list, so later markers' ids
                    // shift when an earlier one is removed, and a removed marker gives "m-1". The
                    // real map keeps each marker's id fixed.
                    return "m" + markers.indexOf(this);
                case "zzk": // getSnippet
                    return options.getSnippet();
                case "zzl": // getTitle
                    return options.getTitle();
                case "zzg": // hashCode
                    return System.identityHashCode(this);
                case "zzC": // equals
                    return args[0] == delegate;
                case "zzn": // remove
                    markers.remove(this);
                    markerList.removeView(row);
                    return null;
                default:
                    return defaultValue(method);
            }
        }
    }

    private interface Call {
        Object handle(Method method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Call handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName() + " stand-in";
                }
            }
            return handler.handle(method, args);
        });
    }

    private static Object defaultValue(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
