package com.soltador.mahalinks;

import android.view.View;

/**
 * Receives a tap on a row with the row's layout position.
 */
public interface ItemClickListener {

    void onItemClick(View v, int pos);
}
