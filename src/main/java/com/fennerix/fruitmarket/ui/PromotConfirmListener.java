/*
 * Positive-button handler for the promotion dialog from PromotQueryCallback. It dismisses the
 * dialog and opens PromotActivity with the id of the first promotion in the query result.
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.fennerix.fruitmarket.model.response.PromotQueryResult;

class PromotConfirmListener implements DialogInterface.OnClickListener {
    final PromotQueryCallback parent;
    final PromotQueryResult jsonResult;

    PromotConfirmListener(PromotQueryCallback parent, PromotQueryResult jsonResult) {
        this.parent = parent;
        this.jsonResult = jsonResult;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Element 0 is the entry PromotQueryCallback checked before showing the dialog, and that
        // code shows the dialog only when the list is non-empty.
        String promotId = jsonResult.data.get(0).prom_id;
        Intent intent = new Intent(parent.activity,
                PromotActivity.class);
        intent.putExtra("promotId", promotId);
        parent.activity.startActivity(intent);
    }
}
