package wallet;

/**
 * Posted on the event bus when the user's balances change. Only the values a sync push carried
 * are set; an event without a coin value is not valid for the coin displays.
 */
public class GiftBalanceChangedEvent {
    private int coin = -1;
    private int luckyBean = -1;
    private int goodNightTime = -1;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getLuckyBean() {
        return luckyBean;
    }

    public void setLuckyBean(int luckyBean) {
        this.luckyBean = luckyBean;
    }

    public int getGoodNightTime() {
        return goodNightTime;
    }

    public void setGoodNightTime(int goodNightTime) {
        this.goodNightTime = goodNightTime;
    }

    /**
     * True when the event carries a coin balance.
     */
    public boolean isValid() {
        return coin >= 0;
    }
}
