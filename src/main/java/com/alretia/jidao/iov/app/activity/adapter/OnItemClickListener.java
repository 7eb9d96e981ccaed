package com.alretia.jidao.iov.app.activity.adapter;

/**
 * A tapped row's data.
 */
public interface OnItemClickListener {
    void onItemClick(Object data);
}
