// Stand-in for the store billing library's BillingController: there is no store here, so billing
// is unsupported and every purchase request is answered unpaid.
package net.robotmedia.billing;

import android.content.Context;

import java.util.ArrayList;

import net.robotmedia.billing.helper.AbstractBillingObserver;

public class BillingController {
	private static final ArrayList<AbstractBillingObserver> sObservers = new ArrayList<AbstractBillingObserver>();

	public static void registerObserver(final AbstractBillingObserver pObserver) {
		sObservers.add(pObserver);
	}

	public static void checkBillingSupported(final Context pContext) {
		for (final AbstractBillingObserver observer : new ArrayList<AbstractBillingObserver>(sObservers)) {
			observer.onBillingChecked(false);
		}
	}

	public static void requestPurchase(final Context pContext, final String pItemId) {
		for (final AbstractBillingObserver observer : new ArrayList<AbstractBillingObserver>(sObservers)) {
			observer.onRequestPurchaseResponse(pItemId, BillingRequest.ResponseCode.RESULT_BILLING_UNAVAILABLE);
		}
	}
}
