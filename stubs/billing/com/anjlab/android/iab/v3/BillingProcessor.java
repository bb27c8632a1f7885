/*
 * Stand-in for the in-app billing library (com.anjlab.android.iab.v3), with only the members
 * inappPurchase.Inap_V3 calls. It answers unpaid: no purchase ever succeeds. The service reports
 * itself available and initialises, so the game's purchase flow runs, but purchase() tells the
 * player the payment was declined (a toast, as the store's screen would) and reports a
 * cancelled purchase to the handler, getPurchaseTransactionDetails gives null and consumePurchase
 * false.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Billing stand-in that never completes a purchase.
 */
public class BillingProcessor {

	/**
	 * The error code onBillingError receives for every purchase: the user cancelled.
	 */
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	/**
	 * What the billing processor tells the game.
	 */
	public interface IBillingHandler {
		void onProductPurchased(String productId, TransactionDetails details);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized();
	}

	private final IBillingHandler handler;

	public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
		this.handler = handler;
	}

	public static boolean isIabServiceAvailable(Activity activity) {
		return true;
	}

	public void initialize() {
		if (handler != null) {
			handler.onBillingInitialized();
		}
	}

	/**
	 * What the store's purchase screen tells the player when the payment does not go through.
	 */
	public static final String UNPAID = "Payment declined: nothing was bought.";

	/**
	 * Starts no purchase: the player is told, as the store's purchase screen would, and the
	 * handler hears a cancelled purchase at once.
	 */
	public boolean purchase(Activity activity, String productId) {
		if (activity != null) {
			activity.runOnUiThread(() -> Toast.makeText(activity, UNPAID, Toast.LENGTH_LONG).show());
		}
		if (handler != null) {
			handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
		}
		return false;
	}

	/**
	 * No purchase screen was ever opened, so no result is this processor's.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public TransactionDetails getPurchaseTransactionDetails(String productId) {
		return null;
	}

	public boolean consumePurchase(String productId) {
		return false;
	}

	public void release() {
	}
}
