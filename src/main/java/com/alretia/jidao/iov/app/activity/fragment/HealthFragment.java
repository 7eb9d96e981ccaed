/*
 * Shows a health-score line for a car. The fragment is subscribed to EventBus while its view
 * exists. Each posted CarInfoEntity starts a live-detail request for that car, and the score in
 * the reply becomes a band label in mHealthTv. Errors and failures leave the text as it was.
 */
package com.alretia.jidao.iov.app.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.SingleCarLocationEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 健康度: the health score of the car the host posts, from the car's live detail (the bands of
 * the map's car panel).
 */
public class HealthFragment extends Fragment {

    private TextView mHealthTv;

    public static HealthFragment newInstance() {
        return new HealthFragment();
    }

    /**
     * Called by EventBus for each CarInfoEntity posted while the fragment is registered; a null
     * post is ignored.
     */
    @Subscribe
    public void getData(CarInfoEntity carInfoEntity) {
        if (carInfoEntity == null) {
            return;
        }
        CarWebService.getInstance().getSingleCarLocation(true, carInfoEntity.getCarId(), carInfoEntity.getDin(),
                new MyAppServerCallBack<SingleCarLocationEntity>() {
                    @Override
                    public void onSucceed(SingleCarLocationEntity data) {
                        Integer score = data == null ? null : data.healthyScore;
                        // The reply can arrive after onDestroyView has cleared the view, and in
                        // that case it is dropped.
                        if (mHealthTv == null) {
                            return;
                        }
                        // The bands are: up to 20, 21 to 60, 61 to 85, and above 85; e.g. a score
                        // of 70 gives 状态良好. A null score, or a null reply, shows the
                        // still-computing text.
                        mHealthTv.setText(score == null ? "健康度计算中" : String.format("健康度 %d分，%s", score,
                                score <= 20 ? "请停驶" : score <= 60 ? "需维修" : score <= 85 ? "状态良好" : "状态完好"));
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        mHealthTv = view.findViewById(R.id.health_tv);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHealthTv = null;
        EventBus.getDefault().unregister(this);
    }
}
