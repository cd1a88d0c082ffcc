package kd.ebg.egf.common.log;

import java.util.logging.Logger;

/** Host stand-in: its log, written through java.util.logging. */
public class EBGLogger {
    private Logger logger;

    public static EBGLogger getInstance() {
        return new EBGLogger();
    }

    public EBGLogger getLogger(Class<?> type) {
        logger = Logger.getLogger(type.getName());
        return this;
    }

    public void info(String msg) {
        logger.info(msg);
    }
}
