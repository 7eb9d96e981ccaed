/*
 * Shows a paged list of today's alarms with high, middle and low counts, and renders a map
 * snapshot for each alarm row the adapter asks for. Department ids arrive over EventBus and start
 * a fetch. Pulling from the list end, or the tip module's retry, loads the next page. Snapshot
 * requests are queued in insertion order. screenShot draws the head alarm on the map, and a
 * handler waits 800 ms before asking AMap for a capture. onMapScreenShot saves the capture as a
 * PNG in app file storage, hands its name to the adapter, drops the head and draws the next
 * request. isShot keeps only one such chain running, and saved snapshot files are deleted when the
 * view is destroyed.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alretia.jidao.iov.app.BaseFragment;
import com.alretia.jidao.iov.app.activity.adapter.WarnAdapter;
import com.alretia.jidao.iov.app.bmap.ZoomMapManager;
import com.alretia.jidao.iov.app.bmap.util.ZoomMapUtils;
import com.alretia.jidao.iov.app.car.travel.utils.TrackDetailUtils;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewTipModule;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc : 告警
 */
public class WarnFragment extends BaseFragment implements AMap.OnMapScreenShotListener  {
    @BindView(R.id.main_view)
    View mMainView;
    @BindView(R.id.high_car)
    TextView highCar;
    @BindView(R.id.middle_car)
    TextView middleCar;
    @BindView(R.id.low_car)
    TextView lowCar;
    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;
    @BindView(R.id.data_layout)
    LinearLayout mDataLayout;
    @BindView(R.id.list)
    PullToRefreshListView mListView;
    private WarnAdapter mWarnAdapter;
    /**
     * Last page number reported by the server; requests always ask for page + 1, so the starting
     * value 0 makes the first request page 1.
     */
    private int page;
    /**
     * Null until the first successful response after the start or a department change; after that
     * it is not overwritten, so later changes to the server's page count are ignored.
     */
    private Integer totalPage;
    /**
     * Stays null until an EventBus event arrives, so the first fetch from onViewCreated is sent
     * with null department ids.
     */
    private ArrayList<String> dptIds;
    private ViewTipModule mTipModule;
    /**
     * True while a snapshot chain is running; new requests are then only queued, and
     * onMapScreenShot picks them up.
     */
    private boolean isShot = false;
    /**
     * Pending snapshot requests keyed by adapter position. Insertion order makes getHead return
     * the oldest request first. Putting a position that is already queued replaces its alarm but
     * keeps its place in the queue.
     */
    private LinkedHashMap<Integer, WarnEntity> mapData = new LinkedHashMap<>();
    /**
     * what code of the message that mHandler turns into a delayed capture.
     */
    private static final int MAP_SCREEN_MESSAGE = 0x12fb;
    /**
     * Prefix of saved snapshot file names; deleteFolder matches on it to remove only these files.
     */
    private static final String MAP_SCREEN_SHOT_ = "map_screen_shot_";
    // 自定义地图管理器
    private ZoomMapManager mMapManager;
    // 地图
    private MapView mapView;
    // 地图对象
    private AMap aMap;
    // 起点标志
    private Marker mBeginMarker;
    // 终点标志
    private Marker mEndMarker;
    // 起动标志
    private Marker mQiDongMarker;
    // 出围栏标志
    private Marker mOutWLMarker;
    // 进围栏标志
    private Marker mIncWLMarker;
    // 轨迹线
    private Polyline mPolyline;

