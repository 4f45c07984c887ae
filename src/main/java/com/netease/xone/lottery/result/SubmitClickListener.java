/*
 * Submit-button handler that passes the address list it was built with to the holder, which fills
 * in the typed values and forwards them.
 */
package com.netease.xone.lottery.result;

import android.view.View;

import java.util.ArrayList;

class SubmitClickListener implements View.OnClickListener {
    final ArrayList addresses;
    final ResultViewHolder holder;

    SubmitClickListener(ResultViewHolder holder, ArrayList addresses) {
        this.holder = holder;
        this.addresses = addresses;
    }

    public void onClick(View view) {
        this.holder.saveAddressInputs(this.addresses);
    }
}
