package kd.ebg.aqap.business.balance.bank;

/** Host stand-in: a balance query for one account. */
public record BankBalanceRequest(String acnt, String bankCurrency) {
    public String getAcnt() {
        return acnt;
    }

    public String getBankCurrency() {
        return bankCurrency;
    }
}
