/*
 * Edits a team's profile and uploads it. The Team arrives as an intent extra and is the shared
 * state. Each row opens a picker or edit screen with its own request code, or a choice dialog, and
 * onActivityResult or the dialog callback writes the chosen value into that same Team, directly or
 * through its setters. save checks the avatar and the required fields, then sends the whole Team
 * through uptTeamInfo and closes the screen on success.
 */
package com.alretia.jidao.iov.app.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alretia.jidao.R;
import com.alretia.jidao.databinding.ActivityTeamInfoControlBinding;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavCommon;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavUser;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;

public class TeamInfoControlActivity extends BaseActivity {

    /**
     * onActivityResult switches on these request codes to tell which child screen returned, so
     * they must stay distinct.
     */
    private static final int REQUEST_CITY = 2057;
    private static final int REQUEST_TEAM_NAME = 2239;
    private static final int REQUEST_TEAM_HY = 2240;
    private static final int REQUEST_GET_ICON = 2241;

    private ActivityTeamInfoControlBinding binding;
    private Team team;

    public static void startActivity(Activity activity, Team team) {
        Intent intent = new Intent(activity, TeamInfoControlActivity.class);
        intent.putExtra("team", team);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_info_control);
        bindHeaderView();
        team = (Team) getIntent().getSerializableExtra("team");
        binding.setContext(mActivity);
        // Without a team extra, no click listeners are attached and the screen cannot edit or save
        // anything.
        if (team != null) {
            binding.userAvatarIcon.setContent(team.teamHeader, team.teamName, 1);
            binding.setTeam(team);
            binding.userAvatarLayout.setOnClickListener(v -> ActivityNav.user().startIconActivity(mActivity, team.teamHeader, REQUEST_GET_ICON));
            // The edit screen is given the row's current hint text as its starting content.
            binding.teamName.setOnClickListener(v -> ActivityNavUser.getInstance().starCommonItemEditUserActivity(mActivity, REQUEST_TEAM_NAME, binding.teamName.getHintText(), false));
            binding.teamArea.setOnClickListener(v -> ActivityNavCommon.getInstance().startSelectCityActivity(mActivity, null, REQUEST_CITY));
            binding.teamHy.setOnClickListener(v -> TradeActivity.startActivity(mActivity, REQUEST_TEAM_HY));
            binding.carArea.setOnClickListener(v -> showCarAreaDialog());
            binding.save.setOnClickListener(v -> save());
        }
    }

    private void save() {
        // The avatar is checked first and has its own message, so a missing header is reported
        // before any other field.
        if (MyTextUtils.isEmpty(team.teamHeader)) {
            ToastUtils.show(mActivity, "请完善头像信息");
            return;
        }
        // Zero counts as unset for teamAreaId, districId and carsRange. All three must be nonzero
        // and the name non-empty, or only the generic prompt is shown and nothing is sent.
        if (MyTextUtils.isNotEmpty(team.teamName) && team.teamAreaId != 0 && team.districId != 0 && team.carsRange != 0) {
            mBlockDialog.show();
            UserWebService.getInstance().uptTeamInfo(true, team, new MyAppServerCallBack<Team>() {
                @Override
                public void onSucceed(Team data) {
                    mBlockDialog.dismiss();
                    ToastUtils.show(mActivity, "保存成功");
                    // On success a toast is shown and the screen is left through onBackBtnClick.
                    onBackBtnClick();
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
        } else {
            ToastUtils.show(mActivity, "请完善必填信息");
        }
    }

    private void showCarAreaDialog() {
        // The options come from a string array resource. The current hint is shown as the
        // selection, or an empty string when the hint is null.
        String[] carArea = mActivity.getResources().getStringArray(R.array.car_area);
        DialogUtils.showChooseDialog(mActivity,
                "车队规模",
                binding.carArea.getHintText() == null ? "" : binding.carArea.getHintText(),
                carArea,
                true,
                (parent, view, position, id) -> {
                    // position starts at 0 but carsRange starts at 1, so 0 can keep meaning unset:
                    // the first option stores 1 and the third stores 3.
                    team.carsRange = position + 1;
                    team.setCarsRange(team.carsRange);
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the team unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CITY:
                    // The returned city code becomes teamAreaId, which save requires to be
                    // nonzero, and the city name is stored through the setter.
                    team.teamAreaId = IntentExtra.getCityCode(data);
                    team.setTeamAreaName(IntentExtra.getCityName(data));
                    break;
                case REQUEST_TEAM_NAME:
                    team.setTeamName(IntentExtra.getContent(data));
                    break;
                case REQUEST_GET_ICON:
                    // The new avatar URL comes from the "imgUrl" extra. teamHeader is assigned
                    // directly, so the avatar view is redrawn here by hand.
                    team.teamHeader = data.getStringExtra("imgUrl");
                    binding.userAvatarIcon.setContent(team.teamHeader, team.teamName, 1);
                    break;
                case REQUEST_TEAM_HY:
                    // If the "districId" extra is missing, districId falls back to -1.
                    team.districId = data.getIntExtra("districId", -1);
                    team.setDistricName(data.getStringExtra("districName"));
                    break;
            }
        }
    }
}
