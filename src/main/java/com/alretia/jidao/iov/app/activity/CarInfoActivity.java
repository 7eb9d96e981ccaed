/*
 * Shows one car's plate, body type and model above three swipeable tabs: health, basic info and
 * smart hardware. The three fragments are built once in onCreate. Every onResume shows the
 * blocking dialog and fetches the car again by the id from the launch intent. A non-null result is
 * stored, posted on the default EventBus so subscribers (such as the tab fragments) can receive
 * it, and then written into the header. The pager adapter must exist before the tabs are linked to
 * it, so initViewPager runs before initTab.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.fragment.BasicInfoFragment;
import com.alretia.jidao.iov.app.activity.fragment.BindDeviceFragment;
import com.alretia.jidao.iov.app.activity.fragment.HealthFragment;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :car信息
 */

public class CarInfoActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tab)
    TabLayout mTabLayout;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title1)
    TextView title1;

    @BindView(R.id.title2)
    TextView title2;

    /**
     * Tab titles in page order: index i names the fragment at position i of mFragments, and
     * getPageTitle reads from this array too.
     */
    private String[] tabs = {"健康度", "基础资料", "智能硬件"};
    /**
     * Holds health, basic info and device fragments in that order. It is filled once by
     * initViewPager, and the adapter hands out these same instances.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Read once from the launch intent and sent with every fetch. It is not checked for null here.
     */
    private String carId;
    /**
     * The latest car that was fetched successfully. It stays null until the first non-null result,
     * and initView does nothing while it is null.
     */
    private CarInfoEntity mCarInfoEntity;

    private boolean isFirst = true;

    private HealthFragment mHealthFragment;
    private BasicInfoFragment mBasicInfoFragment;
    private BindDeviceFragment mBindDeviceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        setStatusColor(mActivity, false, false, R.color.blue_3642FF);
        bindHeaderView();
        // Binding has to follow setContentView, or the views looked up by id would not exist yet.
        ButterKnife.bind(this);
        carId = IntentExtra.getCarId(getIntent());
        // Created here because onResume shows it and every fetch callback dismisses it.
        mBlockDialog = new BlockDialog(mActivity);
        // The adapter is installed first because setupWithViewPager in initTab reads its page
        // titles.
        initViewPager();
        initTab();
    }


    /**
     * Adds one tab per title, lets a tab tap move the pager, then links the tab layout to the
     * pager. Linking rebuilds the tabs from the adapter's page titles, so their text still comes
     * from the tabs array.
     */
    private void initTab() {
        for (int i = 0; i < tabs.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs[i]));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }


    private void initViewPager() {
        mBasicInfoFragment = BasicInfoFragment.newInstance();
        mBindDeviceFragment = BindDeviceFragment.newInstance();
        mHealthFragment = HealthFragment.newInstance();
        mFragments.add(mHealthFragment);
        mFragments.add(mBasicInfoFragment);
        mFragments.add(mBindDeviceFragment);

        // A limit of 3 keeps every page, and the two neighbours of any page, resident. So no
        // fragment is torn down while swiping, and each can still receive posted entities.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only on first start, so coming back from another screen
        // refreshes the header and the fragments.
        super.onResume();
        mBlockDialog.show();
        getCarInfo();
    }

    public void getCarInfo() {
        CarWebService.getInstance().getCarInfo(true, carId, new MyAppServerCallBack<CarInfoEntity>() {
            @Override
            public void onSucceed(final CarInfoEntity data) {
                // Each of the three callback branches dismisses the dialog first, so it never
                // stays up after a reply or failure.
                mBlockDialog.dismiss();
                if (data != null) {
                    mCarInfoEntity = data;
                    // Posted before the header update so that subscribers get the same entity the
                    // header shows.
                    EventBus.getDefault().post(mCarInfoEntity);
                    initView();
                } else {
                    // A null payload counts as failure. The previously stored entity and header
                    // text are kept.
                    ToastUtils.show(mActivity, "车信息获取失败");
                }
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    /**
     * Each header text is replaced only when its field is non-null, so a missing field keeps
     * whatever text the view showed before.
     */
    private void initView() {
        if (mCarInfoEntity == null) {
            return;
        }
        if (mCarInfoEntity.getLisence() != null) {
            title.setText(mCarInfoEntity.getLisence());
        }
        if (mCarInfoEntity.getCarBodyStr() != null) {
            title1.setText(mCarInfoEntity.getCarBodyStr());
        }
        if (mCarInfoEntity.getModelName() != null) {
            title2.setText(mCarInfoEntity.getModelName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
