/*
 * Adds a sub-department or edits an existing one, depending on the type in the intent, and can
 * also delete it. Edits to the name field are mirrored into mDptName. A parent picked in the
 * chooser (request 2220) replaces mUpDptId and mUpDptName. Save sends the id, name and parent to
 * addOrUptDpt, and the result intent tells the caller what happened: TYPE_ADD, TYPE_SET with the
 * new values, or TYPE_DELETE. Deletion first runs unforced, and ErrorCodeUtils' button can repeat
 * it forced.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ErrorCodeUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptDptTask;
import com.alretia.jidao.iov.app.webserver.task.DelDptTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class AddOrSetDptActivity extends BaseActivity {

    @BindView(R.id.dpt_name)
    FullListHorizontalButton mDptNameFB;
    @BindView(R.id.up_dpt)
    FullListHorizontalButton mUpDptFB;
    @BindView(R.id.delete)
    Button delete;

    /**
     * Callers pass TYPE_ADD or TYPE_SET. TYPE_DELETE is only ever written into the result intent.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_SET = 2;
    public static final int TYPE_DELETE = 3;

    private int mType;
    /**
     * Starts from the intent and is overwritten with the full field text on each edit, so save
     * sends what the field last held.
     */
    private String mDptName;
    private String mUpDptName;
    /**
     * Passed to the chooser as the current selection and sent on save; onActivityResult replaces
     * it.
     */
    private String mUpDptId;
    /**
     * Empty when adding. On save, its emptiness decides which result type is returned.
     */
    private String mDptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_set_dpt);
        ButterKnife.bind(this);
        bindHeaderView();

        mType = IntentExtra.getType(getIntent());
        mUpDptId = IntentExtra.getUpDptId(getIntent());
        mUpDptName = IntentExtra.getUpDptName(getIntent());
        mDptId = IntentExtra.getDptId(getIntent());
        mDptName = IntentExtra.getDptName(getIntent());

        mDptNameFB.mEdit.setHint("请输入部门名称");

        // The name is prefilled only when the intent carried one; otherwise the hint set above
        // shows.
        if (MyTextUtils.isNotEmpty(mDptName)) {
            mDptNameFB.mEdit.setText(mDptName);
        }

        // The parent name is shown as hint text, not as a value, and is refreshed after a new
        // parent is chosen.
        mUpDptFB.setHintText(mUpDptName);

        // Any other type matches neither case, so no title is set and the delete button keeps its
        // layout visibility.
        switch (mType) {
            case TYPE_ADD:
                setHeaderTitle("添加子部门");
                ViewUtils.gone(delete);
                break;
            case TYPE_SET:
                setHeaderTitle("部门设置");
                ViewUtils.visible(delete);
                break;
        }

        mDptNameFB.mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the text untrimmed, so " Sales " is saved with its spaces.
                mDptName = s.toString();
            }
        });
    }

    @OnClick(R.id.up_dpt)
    void up_dpt() {
        // Request code 2220 must match the check in onActivityResult.
        ActivityNav.user().startDptChooseActivity(mActivity, mUpDptId, 2220);
    }

    @OnClick(R.id.save)
    void save() {
        // No local check on mDptName happens here; whether an empty name is accepted is left to
        // the server.
        mBlockDialog.show();
        UserWebService.getInstance().addOrUptDpt(true,
                mDptId,
                mDptName,
                mUpDptId,
                new MyAppServerCallBack<AddOrUptDptTask.ResJO>() {
                    @Override
                    public void onSucceed(AddOrUptDptTask.ResJO data) {
                        mBlockDialog.dismiss();
                        ToastUtils.show(mActivity, "保存成功");
                        Intent intent = new Intent();
                        // Example: an add with an empty mDptId returns only TYPE_ADD. An edit
                        // returns TYPE_SET with the parent id, department id and current name.
                        if (MyTextUtils.isEmpty(mDptId)) {
                            IntentExtra.setType(intent, TYPE_ADD);
                        } else {
                            IntentExtra.setType(intent, TYPE_SET);
                            IntentExtra.setUpDptId(intent, mUpDptId);
                            IntentExtra.setDptId(intent, mDptId);
                            IntentExtra.setDptName(intent, mDptName);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        mBlockDialog.dismiss();
                        ToastUtils.showFailure(mActivity, desc);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    @OnClick(R.id.delete)
    void delete() {
        DialogUtils.showTwoBtn(mActivity,
                getResources().getString(R.string.lovely_tip),
                "你确定要删除该部门？删除后不可恢复！",
                "取消",
                "删除",
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only BUTTON_NEGATIVE starts the deletion, with force 0; BUTTON_POSITIVE
                        // just closes the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();

                                deleteDpt(0);
                                break;
                        }
                    }
                });
    }

    /**
     * force is 0 on the first attempt from the dialog and 1 only when the error handler's button
     * repeats it. On success the screen returns TYPE_DELETE and closes.
     */
    private void deleteDpt(int force) {
        mBlockDialog.show();
        UserWebService.getInstance().dptDel(true,
                mDptId,
                force,
                new MyAppServerCallBack<DelDptTask.ResJO>() {
                    @Override
                    public void onSucceed(DelDptTask.ResJO data) {
                        mBlockDialog.dismiss();
                        ToastUtils.show(mActivity, "删除成功");
                        Intent intent = new Intent();
                        IntentExtra.setType(intent, TYPE_DELETE);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        mBlockDialog.dismiss();
                        // When errorCode returns true, its own prompt handles the error and its
                        // button calls deleteDpt(1). When it returns false, the server description
                        // is shown as a toast instead.
                        if (!ErrorCodeUtils.errorCode(mActivity,
                                errorCode,
                                desc,
                                new ErrorCodeUtils.FunctionButtonClickListener() {
                                    @Override
                                    public void click() {
                                        // 强硬删除
                                        deleteDpt(1);
                                    }
                                })) {
                            ToastUtils.showFailure(mActivity, desc);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser returns the picked department under the dpt keys, and it becomes the parent
        // here. This department's own mDptId and mDptName stay unchanged.
        if (resultCode == RESULT_OK && requestCode == 2220) {
            mUpDptId = IntentExtra.getDptId(data);
            mUpDptName = IntentExtra.getDptName(data);
            mUpDptFB.setHintText(mUpDptName);
        }
    }
}
