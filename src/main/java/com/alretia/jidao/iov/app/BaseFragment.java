package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alretia.jidao.iov.app.sys.PageInfo;

/**
 * Base of the home tabs: mActivity is the host, set when the fragment is attached.
 */
public class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected PageInfo mPageInfo;
    protected String tag = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
}
