package app.billing2;

public final class AlipaySignInfo {
    @D2.b_2("signParam")
    private final String signParam;

    public AlipaySignInfo() {
        this.signParam = "";
    }

    public final String getSignParam() {
        return this.signParam;
    }
}
