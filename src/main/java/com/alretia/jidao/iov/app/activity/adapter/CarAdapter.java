/*
 * Feeds a list with one row per CarInfoEntity, inflating car_control_item and caching a
 * ButterKnife-bound Holder in each row's tag so that recycled rows skip the view lookups. The
 * constructor fixes the display mode, and setData swaps the list and the search flag and then asks
 * the list to redraw. In getView, mode 1 shows the applicant name beside the licence and turns a
 * numeric status into a coloured label, while any other mode shows only a bound or unbound label.
 * Search mode shows the department line and bolds the licence.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;

import java.util.ArrayList;

public class CarAdapter extends BaseAdapter {

    private final Context context;
    private LayoutInflater inflater;
    /**
     * May be null: getCount reports zero rows then, while getItem and getView index it directly
     * and are only reached for positions that getCount reported.
     */
    private ArrayList<CarInfoEntity> data;
    /**
     * Stays false until setData is called; it decides whether the department line is shown and
     * whether the licence is bold.
     */
    private boolean isSearch;
    /**
     * Set only by the constructor; the value 1 selects the application display with status codes,
     * and any other value selects the bound or unbound display.
     */
    private int mType;

    public CarAdapter(Context context, ArrayList<CarInfoEntity> data, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.mType = type;
    }

    /**
     * The list and the search flag are replaced together, and notifyDataSetChanged makes the list
     * call getCount and getView again with the new values.
     */
    public void setData(ArrayList<CarInfoEntity> data, boolean isSearch) {
        this.data = data;
        this.isSearch = isSearch;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The position doubles as the id, so an id names a different car after setData reorders or
     * replaces the list.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no recycled row, so one is inflated and its Holder is
        // stored as the tag; a reused row already carries its Holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.car_control_item, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Every view below is written on each call, because a recycled row still shows whatever
        // the previous position put there.
        CarInfoEntity entity = data.get(position);
        ImageLoaderHelper.displayCarAvatar(entity.getPicPath(), holder.carIcon);
        if (mType == 1) {
            holder.carLicense.setText(String.format("%s（%s）", entity.getLisence(), entity.getApplyName()));
        } else {
            holder.carLicense.setText(entity.getLisence());
        }

        String carAge = entity.getCarAge();
        String carTypeName = entity.getCarTypeName();

        // The age and the type name are joined by a middle dot only when both are present: "5" and
        // "Sedan" give "5·Sedan", a type name alone gives "Sedan", and two empty values give "",
        // which clears the old text.
        StringBuilder builder = new StringBuilder();
        if (MyTextUtils.isNotEmpty(carAge)) {
            builder.append(carAge);
        }

        if (MyTextUtils.isNotEmpty(carAge) && MyTextUtils.isNotEmpty(carTypeName)) {
            builder.append("·");
        }

        if (MyTextUtils.isNotEmpty(carTypeName)) {
            builder.append(carTypeName);
        }

        holder.carType.setText(builder.toString());

        // The typeface is set in both branches so that a recycled row that was bold in search mode
        // does not stay bold.
        if (isSearch) {
            ViewUtils.visible(holder.carDpt);
            holder.carLicense.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ViewUtils.gone(holder.carDpt);
            holder.carLicense.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        holder.carDpt.setText(entity.getDptName());
        if (mType == 1) {
            // Apply status codes of the car
            switch (entity.getStatus()) {
                case 0:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.orange_FF5900));
                    holder.bind.setText("等待签约");
                    break;
                case 1:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.green_34C759));
                    holder.bind.setText("生效中");
                    break;
                case 2:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.orange_FF5900));
                    holder.bind.setText("待绑定设备");
                    break;
                case 3:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.gray_99));
                    holder.bind.setText("已拒绝");
                    break;
                case 4:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.gray_99));
                    holder.bind.setText("已取消");
                    break;
                case 5:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.gray_99));
                    holder.bind.setText("已过期");
                    break;
                case 6:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.gray_99));
                    holder.bind.setText("已解约");
                    break;
                case 7:
                    holder.bind.setTextColor(context.getResources().getColor(R.color.orange_FF5900));
                    holder.bind.setText("待生效");
                    break;
            }
        } else {
            // Outside mode 1 only the bound flag matters, and the status code is not read.
            if (entity.isBind()) {
                holder.bind.setTextColor(context.getResources().getColor(R.color.green_22b75b));
                holder.bind.setText("已绑定");
            } else {
                holder.bind.setTextColor(context.getResources().getColor(R.color.orange_FF5900));
                holder.bind.setText("未绑定");
            }
        }

        return convertView;
    }

    /**
     * The constructor fills every field through ButterKnife.bind from the row view, so each id
     * must exist in car_control_item.
     */
    public class Holder {
        @BindView(R.id.car_icon)
        ImageView carIcon;
        @BindView(R.id.car_license)
        TextView  carLicense;
        @BindView(R.id.car_type)
        TextView  carType;
        @BindView(R.id.bind)
        TextView  bind;
        @BindView(R.id.car_dpt)
        TextView  carDpt;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
