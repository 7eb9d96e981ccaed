// Stand-in for the AMap map SDK's MapView (native renderer): a plain view drawing the AMap's lines and marker icons on a flat background.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Unlike the SDK's MapView, this stub draws no map tiles: only this flat colour, the
        // marker icons and the lines.
        setBackgroundColor(0xFFEDEAE2);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty here, while the SDK's MapView needs these lifecycle calls to run its renderer; this
     * stub draws without them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    int width() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /** Puts one clickable icon view per shown marker at its projected place, and redraws the lines. */
    void refresh() {
        removeAllViews();
        for (Marker marker : map.markers) {
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            Bitmap icon;
            if (marker.getIcon() != null) {
                icon = marker.getIcon().getBitmap();
            } else {
                icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
                icon.eraseColor(0xFFE53935);
            }
            ImageView view = new ImageView(getContext());
            view.setImageBitmap(icon);
            addView(view, new LayoutParams(icon.getWidth(), icon.getHeight()));
            PointF p = map.toScreen(marker.getPosition());
            view.setX(p.x - marker.getAnchorU() * icon.getWidth());
            view.setY(p.y - marker.getAnchorV() * icon.getHeight());
            view.setOnClickListener(v -> map.clickMarker(marker));
        }
        invalidate();
    }

    Bitmap snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::refresh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polyline line : map.polylines) {
            Path path = new Path();
            boolean first = true;
            for (LatLng point : line.getPoints()) {
                PointF p = map.toScreen(point);
                if (first) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
                first = false;
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, linePaint);
        }
    }
}