    public static WarnFragment newInstance() {
        return new WarnFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView has to receive the fragment's lifecycle calls itself; the same forwarding is
        // done in onResume, onPause and onDestroyView.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warn, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * EventBus handler for new department ids. It clears the rows, page and totalPage, so the
     * fetch asks for the new departments' first page.
     */
    @Subscribe
    public void getData(ArrayList<String> dptIds) {
        this.dptIds = dptIds;
        page = 0;
        totalPage = null;
        mWarnAdapter.setData(new ArrayList<WarnEntity>());
        getWarnData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainView.setPadding(0, ViewUtils.getStatusBarHeight(mActivity), 0, 0);
        mapView = view.findViewById(R.id.map_view);
        // Must run before initMap, which takes the AMap object from this MapView.
        mapView.onCreate(savedInstanceState);
        initMap();
        mTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getWarnData();
            }
        });
        mWarnAdapter = new WarnAdapter(mActivity, true);
        mWarnAdapter.setMapScreenShotListener(new WarnAdapter.WarnListener() {
            @Override
            public void shot(int position, WarnEntity warn) {
                // Queues the request. If a chain is already running, the request is handled when
                // the current capture finishes.
                mapData.put(position, warn);
                if(!isShot) {
                    screenShot();
                }
            }

            @Override
            public void toInfo(WarnEntity warn) {
                ActivityNav.car().
                        startWarnDetailActivity(EventId.CLICK_WARN_DETAIL_043, mActivity, warn);
            }

            @Override
            public void toList(WarnEntity warn) {
                ActivityNav.car().
                        startWarnListActivity(mActivity, warn.carId, warn.lisence, 1);
            }
        });
        mListView.setAdapter(mWarnAdapter);
        // Only pulling from the list end is enabled, so a refresh always loads the next page and
        // never reloads the first.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getWarnData();
            }
        });
        getWarnData();
    }

    /**
     * 获取告警数据
     */
    private void getWarnData() {
        // Stops once the next page would pass the last one. For example, with totalPage 3 and page
        // 3, 4 > 3, so no request is sent; the refresh indicator is closed and the toast shown
        // after 500 ms.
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
        CarWebService.getInstance()
                .todayWarn(true, dptIds, page + 1, new MyAppServerCallBack<TodayWarnTask.ResJO>() {
                    @Override
                    public void onSucceed(TodayWarnTask.ResJO data) {
                        onViewRefreshComplete();
                        mTipModule.showSuccessState();
                        if (data != null) {
                            // Taken from the first successful response only.
                            if (totalPage == null) {
                                totalPage = data.totalPage;
                            }
                            // The next request continues from the page number the server returned,
                            // not from a local counter.
                            page = data.page;
                            highCar.setText(data.highCount);
                            middleCar.setText(data.middleCount);
                            lowCar.setText(data.lowCount);
                        }
                        if (data != null && data.alarms != null && !data.alarms.isEmpty()) {
                                // The first page with rows replaces the adapter data; later pages
                                // are appended.
                                if (mWarnAdapter.getCount() == 0) {
                                    mWarnAdapter.setData(data.alarms);
                                } else {
                                    mWarnAdapter.addData(data.alarms);
                                }
                        } else {
                            // An empty page shows the empty state if the list has nothing yet;
                            // otherwise it only tells the user there is no more data.
                            if (mWarnAdapter.getCount() == 0) {
                                mTipModule.showNoDataState(R.drawable.cur_icon_empty,
                                        "暂时没有数据");
                            } else {
                                ToastUtils.show(mActivity, "无更多数据");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        onViewRefreshComplete();
                        // Errors keep any rows already shown; the empty state appears only when
                        // the list is empty. onFailed does the same but shows no message.
                        if (mWarnAdapter.getCount() == 0) {
                            mTipModule.showNoDataState(R.drawable.cur_icon_empty,
                                    "暂时没有数据");
                        }
                        ToastUtils.showFailure(mActivity, message);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        onViewRefreshComplete();
                        if (mWarnAdapter.getCount() == 0) {
                            mTipModule.showNoDataState(R.drawable.cur_icon_empty,
                                    "暂时没有数据");
                        }
                    }
                });
    }

    /**
     * 收起刷新状态
     */
    private void onViewRefreshComplete() {
        // onRefreshComplete is called only while a refresh is in progress; the other calls here
        // run after a load that did not start from a pull.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a pending capture, then removes this fragment's saved snapshots before the view and
        // map are torn down.
        mHandler.removeCallbacksAndMessages(null);
        deleteFolder();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    /**
     * Deletes every regular file in the app's files directory whose name contains the snapshot
     * prefix. Subdirectories are not entered, and other files are left alone.
     */
    public void deleteFolder() {
        String filePath = mActivity.getFilesDir().toString();
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if(file.isDirectory()){
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File files0 = files[i];
                if(!files0.isDirectory()){
                    String filename = files0.getName();
                    if(filename.contains(MAP_SCREEN_SHOT_)){
                        files0.delete();
                    }
                }
            }
        }
    }

    @Override
    public    void onMapScreenShot(Bitmap bitmap){
        // The file name gets a timestamp to the second; this is the only part that changes between
        // snapshots.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        if(null == bitmap){
            // No capture: the head is dropped and the chain goes on, as after a saved one.
            skipHead();
            return;
        }
        try {
            String date = dateFormat.format(new Date());
            String path =MAP_SCREEN_SHOT_+ date;
            // The private mode replaces any existing file with the same name.
            FileOutputStream fos = mActivity.openFileOutput(path,Context.MODE_PRIVATE);
            boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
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
            if (b)
                buffer.append("截屏成功 ");
            else {
                buffer.append("截屏失败 ");
            }
            Log.e(tag, buffer.toString());
            // The head entry is the alarm that the last screenShot drew, so this capture belongs
            // to its adapter position.
            int position = getHead(mapData).getKey();
            mWarnAdapter.notifyImg(position, path);
            mapData.remove(position);
            // Ends the chain when the queue is empty; otherwise it draws the next queued alarm,
            // and that alarm's capture calls back here again.
            if(mapData.isEmpty()) {
                isShot = false;
            } else {
                screenShot();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            skipHead();
        }
    }

    /**
     * Clears the track and hides all five markers first, so overlays from the previous alarm do
     * not appear in this capture.
     */
    private void screenShot() {
        mPolyline.setPoints(null);
        mBeginMarker.setVisible(false);
        mEndMarker.setVisible(false);
        mQiDongMarker.setVisible(false);
        mOutWLMarker.setVisible(false);
        mIncWLMarker.setVisible(false);
        WarnEntity warn = getHead(mapData).getValue();
        if(warn == null) {
            return;
        }
        isShot = true;
        // Converts the alarm's WGS-84 position to the coordinate system the map displays before it
        // is placed or centred on.
        GpsLatLng gpsLatLng = ZoomMapUtils.fromWgs84ToGaoDe(new GpsLatLng(warn.latitude, warn.longitude));
        final LatLng latLng = new LatLng(gpsLatLng.latitude, gpsLatLng.longitude);
        // The point-style cases below centre the map on the alarm at zoom level 15.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        Message message = new Message();
        message.what = MAP_SCREEN_MESSAGE;
        // The alarm id picks the drawing. 1 shows the start marker at the alarm point. 2 and 39315
        // draw the GPS track with begin and end markers. 39316 shows the fence-entry marker and
        // 39317 the fence-exit marker. Each of these sends the capture message after drawing.
        switch (warn.alarmId) {
            case 1:
                aMap.moveCamera(cameraUpdate);
                mQiDongMarker.setPosition(latLng);
                mQiDongMarker.setVisible(true);
                mHandler.sendMessage(message);
                break;
            case 2:
            case 39315:
                // Begin and end markers are placed only when the track has points; the polyline
                // below is built from the converted points in every case.
                if (!warn.gpsList.isEmpty()) {
                    GpsLatLng firstLatLng = ZoomMapUtils.fromWgs84ToGaoDe(warn.gpsList.get(0));
                    LatLng first = new LatLng(firstLatLng.latitude, firstLatLng.longitude);
                    // 获得最终轨迹点及经纬度
                    GpsLatLng endLatLng = ZoomMapUtils.fromWgs84ToGaoDe(warn.gpsList.get(warn.gpsList.size() - 1));
                    LatLng end = new LatLng(endLatLng.latitude, endLatLng.longitude);
                    mBeginMarker.setPosition(first);
                    mBeginMarker.setVisible(true);
                    mEndMarker.setPosition(end);
                    mEndMarker.setVisible(true);
                }
                List<LatLng> points = TrackDetailUtils.getTraceLatLng(warn.gpsList);
                mPolyline.setPoints(points);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for(LatLng point : points){
                    builder.include(point);
                }
                // Fits the camera to the whole track, with 30 dp padding left and right and 35 dp
                // top and bottom; a track with no points has no bounds and centres on the alarm.
                aMap.moveCamera(points.isEmpty() ? cameraUpdate : CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                        ViewUtils.dip2px(mActivity, 30), ViewUtils.dip2px(mActivity,30),
                        ViewUtils.dip2px(mActivity, 35), ViewUtils.dip2px(mActivity,35)));
                mHandler.sendMessage(message);
                break;
            case 39316:
                aMap.moveCamera(cameraUpdate);
                mIncWLMarker.setPosition(latLng);
                mIncWLMarker.setVisible(true);
                mHandler.sendMessage(message);
                break;
            case 39317:
                aMap.moveCamera(cameraUpdate);
                mOutWLMarker.setPosition(latLng);
                mOutWLMarker.setVisible(true);
                mHandler.sendMessage(message);
                break;
            // Any other alarm draws nothing: its row is dropped and the chain goes on.
            default:
                skipHead();
                break;
        }
    }

    /** Drops the queued head without an image and goes on with the next row, if any. */
    private void skipHead() {
        mapData.remove(getHead(mapData).getKey());
        isShot = !mapData.isEmpty();
        if (isShot) {
            screenShot();
        }
    }

    /**
     * Indexed variant of the capture callback; it does nothing, and captures are handled by the
     * single-bitmap overload above.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int index) {

    }

    /**
     * Returns the oldest entry in insertion order. An empty map makes iterator().next() throw
     * NoSuchElementException; onMapScreenShot reaches it only after a put, and calls screenShot
     * again only after checking the map is not empty.
     */
    public <K, V> Map.Entry<K, V> getHead(LinkedHashMap<K, V> linkedHashMap) {
        return linkedHashMap.entrySet().iterator().next();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Builds the polyline and the five markers once; screenShot then reuses them for every
        // alarm and only moves, shows or hides them.
        mMapManager = ZoomMapManager.create(mActivity, mapView,
                false, false);
        aMap = mapView.getMap();
        // Track line drawn 3 dp wide.
        mPolyline = mMapManager.getPolyline(mActivity,
                ViewUtils.dip2px(mActivity, 3));
        ImageView qiDongView = new ImageView(mActivity);
        qiDongView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewUtils.dip2px(mActivity, 25), ViewUtils.dip2px(mActivity, 44)));
        qiDongView.setImageResource(R.drawable.icon_car_lv);
        qiDongView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The start and fence markers are anchored at their centre, so the icon sits over the
        // point. The begin and end markers below use anchor (0.5, 1), which puts the bottom centre
        // of the icon on the point.
        MarkerOptions qiDongOptions = new MarkerOptions().
                anchor(0.5f, 0.5f).
                icon(BitmapDescriptorFactory.fromView(qiDongView));
        mQiDongMarker = aMap.addMarker(qiDongOptions);
        ImageView outWLView = new ImageView(mActivity);
        outWLView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewUtils.dip2px(mActivity, 70), ViewUtils.dip2px(mActivity, 60)));
        outWLView.setImageResource(R.drawable.sup_warn_fenceout);
        outWLView.setScaleType(ImageView.ScaleType.FIT_XY);
        MarkerOptions outWLOptions = new MarkerOptions().
                anchor(0.5f, 0.5f).
                icon(BitmapDescriptorFactory.fromView(outWLView));
        mOutWLMarker = aMap.addMarker(outWLOptions);
        ImageView incWLView = new ImageView(mActivity);
        incWLView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewUtils.dip2px(mActivity, 66), ViewUtils.dip2px(mActivity, 60)));
        incWLView.setImageResource(R.drawable.sup_warn_entfence);
        incWLView.setScaleType(ImageView.ScaleType.FIT_XY);
        MarkerOptions incWLOptions = new MarkerOptions().
                anchor(0.5f, 0.5f).
                icon(BitmapDescriptorFactory.fromView(incWLView));
        mIncWLMarker = aMap.addMarker(incWLOptions);
        ImageView startView = TrackDetailUtils.getStartView(mActivity,
                ViewUtils.dip2px(mActivity,28), ViewUtils.dip2px(mActivity, 32));
        MarkerOptions beginOptions = new MarkerOptions().
                anchor(0.5f, 1f).
                icon(BitmapDescriptorFactory.fromView(startView));
        mBeginMarker = aMap.addMarker(beginOptions);
        ImageView endView = TrackDetailUtils.getEndView(mActivity,
                ViewUtils.dip2px(mActivity,28), ViewUtils.dip2px(mActivity, 32));
        MarkerOptions endOptions = new MarkerOptions().
                anchor(0.5f, 1f).
                icon(BitmapDescriptorFactory.fromView(endView));
        mEndMarker = aMap.addMarker(endOptions);
    }

    /**
     * Delays the capture by 800 ms after each drawing step, giving the map time to draw the new
     * camera position and overlays. Because the handler is created with the fragment, this runs on
     * that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MAP_SCREEN_MESSAGE) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.getMapScreenShot(WarnFragment.this);
                    }
                }, 800);
            }
        }
    };

}
