/*
 * Wraps an anjlab BillingProcessor as a single shared handler for Google Play in-app purchases.
 * init must run first with an Activity: it builds the processor with this object as its callback
 * handler and starts it, and onBillingInitialized then enables Purchase. Purchase records the
 * chosen product id and starts the purchase flow. Afterwards, onProductPurchased or notifyPurchase
 * looks up that recorded product's transaction details and forwards product id, purchase token and
 * order id to GlobalService. Result relays activity results to the processor, and the consume
 * methods clear owned products.
 */
package inappPurchase;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.fensadex.knightageindo.TemMidlet;

import netcommand.global.GlobalService;

public class Inap_V3 implements BillingProcessor.IBillingHandler {
	Activity mActivity;
	/**
	 * Created on the first call to instance() and reused after that.
	 */
	static Inap_V3 _instance = null;
	private BillingProcessor bp;
	/**
	 * Set only by onBillingInitialized; until then Purchase does nothing.
	 */
	private boolean readyToPurchase = false;
private static final String LICENSE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY"; 
private static final String MERCHANT_ID = null;
	public static Inap_V3 instance() {
		if (_instance == null)
			_instance = new Inap_V3();
		return _instance;
	}

	private void showToast(String message) {
		Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Releases the processor; does nothing if init never created it.
	 */
	public void Canel() {
		if (bp != null)
			bp.release();
	}

	/**
	 * Product of the last purchase started by Purchase, used later to look up its transaction
	 * details.
	 */
	String productId = "";

	/**
	 * Ignored before billing is initialized, and in that case the product id is not recorded
	 * either.
	 */
	public void Purchase(String productId) { 
		if(readyToPurchase) {
			this.productId = productId;
			bp.purchase(mActivity, productId);
		}
	}

	/**
	 * bp is not null-checked here, so init must have run before any activity result is passed in.
	 */
	public boolean Result(int num1, int num2, Intent inta) {
	
		return bp.handleActivityResult(num1, num2, inta);
		
	}

	public void consumePurchase(String productId) {
		if(bp != null)
		bp.consumePurchase(productId);
	}

	/**
	 * Consumes every id in TemMidlet.google_productIds; with no processor, the loop does nothing.
	 */
	public void handleAllPurchases() {

		for (int i = 0; i < TemMidlet.google_productIds.length; i++) {
			if (bp != null)
				bp.consumePurchase(TemMidlet.google_productIds[i]);
		}
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {

	}

	@Override
	public void onBillingInitialized() {
		readyToPurchase = true;	
	}

	@Override
	public void onProductPurchased(String productId,
			TransactionDetails transactionDetails) {

		// Looks up by the stored productId field rather than the callback's argument, so it
		// reports the product last passed to Purchase.
		TransactionDetails transactionDetail = bp
				.getPurchaseTransactionDetails(this.productId);
		if (transactionDetail != null) {
			GlobalService.gI().doSendNewInapp(transactionDetail.productId,
					transactionDetail.purchaseToken,transactionDetail.orderId);
		}
	}

	@Override
	public void onPurchaseHistoryRestored() {

	}

	public void init(Activity activity) {
		mActivity = activity;
		// Only warns; the processor is still created and initialized below.
		if (!BillingProcessor.isIabServiceAvailable(mActivity)) {
			showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
		}

		// Passing this as handler routes the processor's callbacks to onBillingInitialized,
		// onProductPurchased and the other overrides.
		bp = new BillingProcessor(mActivity, LICENSE_KEY, this);

		bp.initialize();

	}

	public void notifyPurchase(int resultCode,Intent data) {
		// -1 is Activity.RESULT_OK; cancelled or failed results send nothing.
		if(resultCode == -1) {
			// Any exception from the lookup or the send is printed and swallowed, so the caller
			// sees no failure.
			try {
				TransactionDetails transactionDetail = bp.getPurchaseTransactionDetails(this.productId);
				if (transactionDetail != null) {
					GlobalService.gI().doSendNewInapp(transactionDetail.productId,
							transactionDetail.purchaseToken, transactionDetail.orderId);
				}
			} catch (Exception e) {
				System.out.println("Failed to parse purchase data.");
				e.printStackTrace();
			}
		}
	}
}
