/*
 * Gson model of the Alipay agreement-sign response; signParam stays an empty string when the JSON
 * lacks it.
 */
package app.billing2;

import com.google.gson.annotations.SerializedName;

public final class AlipaySignInfo {
    @SerializedName("signParam")
    private final String signParam;

    public AlipaySignInfo() {
        this.signParam = "";
    }

    public final String getSignParam() {
        return this.signParam;
    }
}
