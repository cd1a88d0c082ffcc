package kd.ebg.aqap.business.balance.bank;

import java.util.List;

/** Host stand-in: the balances a query found. */
public record EBBankBalanceResponse(List<BalanceInfo> balances) {
}
