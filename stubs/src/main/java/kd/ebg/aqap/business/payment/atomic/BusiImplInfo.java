package kd.ebg.aqap.business.payment.atomic;

/** Host stand-in: what routing tells the host besides the route. */
public class BusiImplInfo {
}
