/* Stand-in for the store's in-app billing, which can't be had here: it answers unpaid. Only members this project calls. */
package com.dalnera.inappbilling.util;

public class IabResult {
	private final int mResponse;
	private final String mMessage;

	public IabResult(final int response, final String message) {
		mResponse = response;
		mMessage = message;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
