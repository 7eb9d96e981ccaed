/*
 * Shows the user's TTS templates in a list loaded from listTTS, deletes an entry when it is
 * clicked, and opens ZhiLingCreateActivity to add one. The activity's list is handed to the
 * adapter once and refilled in place, so notifyDataSetChanged picks up the new data. ViewTipModule
 * switches between the data, empty and failure views around the data layout. A RESULT_OK from the
 * create screen triggers a full reload through getTTS.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.ZhiLingListAdapter;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewTipModule;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.three.TTSEntity;
import com.alretia.jidao.iov.app.webserver.task.TTSDeleteTask;

import java.util.ArrayList;

public class ZhiLingSettingActivity extends BaseActivity {
    @BindView(R.id.data_layout)
    LinearLayout mDataLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    ZhiLingListAdapter mAdapter;

    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;

    private ViewTipModule mViewTipModule;

    /**
     * The adapter holds this same instance; its contents change only through clear and addAll, and
     * the field is never reassigned.
     */
    private ArrayList<TTSEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ling_setting);
        ButterKnife.bind(this);
        bindHeaderView();
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, true, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new ZhiLingListAdapter(mActivity, list);
        // Any item click deletes the entry at once, with no confirmation; the item is cast to
        // TTSEntity.
        mAdapter.setListener(new ZhiLingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final Object item) {
                deleteTTS((TTSEntity)item);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getTTS();
    }


    private void getTTS() {
        CarWebService.getInstance().listTTS(true, new MyAppServerCallBack<ArrayList<TTSEntity>>() {
            @Override
            public void onSucceed(ArrayList<TTSEntity> data) {
                // A null result and an empty one both show the no-data state, and in that case the
                // list is left as it was.
                if (data != null && !data.isEmpty()) {
                    mViewTipModule.showSuccessState();
                    list.clear();
                    list.addAll(data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Server errors and request failures pass different codes to showFailState.
                mViewTipModule.showFailState("1001");
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mViewTipModule.showFailState("1002");
                ToastUtils.showError(mActivity);
            }
        });
    }

    private void deleteTTS(final TTSEntity ttsEntity) {
        mBlockDialog.show();
        // The entry is removed from the adapter by its keyId, and only after the server confirms
        // the delete.
        CarWebService.getInstance().delTTS(true, ttsEntity.keyId,
                new MyAppServerCallBack<TTSDeleteTask.ResJO>() {
                    @Override
                    public void onSucceed(TTSDeleteTask.ResJO data) {
                        mBlockDialog.dismiss();
                        mAdapter.removeItem(ttsEntity.keyId);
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

    @OnClick(R.id.new_zhi_ling)
    void new_zhi_ling() {
        // Request code 2231 ties this launch to the reload in onActivityResult.
        ActivityNav.car().startZhiLingCreateActivity(mActivity, 2231);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 2231) {
            getTTS();
        }
    }
}
