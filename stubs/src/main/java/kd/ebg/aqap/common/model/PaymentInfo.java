package kd.ebg.aqap.common.model;

import java.math.BigDecimal;

/** Host stand-in: one payment, with the route and the state that the plug-in sets on it. */
public class PaymentInfo {
    private final String packageId;
    private String bankDetailSeqId;
    private String accNo;
    private String incomeAccNo;
    private String incomeAccName;
    private BigDecimal amount;
    private String currency = "CNY";
    private String explanation;
    private String incomeCnaps;
    private boolean urgent;
    private String bizType;
    private String implClassName;
    private PaymentState payState;
    private String bankMsg;

    public PaymentInfo(String packageId) {
        this.packageId = packageId;
    }

    public PaymentInfo(String packageId, String bankDetailSeqId, String accNo, String incomeAccNo, String incomeAccName,
                       BigDecimal amount, String explanation, String incomeCnaps, boolean urgent, String bizType) {
        this(packageId);
        this.bankDetailSeqId = bankDetailSeqId;
        this.accNo = accNo;
        this.incomeAccNo = incomeAccNo;
        this.incomeAccName = incomeAccName;
        this.amount = amount;
        this.explanation = explanation;
        this.incomeCnaps = incomeCnaps;
        this.urgent = urgent;
        this.bizType = bizType;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getBankDetailSeqId() {
        return bankDetailSeqId;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getIncomeAccNo() {
        return incomeAccNo;
    }

    public String getIncomeAccName() {
        return incomeAccName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getIncomeCnaps() {
        return incomeCnaps;
    }

    public boolean is2Urgent() {
        return urgent;
    }

    public String getBizType() {
        return bizType;
    }

    public String getImplClassName() {
        return implClassName;
    }

    public void setImplClassName(String implClassName) {
        this.implClassName = implClassName;
    }

    public void setPayState(PaymentState payState, String bankMsg) {
        this.payState = payState;
        this.bankMsg = bankMsg;
    }

    @Override
    public String toString() {
        return "packageId=" + packageId + " state=" + payState + " message=" + bankMsg;
    }
}
