/*
 * Lists cars in a ListView from phone_car_item, each with a radio mark, picture, plate and an
 * age/type line. It reads the caller's list directly, so the caller's changes appear after any
 * notifyDataSetChanged. The single choice lives in mChoose, set by setChoose and read back by
 * getChooseCar.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;

import java.util.ArrayList;

/**
 * Cars that may be used as phone-as-car, over the screen's own list; one of them may be chosen.
 */
public class PhoneCarAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<CarInfoEntity> mData;
    /**
     * Null until setChoose is called; after that, one car is shown as selected.
     */
    private CarInfoEntity mChoose;

    public PhoneCarAdapter(Activity activity, ArrayList<CarInfoEntity> data) {
        mActivity = activity;
        mData = data;
    }

    /**
     * Redraws every row, so the old choice loses its mark and the new one gains it.
     */
    public void setChoose(CarInfoEntity car) {
        mChoose = car;
        notifyDataSetChanged();
    }

    public CarInfoEntity getChooseCar() {
        return mChoose;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CarInfoEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.phone_car_item, parent, false);
        }
        CarInfoEntity car = mData.get(position);
        ((ImageView) convertView.findViewById(R.id.choose)).setImageResource(
                car == mChoose ? R.drawable.choice_radio_sel : R.drawable.choice_radio_nor);
        ImageLoaderHelper.displayAvatar(car.getPicPath(), convertView.findViewById(R.id.icon));
        ((TextView) convertView.findViewById(R.id.license)).setText(car.getLisence());
        // A null or empty age becomes "", so the join below can test isEmpty on it.
        String age = MyTextUtils.isNotEmpty(car.getCarAge()) ? car.getCarAge() : "";
        String type = MyTextUtils.isNotEmpty(car.getCarTypeName()) ? car.getCarTypeName() : "";
        ((TextView) convertView.findViewById(R.id.age_and_type)).setText(
                age.isEmpty() || type.isEmpty() ? age + type : age + "·" + type);
        return convertView;
    }
}
