package kd.ebg.aqap.business.detail.bank;

import java.util.List;

/** Host stand-in: the transactions a query found. */
public record EBBankDetailResponse(List<DetailInfo> details) {
}
