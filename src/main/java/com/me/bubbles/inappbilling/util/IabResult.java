/*
 * Pairs a billing response code with a readable message; only code 0 counts as success.
 */
package com.me.bubbles.inappbilling.util;

public final class IabResult {
    public int response;
    public String message;


    public IabResult(int response, String message) {
        this.response = response;
        // A null or blank message is replaced by the code's description; otherwise the description
        // is appended, as in "msg (response: ...)".
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        } else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }


    public final boolean isSuccess() {
        return response == 0;
    }


    public final boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public final String toString() {
        return "IabResult: " + this.message;
    }
}
