/*
 * Shows today's paged list of vehicle warnings and gives each row a map snapshot drawn from that
 * warning's location or track. getWarnData fetches the page after `page` and fills WarnAdapter.
 * The adapter asks for snapshots through shot(), which queues rows in mapData. screenShot draws
 * the oldest queued row on the shared map and signals mHandler, which captures the map 800 ms
 * later. onMapScreenShot saves the PNG, hands the file name to the adapter, drops that row and
 * moves to the next one, and onDestroy deletes every saved snapshot.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.WarnAdapter;
import com.alretia.jidao.iov.app.bmap.ZoomMapManager;
import com.alretia.jidao.iov.app.bmap.util.ZoomMapUtils;
import com.alretia.jidao.iov.app.car.travel.utils.TrackDetailUtils;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewTipModule;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;
import com.alretia.jidao.iov.app.webserver.task.AlarmClearTask;
import com.alretia.jidao.iov.app.webserver.task.TodayWarnTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日推送
 */

public class TodayWarnActivity extends BaseActivity implements AMap.OnMapScreenShotListener{
    /**
     * Single map used to render every row's snapshot; its lifecycle calls are forwarded from
     * onCreate, onResume, onPause, onSaveInstanceState and onDestroy.
     */
    private MapView mapView;
	private ZoomMapManager mMapManager;
	private AMap mAMap;

