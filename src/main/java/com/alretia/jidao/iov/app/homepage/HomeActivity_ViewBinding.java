/*
 * Connects the views of HomeActivity's layout to its fields and sends clicks on seven views to its
 * handler methods, then undoes both in unbind. The constructor looks up each view by id under a
 * root view, which by default is the window's decor view. Views that get a click listener are also
 * kept in private fields, so unbind can detach those listeners later. Call unbind at most once
 * after construction, because a second call throws.
 */
package com.alretia.jidao.iov.app.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.ui.MainTab;
import com.alretia.jidao.iov.app.ui.MainTabBar;
import com.alretia.jidao.iov.app.widget.HeaderImgView;
import com.alretia.jidao.iov.app.widget.MyWebView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to the activity until unbind, where it becomes null; that null is how a repeated unbind
     * is detected.
     */
    private HomeActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the customer service view is also the
     * activity's mKeFuView field.
     */
    private View viewCustomerService;
    private View viewUser;
    private View viewAccountSecurity;
    private View viewSetting;
    private View viewAbout;
    private View viewMyTeam;
    private View viewLeftMenu;

    /**
     * Using the decor view as the root means every lookup searches the activity's whole window.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong class; the
        // quoted text names the field or method in that error message.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mTabBar'", MainTabBar.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", HeaderImgView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.main_tab_one, "field 'tab1'", MainTab.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.main_tab_two, "field 'tab2'", MainTab.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.main_tab_three, "field 'tab3'", MainTab.class);
        target.tab4 = Utils.findRequiredViewAsType(source, R.id.main_tab_four, "field 'tab4'", MainTab.class);
        target.tab5 = Utils.findRequiredViewAsType(source, R.id.main_tab_five, "field 'tab5'", MainTab.class);
        // This one view is both a field on the activity and a click target, so it is stored in
        // both places.
        view = Utils.findRequiredView(source, R.id.customer_service, "field 'mKeFuView' and method 'customer_service'");
        target.mKeFuView = view;
        viewCustomerService = view;
        // The listener captures target, so the view holds a reference to the activity until unbind
        // clears it; debouncing stops a quick double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customer_service();
            }
        });
        target.mKeFuLine = Utils.findRequiredView(source, R.id.customer_service_line, "field 'mKeFuLine'");
        target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
        // These views are bound only for clicks: the activity has no field for them, so the
        // private field here is the sole reference.
        view = Utils.findRequiredView(source, R.id.user, "method 'user'");
        viewUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.user();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_security, "method 'account_security'");
        viewAccountSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.account_security();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'about'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_team, "method 'my_team'");
        viewMyTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.my_team();
            }
        });
        view = Utils.findRequiredView(source, R.id.left_menu, "method 'left_menu'");
        viewLeftMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left_menu();
            }
        });
    }

    @Override
    public void unbind() {
        // Copy to a local before nulling the field, so the code below can still reach the activity
        // to clear it.
        HomeActivity target = this.target;
        // A repeated unbind fails loudly instead of doing nothing, because the click-view fields
        // would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer holds its layout's views after
        // unbind.
        target.mDrawerLayout = null;
        target.mTabBar = null;
        target.userIcon = null;
        target.userName = null;
        target.companyName = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tab4 = null;
        target.tab5 = null;
        target.mKeFuView = null;
        target.mKeFuLine = null;
        target.bottomLayout = null;
        target.mWebView = null;

        // Removing each listener breaks the link from view to listener to activity; the fields
        // must still be set here, which holds only if the constructor finished.
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewUser.setOnClickListener(null);
        viewUser = null;
        viewAccountSecurity.setOnClickListener(null);
        viewAccountSecurity = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewMyTeam.setOnClickListener(null);
        viewMyTeam = null;
        viewLeftMenu.setOnClickListener(null);
        viewLeftMenu = null;
    }
}
