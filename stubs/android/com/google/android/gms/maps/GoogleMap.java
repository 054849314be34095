// Stand-in for play-services-maps' GoogleMap (see SupportMapFragment): markers and a camera over a plain view.
// No tiles and no network: the view is a solid background with each marker as a child view (its icon, and its
// title beside it once its info window shows), placed from its position relative to the camera's target and zoom.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import org.json.JSONArray;
import org.json.JSONException;

public final class GoogleMap {
    private final Canvas view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdate.MIN_ZOOM);
    private CameraUpdate pending;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    GoogleMap(Context context) {
        view = new Canvas(context);
    }

    View getView() {
        return view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        Context context = view.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        ImageView icon = new ImageView(context);
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().decode(context));
        } else {
            ShapeDrawable pin = new ShapeDrawable(new OvalShape());
            pin.getPaint().setColor(Color.rgb(0xEA, 0x43, 0x35));
            pin.setIntrinsicWidth(Math.round(24 * dp));
            pin.setIntrinsicHeight(Math.round(24 * dp));
            icon.setImageDrawable(pin);
        }
        TextView title = new TextView(context);
        title.setText(options.getTitle());
        title.setTextColor(Color.BLACK);
        title.setBackgroundColor(Color.WHITE);
        title.setVisibility(View.GONE);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(icon);
        row.addView(title);
        Marker marker = new Marker(options.getPosition(), options.getTitle(), title);
        row.setTag(marker);
        view.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void clear() {
        view.removeAllViews();
    }

    /** As Google's map does, bounds need the view's size: before its first layout they wait for it. */
    public void moveCamera(CameraUpdate update) {
        if (update.needsSize() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            pending = update;
        } else {
            camera = update.resolve(view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
            pending = null;
            view.requestLayout();
        }
    }

    /** Takes a style only if its JSON is an array of styles, as Google's map does. */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            if (style != null) new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private final class Canvas extends FrameLayout {
        Canvas(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int w = right - left, h = bottom - top;
            float density = getResources().getDisplayMetrics().density;
            if (pending != null && w > 0 && h > 0) {
                CameraUpdate update = pending;
                pending = null;
                try {
                    camera = update.resolve(w, h, density);
                } catch (IllegalStateException tooSmall) {
                    // as after a failed moveCamera, the camera stays where it was
                }
            }
            double world = 256 * density * Math.pow(2, camera.zoom);
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                LatLng at = ((Marker) row.getTag()).getPosition();
                View icon = ((LinearLayout) row).getChildAt(0);
                int x = (int) Math.round(w / 2.0 + (CameraUpdate.x(at.longitude) - CameraUpdate.x(camera.target.longitude)) * world);
                int y = (int) Math.round(h / 2.0 + (CameraUpdate.y(at.latitude) - CameraUpdate.y(camera.target.latitude)) * world);
                // the icon's bottom centre stands on the position
                int l = x - icon.getMeasuredWidth() / 2;
                int t = y - icon.getMeasuredHeight() - (row.getMeasuredHeight() - icon.getMeasuredHeight()) / 2;
                row.layout(l, t, l + row.getMeasuredWidth(), t + row.getMeasuredHeight());
            }
        }
    }
}
