/*
 * Read-only detail page for a car entity passed in the intent. Dates, ownership, insurance and
 * specification values are written as hint text on row widgets, and vehicle and certificate photos
 * are handed to photo views by URL. Nothing is fetched or edited here. Without an entity the
 * method returns and every row keeps its layout default.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.widget.AddPhotoView;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class CarInfoMoreActivity extends BaseActivity {

    @BindView(R.id.zhu_ce_date)
    FullListHorizontalButton zhu_ce_date;

    @BindView(R.id.fa_zehng_date)
    FullListHorizontalButton fa_zehng_date;

    @BindView(R.id.car_type)
    FullListHorizontalButton car_type;

    @BindView(R.id.shi_yong_xing_zhi)
    FullListHorizontalButton shi_yong_xing_zhi;

    @BindView(R.id.car_shi_bie_dai_hao)
    FullListHorizontalButton car_shi_bie_dai_hao;

    @BindView(R.id.fa_dong_ji_hao)
    FullListHorizontalButton fa_dong_ji_hao;

    @BindView(R.id.car_owner)
    FullListHorizontalButton car_owner;

    @BindView(R.id.shang_bao_yang_date)
    FullListHorizontalButton shang_bao_yang_date;

    @BindView(R.id.shang_bao_yang_mile)
    FullListHorizontalButton shang_bao_yang_mile;

    @BindView(R.id.shang_ye)
    FullListHorizontalButton shang_ye;

    @BindView(R.id.jiao_qiang)
    FullListHorizontalButton jiao_qiang;

    @BindView(R.id.bao_xian_gong_si)
    FullListHorizontalButton bao_xian_gong_si;

    @BindView(R.id.jia_ge)
    FullListHorizontalButton jia_ge;

    @BindView(R.id.zuo_wei_shu)
    FullListHorizontalButton zuo_wei_shu;

    @BindView(R.id.pai_liang)
    FullListHorizontalButton pai_liang;

    @BindView(R.id.ran_liao)
    FullListHorizontalButton ran_liao;

    @BindView(R.id.pai_fang_biao_zhun)
    FullListHorizontalButton pai_fang_biao_zhun;

    @BindView(R.id.car_head)
    AddPhotoView car_head;

    @BindView(R.id.car_back)
    AddPhotoView car_back;

    @BindView(R.id.car_left)
    AddPhotoView car_left;

    @BindView(R.id.car_right)
    AddPhotoView car_right;

    @BindView(R.id.driving_pic)
    ImageView driving_pic;

    @BindView(R.id.pic_he_ge_zheng)
    AddPhotoView pic_he_ge_zheng;

    @BindView(R.id.pic_deng_ji_zheng)
    AddPhotoView pic_deng_ji_zheng;

    @BindView(R.id.you_ka_hao)
    FullListHorizontalButton you_ka_hao;

    @BindView(R.id.mark)
    FullListHorizontalButton mark;

    /**
     * Taken from the intent once in onCreate; intiView runs only when it is non-null.
     */
    private CarInfoEntity mCarInfoEntity;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info_more);
        bindHeaderView();
        ButterKnife.bind(this);
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        if (mCarInfoEntity == null) {
            return;
        }
        intiView();
    }

    private void intiView() {
        // The register time arrives as a numeric string and is parsed with Long.parseLong, so
        // non-numeric text throws. A stored "0" is still parsed before the check below skips it.
        if (MyTextUtils.isNotEmpty(mCarInfoEntity.getRegisterTime())) {
            String regString = TimeUtils.getDate(Long.parseLong(mCarInfoEntity.getRegisterTime()), "yyyy-MM-dd");
            // An empty result or a stored "0" (not set) is skipped, and the row keeps its default
            // hint.
            if (!MyTextUtils.isEmpty(regString) && !"0".equals(mCarInfoEntity.getRegisterTime())) {
                zhu_ce_date.setHintText(regString);
            }
        }
        // Same rule as the register time: parsed as a long, and skipped when the formatted result
        // is empty or the stored time is "0".
        if (MyTextUtils.isNotEmpty(mCarInfoEntity.getVehicleCarPubTime())) {
            String fazehngDate = TimeUtils.getDate(Long.parseLong(mCarInfoEntity.getVehicleCarPubTime()), "yyyy-MM-dd");
            if (!MyTextUtils.isEmpty(fazehngDate) && !"0".equals(mCarInfoEntity.getVehicleCarPubTime())) {
                fa_zehng_date.setHintText(fazehngDate);
            }
        }
        // These text values are set without null checks, unlike the numeric and time fields below.
        car_type.setHintText(mCarInfoEntity.getCarBodyStr());
        shi_yong_xing_zhi.setHintText(mCarInfoEntity.getCarNatureStr());

        car_shi_bie_dai_hao.setHintText(mCarInfoEntity.getVin());
        fa_dong_ji_hao.setHintText(mCarInfoEntity.getEin());
        car_owner.setHintText(mCarInfoEntity.getCarOwner());

        // The driving licence image is loaded by URL through the image helper, not the photo view
        // widget.
        ImageLoaderHelper.displayIcon(mCarInfoEntity.getDrivingLicensePic(), driving_pic);

        if (mCarInfoEntity.getLastRepairTime() != null) {
            // This time value is passed to getDate directly, not parsed from a string, and is
            // formatted with slashes instead of the dashes used above. A null value leaves the row
            // unchanged.
            shang_bao_yang_date.setHintText(TimeUtils.getDate(mCarInfoEntity.getLastRepairTime(), "yyyy/MM/dd"));
        }
        if (mCarInfoEntity.getLastRepairMile() != null) {
            // The raw number is shown with no unit, e.g. 12000 becomes "12000".
            shang_bao_yang_mile.setHintText(String.valueOf(mCarInfoEntity.getLastRepairMile()));
        }
        if (mCarInfoEntity.getInsuranceCommercialTime() != null) {
            shang_ye.setHintText(TimeUtils.getDate(mCarInfoEntity.getInsuranceCommercialTime(), "yyyy/MM/dd"));
        }
        if (mCarInfoEntity.getInsuranceCompulsoryTime() != null) {
            jiao_qiang.setHintText(TimeUtils.getDate(mCarInfoEntity.getInsuranceCompulsoryTime(), "yyyy/MM/dd"));
        }
        bao_xian_gong_si.setHintText(mCarInfoEntity.getInsuranceCompany());
        if (mCarInfoEntity.getCarBuyPrice() != null) {
            // The price is shown via String.valueOf, with no currency or grouping.
            jia_ge.setHintText(String.valueOf(mCarInfoEntity.getCarBuyPrice()));
        }
        zuo_wei_shu.setHintText(mCarInfoEntity.getCarSeatStr());
        pai_liang.setHintText(mCarInfoEntity.getCarOutputStr());
        ran_liao.setHintText(mCarInfoEntity.getEnergyStr());
        pai_fang_biao_zhun.setHintText(mCarInfoEntity.getCarEmissionStr());

        you_ka_hao.setHintText(mCarInfoEntity.getOilCard());
        mark.setHintText(mCarInfoEntity.getRemark());

        // Four vehicle photos: front, rear, left and right.
        car_head.setImgPath(mCarInfoEntity.getCarHeadUrl());
        car_back.setImgPath(mCarInfoEntity.getCarTailUrl());
        car_left.setImgPath(mCarInfoEntity.getCarLeftUrl());
        car_right.setImgPath(mCarInfoEntity.getCarRightUrl());

        // The two certificate photos go into their own photo views by URL.
        pic_he_ge_zheng.setImgPath(mCarInfoEntity.getCarCertificateUrl());
        pic_deng_ji_zheng.setImgPath(mCarInfoEntity.getCarRegistrationUrl());

    }

}
