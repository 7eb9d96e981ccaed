package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DriverBoardAdapter;
import com.alretia.jidao.iov.app.activity.adapter.OnItemClickListener;
import com.alretia.jidao.iov.app.homepage.fragment.OffsetLinearLayoutManager;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewTipModule;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DriverOutCar;
import com.alretia.jidao.iov.app.webserver.task.DriverBoardTask;
import com.alretia.jidao.iov.app.webserver.task.ModifyDispatchTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class DriverBoardActivity extends BaseActivity {

    @BindView(R.id.history)
    FullListHorizontalButton mHistory;

    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;

    @BindView(R.id.data_layout)
    LinearLayout mDataLayout;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    private DriverBoardAdapter mBoardAdapter;

    private ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_board);
        bindHeaderView();
        // Runs after setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);

        // The tip module needs mMainLayout and mDataLayout, so it is built only after
        // ButterKnife.bind has filled those fields.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout,
                mDataLayout, false, null);

        mRecyclerView.setLayoutManager(new OffsetLinearLayoutManager(mActivity));
        mBoardAdapter = new DriverBoardAdapter(mActivity);
        mRecyclerView.setAdapter(mBoardAdapter);

        mBoardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                // The adapter hands back a plain Object, and anything other than a DriverOutCar is
                // ignored.
                if (object instanceof DriverOutCar) {
                    final DriverOutCar driver = (DriverOutCar) object;
                    if (driver.type == 3) {
                        DialogUtils.showTwoBtn(mActivity,
                                getResources().getString(R.string.lovely_tip),
                                "系统将自动将出行状态修改为“已结束”，并将预计开始/结束时间，赋值给实际开始/结束时间。",
                                "取消", "确定", true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the negative button runs modify before closing, and
                                        // the positive button just closes the dialog. Which label
                                        // sits on which button is decided inside
                                        // DialogUtils.showTwoBtn.
                                        switch (which) {
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                modify(driver);
                                                dialog.dismiss();
                                                break;
                                            case DialogInterface.BUTTON_POSITIVE:
                                                dialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                    } else {
                        ActivityNav.user().startDriverTodoActivity(mActivity, driver);
                    }
                }
            }
        });
    }

    private void modify(final DriverOutCar driver) {
        mBlockDialog.show();
        UserWebService.getInstance().modifyDispatch(true, driver.dispatchId, 3,
                new MyAppServerCallBack<ModifyDispatchTask.ResJO>() {

                    @Override
                    public void onSucceed(ModifyDispatchTask.ResJO data) {
                        // The block dialog is not dismissed here, because getData shows it again
                        // and its own callbacks close it. The screen therefore stays blocked from
                        // the update through the reload.
                        getData();
                    }

                    @Override
                    public void onError(int code, String message) {
                        mBlockDialog.dismiss();
                        ToastUtils.showFailure(mActivity, message);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    @OnClick(R.id.history)
    void history() {
        ActivityNav.user().startDriverHistoryActivity(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        mBlockDialog.show();
        UserWebService.getInstance().getDriverBoard(true,
                new MyAppServerCallBack<DriverBoardTask.ResJO>() {

                    @Override
                    public void onSucceed(DriverBoardTask.ResJO data) {
                        mBlockDialog.dismiss();
                        // A null result only closes the dialog and leaves the list and the tip
                        // state as they were.
                        if (data != null) {
                            mHistory.setHintText(String.valueOf(data.historyJobNum));
                            // An empty list switches to the no-data state without calling setData,
                            // so the adapter keeps whatever it held before.
                            if (!data.list.isEmpty()) {
                                mBoardAdapter.setData(data.list);
                                mViewTipModule.showSuccessState();
                            } else {
                                mViewTipModule.showNoDataState();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        mBlockDialog.dismiss();
                        // Server-reported errors and request failures pass different codes to
                        // showFailState, so the two cases stay distinguishable.
                        mViewTipModule.showFailState("1001");
                        ToastUtils.showFailure(mActivity, message);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mBlockDialog.dismiss();
                        mViewTipModule.showFailState("1002");
                        ToastUtils.showError(mActivity);
                    }
                });
    }
}
