/*
 * Callback given the clicked View and its int position.
 */
package com.gh.zqzs.common.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
