// Stand-in for the store billing library's AbstractBillingObserver.
package net.robotmedia.billing.helper;

import android.app.Activity;

import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.model.Transaction;

public abstract class AbstractBillingObserver {
	protected final Activity activity;

	public AbstractBillingObserver(final Activity pActivity) {
		this.activity = pActivity;
	}

	public abstract void onBillingChecked(boolean pSupported);

	public abstract void onRequestPurchaseResponse(String pItemId, BillingRequest.ResponseCode pResponse);

	public abstract void onPurchaseStateChanged(String pItemId, Transaction.PurchaseState pState);
}
