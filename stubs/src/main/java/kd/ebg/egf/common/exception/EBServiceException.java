package kd.ebg.egf.common.exception;

/** Host stand-in: a failed bank service. */
public class EBServiceException extends RuntimeException {
    public EBServiceException(String message) {
        super(message);
    }
}
