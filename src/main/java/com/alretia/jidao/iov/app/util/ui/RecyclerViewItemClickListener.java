/*
 * Callback receiving an int position through its single onItemClick method.
 */
package com.alretia.jidao.iov.app.util.ui;

public interface RecyclerViewItemClickListener {
    void onItemClick(int position);
}
