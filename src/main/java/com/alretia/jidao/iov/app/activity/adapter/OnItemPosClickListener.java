package com.alretia.jidao.iov.app.activity.adapter;

/**
 * A tapped row's position and data.
 */
public interface OnItemPosClickListener {
    void onItemClick(int position, Object data);
}
