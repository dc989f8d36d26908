/*
 * Sends a numeric pairing code to the watch and returns that code when the watch answers "COK";
 * otherwise it reports failure. fillData creates a random four-digit code on first use and keeps
 * it in matchCode, so later calls on the same instance resend the same digits. onParse stores
 * three reply bytes as text, and onComplete compares them with "COK", ignoring case.
 */
package com.zalvelio.sportwatch.ble.query;

import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.security.SecureRandom;

public class PairCodeQuery extends AbstractBleAction<String> {
    
    /**
     * Raw values 0 to 9, not ASCII digits, so the watch receives bytes like 0x04 rather than '4'.
     */
    private static byte numbers[] = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09 };
    
    /**
     * Shared by all instances; each digit is drawn uniformly from the ten entries of numbers.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    
    private String matchCode;
    
    private String result;
    
    public PairCodeQuery() {
        setCode(0x01);
    }
    
    /**
     * <pre>
     * Writes 'C', 0, then the match code digits from index 2.
     * A new four digit code is made when none is set yet.
     * </pre>
     */
    @Override
    public void fillData(byte[] bytes) {
        bytes[0] = 'C';
        bytes[1] = 0x00;
        byte codeBytes[] = new byte[4];
        
        if (TextUtils.isEmpty(matchCode)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < codeBytes.length; i++) {
                int index = RANDOM.nextInt(numbers.length);
                byte number = numbers[index];
                // Appending a byte adds its decimal value, so the digits 4, 0, 7, 1 give matchCode
                // "4071" and codeBytes {4, 0, 7, 1}.
                sb.append(number);
                codeBytes[i] = number;
            }
            matchCode = sb.toString();
        }
        else {
            // A preset code may have any length and is sent digit by digit; a non-digit character
            // throws NumberFormatException.
            codeBytes = new byte[matchCode.length()];
            int i = 0;
            while (i < matchCode.length()) {
                codeBytes[i] = (byte) Integer.parseInt(matchCode.substring(i, i + 1));
                i++;
            }
        }
        // The digits start at index 2, after 'C' and 0.
        System.arraycopy(codeBytes, 0, bytes, 2, codeBytes.length);
        InnerLog.i("code length :" + codeBytes.length);
    }

    /**
     * <pre>
     * Bytes 0, 2 and 3 of the reply form the status, "COK" on success.
     * </pre>
     */
    @Override
    public void onParse(byte[] data) {
        // Byte 1 is skipped; byte 0 must be 'C' for isValidResult to accept the reply.
        byte[] dst = new byte[] { data[0], data[2], data[3] };
        result = new String(dst);
    }

    @Override
    public boolean isValidResult(byte[] result) {
        return result[0] == 'C';
    }

    @Override
    protected void onComplete() {
        InnerLog.i("SendMatchCodeAction notifyResult result:" + result + ",callback :"
                + "COK".equalsIgnoreCase(result));
        // Any other text, including null when no reply was parsed, goes to onResultFail.
        if ("COK".equalsIgnoreCase(result)) {
            onResultSuccess(matchCode);
        }
        else {
            onResultFail();
        }
    }
}
