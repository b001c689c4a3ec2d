/*
 * Parses the key-value string in its constructor and keeps resultStatus, memo and result; toString
 * rebuilds the same braced form, printing null for any key that was absent.
 */
package com.melrotix.hongma.entity;

/**
 * The Alipay result string: "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {
    private String resultStatus;
    private String memo;
    private String result;

    public PayResult(String raw) {
        if (raw == null) return;
        // Splits on ';' and each part on its first '=', so "memo={a=b}" keeps a=b. Parts without
        // '=' and unknown keys are skipped, a repeated key keeps its last value, and a null input
        // leaves all three fields null.
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            if (value.startsWith("{") && value.endsWith("}")) value = value.substring(1, value.length() - 1);
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("memo")) memo = value;
            else if (key.equals("result")) result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
