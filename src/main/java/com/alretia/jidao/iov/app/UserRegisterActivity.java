/*
 * Registers a user by phone number. The number must pass validation and the terms box must be
 * checked, or be checked through the dialog, before the verification-code screen opens with
 * request code 2201. A successful result sends the returned code and the phone number to the
 * register service. The server's team list then chooses the next screen: join one of the listed
 * teams, or join or create a team. While this screen is alive, a soft-keyboard listener scrolls
 * the form to its bottom whenever the keyboard opens.
 */
package com.alretia.jidao.iov.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.ui.TextClickableSpan;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyRegExUtils;
import com.alretia.jidao.iov.app.util.SoftKeyboardStateHelper;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

public class UserRegisterActivity extends BaseActivity implements
		SoftKeyboardStateHelper.SoftKeyboardStateListener {

	@BindView(R.id.phone_edit)
	EditText mPhone;
	@BindView(R.id.agree)
	CheckBox agree;
	@BindView(R.id.service_argument)
	TextView mServiceArgument;
	@BindView(R.id.scrollview)
	ScrollView mScrollView;
	private SoftKeyboardStateHelper softKeyboardStateHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_regiter);
		bindHeaderView();
		// Binding must come before argument() and the keyboard helper, because argument() writes
		// to mServiceArgument, which is still null until this call.
		ButterKnife.bind(this);
		argument();
		softKeyboardStateHelper = new SoftKeyboardStateHelper(mActivity);
		softKeyboardStateHelper.addSoftKeyboardStateListener(this);
	}

	private void argument() {
		SpannableStringBuilder spannable = new SpannableStringBuilder();
		// The span offsets below index into this 16-character text: [7,11) and [12,16) each cover
		// four characters, character 11 between them stays plain, and 16 is the end of the string.
		// Changing the text means recomputing all four setSpan ranges.
		spannable.append("我已阅读并同意服务协议和隐私政策");
		TextClickableSpan userSpan = new TextClickableSpan() {
			@Override
			public void onClick(View widget) {
				ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.USER_MENT, mPageInfo);
			}
		};
		TextClickableSpan yinsiSpan = new TextClickableSpan() {
			@Override
			public void onClick(View widget) {
				ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.YIN_SI_MENT, mPageInfo);
			}
		};
		spannable.setSpan(userSpan, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(yinsiSpan, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3642FF")), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3642FF")), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Without LinkMovementMethod the TextClickableSpans never receive taps. The transparent
		// highlight colour stops the tapped range from showing a selection colour.
		mServiceArgument.setMovementMethod(LinkMovementMethod.getInstance());
		mServiceArgument.setText(spannable);
		mServiceArgument.setHighlightColor(getResources().getColor(android.R.color.transparent));
	}

	@OnClick(R.id.get_verify_code_btn)
	void code() {
		// An invalid trimmed number ends the method here, before the agreement check and before
		// any navigation.
		if (!MyRegExUtils.checkPhoneNum(mPhone.getText().toString().trim(), mActivity)) {
			return;
		}
		// 同意协议
		if (!agree.isChecked()) {
			DialogUtils.showTwoBtn(mActivity, getResources().getString(R.string.lovely_tip), "请先同意服务协议和隐私政策",
					"取消", "同意", true,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only BUTTON_NEGATIVE checks the box and continues to the
							// verification screen with the same request code 2201 as the normal
							// path. BUTTON_POSITIVE only dismisses and leaves the box unchecked,
							// and any other button value does nothing.
							if (which == DialogInterface.BUTTON_NEGATIVE) {
								dialog.dismiss();
								agree.setChecked(true);
								ActivityNav.home().startEditVerifyCodeActivityForCode(mActivity,
										UserRegisterActivity.this.mPhone.getText().toString().trim(),
										1, 2201);
							}else if (which == DialogInterface.BUTTON_POSITIVE) {
								dialog.dismiss();
							}
						}
					});
			return;
		}

		ActivityNav.home().startEditVerifyCodeActivityForCode(mActivity,
				mPhone.getText().toString().trim(),
				1, 2201);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Both launches in code() use 2201. The phone number is read from the field again at
			// result time rather than saved, so text edited in between is what gets registered.
			if (requestCode == 2201) {
				toRegister(IntentExtra.getVerifyCode(data), mPhone.getText().toString().trim());
			}
		}
	}

	private void toRegister(String verifyStr, final String phone) {
		// The blocking dialog is dismissed first in each of onSucceed, onError and onFailed, so
		// every outcome releases the screen.
		mBlockDialog.show();
		UserWebService.getInstance().register(true, verifyStr, phone,
				new MyAppServerCallBack<LoginResult>() {
					@Override
					public void onSucceed(LoginResult data) {
						mBlockDialog.dismiss();
						// Only non-null data with a non-empty teamList leads to the join-your-team
						// screen, which is passed the listed teams and the phone field's text. A
						// null result, a null list or an empty list all go to join-or-create.
						if (null != data && null != data.teamList && !data.teamList.isEmpty()) {
							ActivityNav.user().startJoinYouTeamActivity(UserRegisterActivity.this.mActivity,
									UserRegisterActivity.this.mPhone.getText().toString().trim(), data.teamList);
							return;
						} else {//添加团队
							ActivityNav.user().startJoinOrCreateTeamActivity(mActivity);
						}
					}

					@Override
					public void onError(int statusCode, String stausMsg) {
						mBlockDialog.dismiss();
						ToastUtils.showFailure(mActivity, stausMsg);
					}

					@Override
					public void onFailed(Throwable error) {
						mBlockDialog.dismiss();
						ToastUtils.showError(mActivity);
					}
				});
	}

	private void login(final String mobile, String psw) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is removed here because it was added in onCreate; after that the helper no
		// longer calls back into this destroyed activity.
		softKeyboardStateHelper.removeSoftKeyboardStateListener(this);
	}

	@Override
	public void onSoftKeyboardOpened(int keyboardHeightInPx) {
		// The keyboard height is ignored; scrolling fully down keeps the bottom of the form in
		// view above the keyboard.
		mScrollView.fullScroll(View.FOCUS_DOWN);
	}

	@Override
	public void onSoftKeyboardClosed() {

	}
}