    @BindView(R.id.list)
    PullToRefreshListView mListView;
    private WarnAdapter mWarnAdapter;
    /**
     * Read once from the launching intent and sent unchanged with every todayWarn request.
     */
    private ArrayList<String> dptIds;
    /**
     * Last page number the server returned; starting at 0 means the first request asks for page 1.
     */
    private int page;
    /**
     * Stays null until the first successful response and is set only from that first response.
     */
    private Integer totalPage;
    private ViewTipModule mTipModule;

    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;
    @BindView(R.id.data_layout)
    LinearLayout mDataLayout;
    @BindView(R.id.high_car)
    TextView highCar;
    @BindView(R.id.middle_car)
    TextView middleCar;
    @BindView(R.id.low_car)
    TextView lowCar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_warn);
        bindHeaderView();
        ButterKnife.bind(this);
        dptIds = IntentExtra.getDptIdList(getIntent());

        mapView = findViewById(R.id.map_view);
        // 此方法必须重写
        mapView.onCreate(savedInstanceState);
        initMap();

        // The tip module's retry action reloads through the same paging path as pull-up.
        mTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getWarnData();
            }
        });

        mWarnAdapter = new WarnAdapter(mActivity, true);
        // shot() queues the row and starts a capture chain only when none is running; later rows
        // wait behind it. Because mapData is a LinkedHashMap, re-queuing a position already
        // waiting replaces its warning but keeps its original place in the order.
        mWarnAdapter.setMapScreenShotListener(new WarnAdapter.WarnListener() {
            @Override
            public void shot(int position, WarnEntity warn) {
                mapData.put(position, warn);
                if (!isShot) {
                    screenShot();
                }
            }

            @Override
            public void toInfo(WarnEntity warn) {
                // 43 is passed as it stands to the detail screen.
                ActivityNav.car().startWarnDetailActivity(43, mActivity,
                        warn);
            }

            @Override
            public void toList(WarnEntity warn) {
                ActivityNav.car().startWarnListActivity(mActivity,
                        warn.carId, warn.lisence, 1);
            }
        });
        mListView.setAdapter(mWarnAdapter);
        // PULL_FROM_END means only pulling up at the bottom of the list triggers onRefresh, and so
        // the next page.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getWarnData();
            }
        });

        // Result is ignored: all three callbacks are empty, and the list loads whatever the call
        // returns.
        alarmClear();

        getWarnData();
    }

    private void alarmClear() {
        CarWebService.getInstance().alarmClear(true, new MyAppServerCallBack<AlarmClearTask.ResJO>() {
            @Override
            public void onSucceed(AlarmClearTask.ResJO data) {

            }

            @Override
            public void onError(int errorType, String errorMsg) {

            }

            @Override
            public void onFailed(Throwable t) {

            }
        });
    }

    /**
     * Loads the next page unless the last known page has been reached. New rows replace the
     * adapter's data when it is empty and are appended otherwise.
     */
    private void getWarnData() {
        // Example: totalPage 3 and page 3 gives 4 > 3, so no request is sent; the refresh
        // indicator is ended and a toast is shown after 500 ms.
        if (totalPage != null && page + 1 > totalPage) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onViewRefreshComplete();
                    ToastUtils.show(mActivity, "无更多数据");
                }
            }, 500);
            return;
        }

        // Asks for page + 1; `page` itself only changes when a response arrives.
        CarWebService.getInstance().todayWarn(true, dptIds, page + 1, new MyAppServerCallBack<TodayWarnTask.ResJO>() {

            @Override
            public void onSucceed(TodayWarnTask.ResJO data) {
                onViewRefreshComplete();
                mTipModule.showSuccessState();

                if (data != null) {
                    // Only the first response sets totalPage, so later responses cannot change the
                    // page limit.
                    if (totalPage == null) {
                        totalPage = data.totalPage;
                    }
                    // Taken from the server's reply rather than incremented locally, so the next
                    // request is this value + 1.
                    page = data.page;

                    highCar.setText(data.highCount);
                    middleCar.setText(data.middleCount);
                    lowCar.setText(data.lowCount);
                }

                // An empty result shows the empty state when nothing has loaded yet; once rows
                // exist it only shows a toast and keeps them.
                if (data == null || data.alarms == null || data.alarms.isEmpty()) {
                    if (mWarnAdapter.getCount() == 0) {
                        mTipModule.showNoDataState(R.drawable.cur_icon_empty, "暂时没有数据");
                    } else {
                        ToastUtils.show(mActivity, "无更多数据");
                    }
                } else {
                    if (mWarnAdapter.getCount() == 0) {
                        mWarnAdapter.setData(data.alarms);
                    } else {
                        mWarnAdapter.addData(data.alarms);
                    }
                }
            }

            @Override
            public void onError(int errorType, String errorMsg) {
                onViewRefreshComplete();
                // Rows already shown are kept; the empty state appears only when nothing has
                // loaded.
                if (mWarnAdapter.getCount() == 0) {
                    mTipModule.showNoDataState(R.drawable.cur_icon_empty, "暂时没有数据");
                }

                ToastUtils.showFailure(mActivity, errorMsg);
            }

            @Override
            public void onFailed(Throwable t) {
                // Same as onError, except that no message is shown.
                onViewRefreshComplete();
                if (mWarnAdapter.getCount() == 0) {
                    mTipModule.showNoDataState(R.drawable.cur_icon_empty, "暂时没有数据");
                }
            }
        });
    }

    /**
     * getWarnData also runs from onCreate and from the tip module's retry without a pull, so the
     * indicator is ended only when it is actually active.
     */
    private void onViewRefreshComplete() {
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
    }

    /**
     * True from the moment a capture starts until onMapScreenShot finds the queue empty; shot()
     * checks it so only one capture chain runs at a time.
     */
    private boolean isShot = false;
    private void screenShot() {
        // Clears the track and hides all five markers so that overlays from the previous row do
        // not appear in this row's image.
        mPolyline.setPoints(null);

        mBeginMarker.setVisible(false);
        mEndMarker.setVisible(false);
        mQiDongMarker.setVisible(false);
        mOutWLMarker.setVisible(false);
        mIncWLMarker.setVisible(false);

        // The oldest queued row. It stays in mapData until its bitmap is saved, so onMapScreenShot
        // reads the same head to learn which position the file belongs to.
        WarnEntity warn = getHead(mapData).getValue();

        if (warn == null) {
            return;
        }

        isShot = true;

        GpsLatLng gpsLatLng = new GpsLatLng(warn.latitude, warn.longitude);
        // Warning coordinates are converted from WGS84 before they are placed on the AMap map.
        // Point-type cases then centre on that spot at zoom 15.
        gpsLatLng = ZoomMapUtils.fromWgs84ToGaoDe(gpsLatLng);
        LatLng centerLatLng = new LatLng(gpsLatLng.latitude, gpsLatLng.longitude);

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(centerLatLng, 15);
        // The same message is sent by whichever case runs; mHandler turns it into a delayed
        // capture.
        Message m = new Message();
        m.what = MAP_SCREEN_MESSAGE;

        switch (warn.alarmId) {
            // alarmId 1: a single point shown with mQiDongMarker.
            case 1:
                mAMap.moveCamera(update);
                mQiDongMarker.setPosition(centerLatLng);
                mQiDongMarker.setVisible(true);
                mHandler.sendMessage(m);
                break;
            case 2:
            case 39315:


                // Begin and end markers go on the first and last GPS points, each converted like
                // the centre point; with an empty list only the steps below run.
                if (!warn.gpsList.isEmpty()) {
                    List<GpsLatLng> gpsLatLngs = warn.gpsList;

                    GpsLatLng beginGpsLatLng = ZoomMapUtils.fromWgs84ToGaoDe(gpsLatLngs.get(0));
                    LatLng beginLatLng = new LatLng(beginGpsLatLng.latitude, beginGpsLatLng.longitude);

                    GpsLatLng endGpsLatLng = ZoomMapUtils.fromWgs84ToGaoDe(gpsLatLngs.get(gpsLatLngs.size() - 1));
                    LatLng endLatLng = new LatLng(endGpsLatLng.latitude, endGpsLatLng.longitude);

                    mBeginMarker.setPosition(beginLatLng);
                    mBeginMarker.setVisible(true);

                    mEndMarker.setPosition(endLatLng);
                    mEndMarker.setVisible(true);
                }

                List<LatLng> latLngs = TrackDetailUtils.getTraceLatLng(warn.gpsList);
                mPolyline.setPoints(latLngs);
                //设置地图的展示中心
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latlng : latLngs) {
                    builder.include(latlng);
                }
                // The camera is fitted to all track points, with 30 dp padding on the left and
                // right and 35 dp on the top and bottom; with no points there are no bounds, and
                // it centres on the warning instead.
                mAMap.moveCamera(latLngs.isEmpty() ? update : CameraUpdateFactory.newLatLngBoundsRect(builder.build(), ViewUtils.dip2px(mActivity, 30),
                        ViewUtils.dip2px(mActivity, 30), ViewUtils.dip2px(mActivity, 35), ViewUtils.dip2px(mActivity, 35)));

                mHandler.sendMessage(m);
                break;
            // 39316 shows the point with mIncWLMarker and 39317 with mOutWLMarker, both at the
            // centred zoom-15 view.
            case 39316:
                mAMap.moveCamera(update);
                mIncWLMarker.setPosition(centerLatLng);
                mIncWLMarker.setVisible(true);
                mHandler.sendMessage(m);
                break;
            case 39317:
                mAMap.moveCamera(update);
                mOutWLMarker.setPosition(centerLatLng);
                mOutWLMarker.setVisible(true);
                mHandler.sendMessage(m);
                break;
            // Any other alarm draws nothing: its row is dropped and the chain goes on.
            default:
                skipHead();
                break;
        }
    }

    private static final int MAP_SCREEN_MESSAGE = 0x12fb;
    /**
     * Created on the activity's thread. It waits 800 ms after the camera and overlays are set
     * before asking AMap for the screenshot, which is delivered to onMapScreenShot(Bitmap).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MAP_SCREEN_MESSAGE) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAMap.getMapScreenShot(TodayWarnActivity.this);
                    }
                }, 800);
            }
        }
    };

    private Polyline mPolyline;
    private Marker mQiDongMarker;
    private Marker mOutWLMarker;
    private Marker mIncWLMarker;
    private Marker mBeginMarker;
    private Marker mEndMarker;
    /**
     * Creates the polyline and all five markers once; every snapshot reuses them by moving,
     * showing or hiding them. Icons built from views use centre anchors (0.5, 0.5); the begin and
     * end icons use (0.5, 1.0), so their bottom centre sits on the point.
     */
    private void initMap() {
        mMapManager = ZoomMapManager.create(mActivity, mapView, false, false);
		mAMap = mapView.getMap();

        // Track line width is 3 dp, converted to pixels for this screen.
        mPolyline = mMapManager.getPolyline(mActivity, ViewUtils.dip2px(mActivity, 3));

        ImageView qidongView = new ImageView(mActivity);
        qidongView.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dip2px(mActivity, 25),
                ViewUtils.dip2px(mActivity, 44)));
        qidongView.setImageResource(R.drawable.icon_car_lv);
        qidongView.setScaleType(ImageView.ScaleType.FIT_XY);
        MarkerOptions qidongOption = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(qidongView));
        mQiDongMarker = mAMap.addMarker(qidongOption);

        ImageView weiLanView1 = new ImageView(mActivity);
        weiLanView1.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dip2px(mActivity, 70),
                ViewUtils.dip2px(mActivity, 60)));
        weiLanView1.setImageResource(R.drawable.sup_warn_fenceout);
        weiLanView1.setScaleType(ImageView.ScaleType.FIT_XY);
        MarkerOptions weiLanOption1 = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(weiLanView1));
        mOutWLMarker = mAMap.addMarker(weiLanOption1);

        ImageView weiLanView2 = new ImageView(mActivity);
        weiLanView2.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dip2px(mActivity, 66),
                ViewUtils.dip2px(mActivity, 60)));
        weiLanView2.setImageResource(R.drawable.sup_warn_entfence);
        weiLanView2.setScaleType(ImageView.ScaleType.FIT_XY);
        MarkerOptions weiLanOption2 = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(weiLanView2));
        mIncWLMarker = mAMap.addMarker(weiLanOption2);

        ImageView beginView = TrackDetailUtils.getStartView(mActivity, ViewUtils.dip2px(mActivity, 28),
                ViewUtils.dip2px(mActivity, 32));
        MarkerOptions beginOption = new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromView(beginView));
        mBeginMarker = mAMap.addMarker(beginOption);

        ImageView endView = TrackDetailUtils.getEndView(mActivity, ViewUtils.dip2px(mActivity, 28),
                ViewUtils.dip2px(mActivity, 32));
        MarkerOptions endOption = new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromView(endView));
        mEndMarker = mAMap.addMarker(endOption);
    }

    /**
     * 方法必须重写
     */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

    /**
     * 方法必须重写
     */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();

	}

    /**
     * 方法必须重写
     */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

    /**
     * 方法必须重写
     */
	@Override
	protected void onDestroy() {
        // Runs before the map is destroyed: drops a pending capture and removes every snapshot file
        // this screen wrote, so the file names given to the adapter are only valid while it is open.
        mHandler.removeCallbacksAndMessages(null);
        deleteFolder();
		super.onDestroy();
		mapView.onDestroy();
	}

    /**
     * Shared by the writer in onMapScreenShot and the cleanup in deleteFolder; both rely on it to
     * find the same files.
     */
    private static final String MAP_SCREEN_SHOT_ = "map_screen_shot_";
    /**
     * 删除截屏文件
     */
    public void deleteFolder() {
        // Only top-level regular files in the app's private files directory whose names contain
        // the prefix are deleted; subdirectories are neither entered nor removed.
        File folder = getFilesDir();
        if (!folder.exists()) {
            return;
        }
        if (folder.isDirectory()) {
            File files[] = folder.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (!f.isDirectory()) {
                    String name = f.getName();
                    if (name.contains(MAP_SCREEN_SHOT_)) {
                        f.delete();
                    }
                }
            }
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // File names are the prefix followed by 14 digits of local time down to the second.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        FileOutputStream fos;
        // A null bitmap writes no file; its row is dropped and the chain goes on as after a save.
        if (bitmap == null) {
            skipHead();
            return;
        }
        try {
            // openFileOutput with MODE_PRIVATE writes into getFilesDir(), the same directory
            // deleteFolder scans.
            String filename = MAP_SCREEN_SHOT_ + timeFormat.format(new Date());
            // 可以决定所保存的路径，private形式，外部程序无法访问
            // 其路径为：data/data/包名/files
            // 通过Context.getFilesDir()可以获取这个路径
            fos = this.openFileOutput(filename, Context.MODE_PRIVATE);
            // 把图片写到指定文件夹中
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Flush and close each have their own try, so a failed flush still lets the stream
            // close.
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            StringBuffer buffer = new StringBuffer();
            // The result is only logged; the adapter is given the file name whether compression
            // succeeded or not.
            if (isSuccess) {
                buffer.append("截屏成功 ");
            } else {
                buffer.append("截屏失败 ");
            }

            Log.e(tag, buffer.toString());

            // Head key is the row whose capture just finished; the adapter receives the bare file
            // name, not a full path.
            int position = getHead(mapData).getKey();
            mWarnAdapter.notifyImg(position, filename);
            // The finished row is removed before choosing what comes next: an empty queue ends the
            // chain, otherwise the next row is drawn and captured.
            mapData.remove(position);
            if (mapData.isEmpty()) {
                isShot = false;
            } else {
                screenShot();
            }
        } catch (FileNotFoundException e) {
            // An open failure is logged and its row is dropped without an image; the chain goes on.
            e.printStackTrace();
            skipHead();
        }
    }

    /**
     * Insertion-ordered queue of adapter position to warning that the capture chain works through
     * from the head.
     */
    private LinkedHashMap<Integer, WarnEntity> mapData = new LinkedHashMap<>();

    /** Drops the queued head without an image and goes on with the next row, if any. */
    private void skipHead() {
        mapData.remove(getHead(mapData).getKey());
        isShot = !mapData.isEmpty();
        if (isShot) {
            screenShot();
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    /**
     * Returns the oldest entry in insertion order. iterator().next() throws NoSuchElementException
     * on an empty map, so callers need at least one queued row.
     */
    public <K, V> Map.Entry<K,V> getHead(LinkedHashMap<K,V> map) {
        return map.entrySet().iterator().next();
    }
}
