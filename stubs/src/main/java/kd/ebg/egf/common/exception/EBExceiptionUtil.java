package kd.ebg.egf.common.exception;

/** Host stand-in: builds service exceptions. */
public class EBExceiptionUtil {
    public static EBServiceException serviceException(String message) {
        return new EBServiceException(message);
    }

    public static EBServiceException serviceException(Throwable e) {
        return e instanceof EBServiceException ? (EBServiceException) e : new EBServiceException(e.toString());
    }
}
