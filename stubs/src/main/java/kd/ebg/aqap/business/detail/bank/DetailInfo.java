package kd.ebg.aqap.business.detail.bank;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** Host stand-in: one transaction; cdFlag D is paid out, C paid in. */
public record DetailInfo(String accNo, String bankDetailNo, LocalDateTime transTime, String cdFlag, BigDecimal amount,
                         BigDecimal balance, String oppAccNo, String oppAccName, String oppBankName, String explanation) {
}
