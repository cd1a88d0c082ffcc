package kd.ebg.aqap.common.framework.properties;

/** Host stand-in: the group a business setting belongs to. */
public enum BankPropertyConfigType {
    BAL_DETAIL_PARAM, PAY_BIZ_PARAM;

    public String getName() {
        return name();
    }
}
