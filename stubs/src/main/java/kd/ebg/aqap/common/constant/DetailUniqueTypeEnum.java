package kd.ebg.aqap.common.constant;

/** Host stand-in: how a field of the detail uniqueness key is compared. */
public enum DetailUniqueTypeEnum {
    STRING;

    public String getType() {
        return name();
    }
}
