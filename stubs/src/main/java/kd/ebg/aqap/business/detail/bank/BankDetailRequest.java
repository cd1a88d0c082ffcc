package kd.ebg.aqap.business.detail.bank;

import java.time.LocalDate;

/** Host stand-in: a transaction detail query for one account and dates. */
public record BankDetailRequest(String acnt, LocalDate startDate, LocalDate endDate) {
    public String getAcnt() {
        return acnt;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }
}
