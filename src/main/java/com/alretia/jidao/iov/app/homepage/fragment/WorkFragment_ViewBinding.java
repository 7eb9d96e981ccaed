/*
 * Binds a fragment's inflated layout to the fragment's fields and sends clicks on its tiles and
 * buttons to the fragment's handler methods. The constructor looks up each view by id in the
 * source layout and stores it on the fragment. For each clickable view it also keeps a private
 * reference and installs a debouncing listener that calls the matching no-argument fragment
 * method. unbind reverses this: it nulls the fragment fields, detaches each listener and drops the
 * private references. The constructor needs a layout that contains every id listed, and unbind
 * succeeds only once.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.ui.CountIcon;
import com.alretia.jidao.iov.app.widget.HeaderImgView;
import com.alretia.jidao.iov.app.widget.OffsetScrollView;

public class WorkFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private WorkFragment target;

    /**
     * Each ...Click field keeps the view whose listener this binding installed, so unbind can
     * remove it. For click-only ids such as work_home_pic or dwsp, this is the only reference
     * kept.
     */
    private View noTeamClick;
    private View ygControlClick;
    private View carControlClick;
    private View privateCarControlClick;
    private View renewFeeClick;
    private View zengZhiClick;
    private View serviceInfoClick;
    private View serviceToOpenClick;
    private View controlClick;
    private View workHomePicClick;
    private View dwspClick;
    private View dwccClick;
    private View dwddClick;
    private View dbcwClick;
    private View wfqdClick;
    private View cysqClick;
    private View qtdbClick;
    private View cswdClick;
    private View copyClick;

    /**
     * Every lookup goes through Butter Knife's required-view helpers, which throw
     * IllegalStateException quoting the given field or method text when the id is absent. A layout
     * missing any id therefore fails here instead of leaving a null field. The quoted strings are
     * used only in that message.
     */
    public WorkFragment_ViewBinding(final WorkFragment target, View source) {
        this.target = target;

        target.mMainView = Utils.findRequiredView(source, R.id.main_view, "field 'mMainView'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OffsetScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.small_title = Utils.findRequiredViewAsType(source, R.id.small_title, "field 'small_title'", TextView.class);
        target.mTeamIcon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'mTeamIcon'", HeaderImgView.class);
        target.mTeamNameLayout = Utils.findRequiredView(source, R.id.team_name_layout, "field 'mTeamNameLayout'");
        target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
        // The badge views are typed per id: dwsp, cysq and qtdb are CountIcon, while dbcw, dwdd
        // and dwcc are TextView. findRequiredViewAsType throws if the layout's view has a
        // different class, so the fragment fields and the layout must agree.
        target.dwsp_dot = Utils.findRequiredViewAsType(source, R.id.dwsp_dot, "field 'dwsp_dot'", CountIcon.class);
        target.dbcw_dot = Utils.findRequiredViewAsType(source, R.id.dbcw_dot, "field 'dbcw_dot'", TextView.class);
        target.cysq_dot = Utils.findRequiredViewAsType(source, R.id.cysq_dot, "field 'cysq_dot'", CountIcon.class);
        target.qtdb_dot = Utils.findRequiredViewAsType(source, R.id.qtdb_dot, "field 'qtdb_dot'", CountIcon.class);
        target.dwdd_dot = Utils.findRequiredViewAsType(source, R.id.dwdd_dot, "field 'dwdd_dot'", TextView.class);
        target.dwcc_dot = Utils.findRequiredViewAsType(source, R.id.dwcc_dot, "field 'dwcc_dot'", TextView.class);
        target.mItemData = Utils.findRequiredViewAsType(source, R.id.item_data, "field 'mItemData'", LinearLayout.class);
        // view is reused for each clickable id in turn; the listeners capture the final target
        // parameter, not view, so the reuse does not change what a handler calls.
        View view;
        // no_team is both a fragment field and a click source, so the same view is stored in
        // target.noTeam and in noTeamClick.
        view = Utils.findRequiredView(source, R.id.no_team, "field 'noTeam' and method 'noTeam'");
        target.noTeam = view;
        noTeamClick = view;
        // DebouncingOnClickListener drops a rapid repeat click and passes the rest to doClick.
        // doClick ignores the clicked view and only calls the fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noTeam();
            }
        });
        // has_team is bound as a field only and gets no listener.
        target.hasTeam = Utils.findRequiredView(source, R.id.has_team, "field 'hasTeam'");
        view = Utils.findRequiredView(source, R.id.yuan_gong_control, "field 'ygControl' and method 'ygControl'");
        target.ygControl = view;
        ygControlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ygControl();
            }
        });
        view = Utils.findRequiredView(source, R.id.car_control, "field 'carControl' and method 'carControl'");
        target.carControl = view;
        carControlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.carControl();
            }
        });
        // Field and method names need not match the id: private_car_control fills carControlPri
        // and calls carControlPri().
        view = Utils.findRequiredView(source, R.id.private_car_control, "field 'carControlPri' and method 'carControlPri'");
        target.carControlPri = view;
        privateCarControlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.carControlPri();
            }
        });
        // renew_fee fills feeControl but calls renewFee(), so renaming either side must update
        // this pairing.
        view = Utils.findRequiredView(source, R.id.renew_fee, "field 'feeControl' and method 'renewFee'");
        target.feeControl = view;
        renewFeeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.renewFee();
            }
        });
        // The renew_fee badge is a plain View field with no click handling.
        target.feeControlDot = Utils.findRequiredView(source, R.id.renew_fee_dot, "field 'feeControlDot'");
        view = Utils.findRequiredView(source, R.id.zeng_zhi, "field 'zzControl' and method 'zeng_zhi'");
        target.zzControl = view;
        zengZhiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zeng_zhi();
            }
        });
        target.authLayout = Utils.findRequiredView(source, R.id.auth_layout, "field 'authLayout'");
        view = Utils.findRequiredView(source, R.id.service_info, "field 'serviceInfo' and method 'service_info'");
        // service_info is the one clickable view cast to TextView for its field. castView throws
        // if the layout's view is another type, while serviceInfoClick keeps the uncast view.
        target.serviceInfo = Utils.castView(view, R.id.service_info, "field 'serviceInfo'", TextView.class);
        serviceInfoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.service_info();
            }
        });
        view = Utils.findRequiredView(source, R.id.service_to_open, "field 'serviceToOpen' and method 'service_to_open'");
        target.serviceToOpen = view;
        serviceToOpenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.service_to_open();
            }
        });
        view = Utils.findRequiredView(source, R.id.control, "field 'control' and method 'control'");
        target.control = view;
        controlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.control();
            }
        });
        // From here on, the ids bind only click handlers. The fragment gets no field for these
        // views, and the method named in the message is what the click calls.
        view = Utils.findRequiredView(source, R.id.work_home_pic, "method 'h5Test'");
        workHomePicClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.h5Test();
            }
        });
        view = Utils.findRequiredView(source, R.id.dwsp, "method 'dwsp'");
        dwspClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dwsp();
            }
        });
        view = Utils.findRequiredView(source, R.id.dwcc, "method 'dwcc'");
        dwccClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dwcc();
            }
        });
        view = Utils.findRequiredView(source, R.id.dwdd, "method 'dwdd'");
        dwddClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dwdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbcw, "method 'dbcw'");
        dbcwClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dbcw();
            }
        });
        view = Utils.findRequiredView(source, R.id.wfqd, "method 'wfqd'");
        wfqdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wfqd();
            }
        });
        view = Utils.findRequiredView(source, R.id.cysq, "method 'cysq'");
        cysqClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cysq();
            }
        });
        view = Utils.findRequiredView(source, R.id.qtdb, "method 'qtdb'");
        qtdbClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qtdb();
            }
        });
        view = Utils.findRequiredView(source, R.id.cswd, "method 'cswd'");
        cswdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cswd();
            }
        });
        // copy is the last binding; any id added after it also needs a matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.copy, "method 'copy'");
        copyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copy();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing means a repeat call
        // sees null and throws instead of clearing twice.
        WorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields leaves it holding no views after unbind. Click-only
        // views had no fragment field, so they have nothing to clear here.
        target.mMainView = null;
        target.mScrollView = null;
        target.title = null;
        target.small_title = null;
        target.mTeamIcon = null;
        target.mTeamNameLayout = null;
        target.mTeamName = null;
        target.dwsp_dot = null;
        target.dbcw_dot = null;
        target.cysq_dot = null;
        target.qtdb_dot = null;
        target.dwdd_dot = null;
        target.dwcc_dot = null;
        target.mItemData = null;
        target.noTeam = null;
        target.hasTeam = null;
        target.ygControl = null;
        target.carControl = null;
        target.carControlPri = null;
        target.feeControl = null;
        target.feeControlDot = null;
        target.zzControl = null;
        target.authLayout = null;
        target.serviceInfo = null;
        target.serviceToOpen = null;
        target.control = null;

        // Removing each listener drops the anonymous listener, which holds the fragment through
        // its captured target. The views then no longer keep the fragment reachable.
        noTeamClick.setOnClickListener(null);
        noTeamClick = null;
        ygControlClick.setOnClickListener(null);
        ygControlClick = null;
        carControlClick.setOnClickListener(null);
        carControlClick = null;
        privateCarControlClick.setOnClickListener(null);
        privateCarControlClick = null;
        renewFeeClick.setOnClickListener(null);
        renewFeeClick = null;
        zengZhiClick.setOnClickListener(null);
        zengZhiClick = null;
        serviceInfoClick.setOnClickListener(null);
        serviceInfoClick = null;
        serviceToOpenClick.setOnClickListener(null);
        serviceToOpenClick = null;
        controlClick.setOnClickListener(null);
        controlClick = null;
        workHomePicClick.setOnClickListener(null);
        workHomePicClick = null;
        dwspClick.setOnClickListener(null);
        dwspClick = null;
        dwccClick.setOnClickListener(null);
        dwccClick = null;
        dwddClick.setOnClickListener(null);
        dwddClick = null;
        dbcwClick.setOnClickListener(null);
        dbcwClick = null;
        wfqdClick.setOnClickListener(null);
        wfqdClick = null;
        cysqClick.setOnClickListener(null);
        cysqClick = null;
        qtdbClick.setOnClickListener(null);
        qtdbClick = null;
        cswdClick.setOnClickListener(null);
        cswdClick = null;
        copyClick.setOnClickListener(null);
        copyClick = null;
    }
}
