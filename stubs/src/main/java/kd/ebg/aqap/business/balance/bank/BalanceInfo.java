package kd.ebg.aqap.business.balance.bank;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** Host stand-in: one account's balance. */
public class BalanceInfo {
    public String acnt;
    public String currency;
    public LocalDateTime balanceDateTime;
    public BigDecimal currentBalance;
    public BigDecimal availableBalance;

    @Override
    public String toString() {
        return acnt + " " + currency + " current " + currentBalance + " available " + availableBalance + " at " + balanceDateTime;
    }
}
