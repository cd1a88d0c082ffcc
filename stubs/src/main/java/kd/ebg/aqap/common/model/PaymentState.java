package kd.ebg.aqap.common.model;

/** Host stand-in: where a payment stands. */
public enum PaymentState {
    SUBMITTED, SUCCESS, FAIL, PROCESSING, UNKNOWN
}
