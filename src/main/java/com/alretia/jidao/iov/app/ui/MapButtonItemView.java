/*
 * Shows one map action button whose look is picked from the numeric id passed to the constructor.
 * The id chooses which of two inflated sub-layouts is visible and which icon is drawn. A tap
 * reports that same id to a listener supplied through setItemOnClickListener. The setTextView
 * overloads rewrite the text after construction: one sets the normal title, the other fills the
 * three lines of the special layout.
 */
package com.alretia.jidao.iov.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.widget.MapButtonLinearLayout;

public class MapButtonItemView extends LinearLayout {

    /**
     * Identifier fixed at construction; it drives the layout and icon choice and is the value
     * passed to onItemClick.
     */
    private final int mProId;
    private final View mItem;
    private final View mNLayout;
    private final View mSLayout;
    private final ImageView mImageView;
    private final TextView mTextView1;
    private final TextView mTextView2;
    private final TextView mTextView3;
    private final TextView mTextView;

    /**
     * Optional; while it is null, taps on the item are ignored.
     */
    private MapButtonLinearLayout.ItemOnClickListener mItemOnClickListene;

    public int getProId() {
        return mProId;
    }

    public MapButtonItemView(final Context context, int propId, String title, String img) {
        this(context, null, propId, title, img);
    }

    public MapButtonItemView(final Context context, AttributeSet attrs, int propId, String title, String img) {
        this(context, attrs, 0, propId, title, img);
    }

    public MapButtonItemView(final Context context, AttributeSet attrs, int defStyleAttr, int propId, String title,
            String img) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated into this view itself, so every findViewById below searches this
        // view's own children and must run after this call.
        View view = inflater.inflate(R.layout.map_button_item_view, this);

        mProId = propId;

        mItem = view.findViewById(R.id.item);
        mSLayout = view.findViewById(R.id.special_layout);
        mNLayout = view.findViewById(R.id.normal_layout);
        mImageView = view.findViewById(R.id.img);
        mTextView1 = view.findViewById(R.id.text_1);
        mTextView2 = view.findViewById(R.id.text_2);
        mTextView3 = view.findViewById(R.id.text_3);
        mTextView = view.findViewById(R.id.text);

        // The listener field is read when the tap happens, not when this is bound, so a listener
        // set after construction still receives clicks.
        view.findViewById(R.id.item).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(null != mItemOnClickListene) {
                    mItemOnClickListene.onItemClick(mProId);
                }
            }
        });

        // Ids 1001 and 1111 show the special three-line layout instead of the normal one. Only
        // 1111 also fills those lines with fixed text and an orange first line; for 1001 they stay
        // empty until setTextView(text, userName, driverName) is called.
        if (1001 == propId) {
            ViewUtils.visible(mSLayout);
            ViewUtils.gone(mNLayout);
        } else if (1111 == propId) {
            ViewUtils.visible(mSLayout);
            ViewUtils.gone(mNLayout);
            mTextView1.setTextColor(getResources().getColor(R.color.orange_FF5900));
            mTextView1.setText("智能服务到期");
            mTextView2.setText("无法采集车辆数据");
            mTextView3.setText("请及时续费");
        } else {
            ViewUtils.gone(mSLayout);
            ViewUtils.visible(mNLayout);
        }

        // Only the listed ids change the icon; any other id, including 1001 and 1111, keeps
        // whatever image the inflated layout gives.
        switch (propId) {
        case 1:
        case 2:
        case 7:
            mImageView.setImageResource(R.drawable.icon_jg_shipin);
            break;
        case 3:
            mImageView.setImageResource(R.drawable.icon_jg_duijiang);
            break;
        case 4:
            mImageView.setImageResource(R.drawable.icon_jg_zhiling);
            break;
        case 5:
            mImageView.setImageResource(R.drawable.icon_jg_youliang);
            break;
        case 8:
            mImageView.setImageResource(R.drawable.icon_jg_wsd);
            break;
        case 9:
            mImageView.setImageResource(R.drawable.icon_jg_kgm);
            break;
        }
        mTextView.setText(title);
    }

    public void setTextView(String text) {
        mTextView.setText(text);
    }

    /**
     * Writes to the special-layout lines, so the result is only visible for an id that showed that
     * layout; user and driver names get fixed prefixes.
     */
    public void setTextView(String text, String userName, String driverName) {
        mTextView1.setText(text);
        mTextView2.setText("用车人：" + userName);
        mTextView3.setText("驾驶人：" + driverName);
    }
    
    public void setItemOnClickListener(MapButtonLinearLayout.ItemOnClickListener itemOnClickListener) {
        this.mItemOnClickListene = itemOnClickListener;
    }
}
