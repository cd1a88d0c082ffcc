package kd.ebg.egf.common.framework.bank.api;

/** Host stand-in: a bank service that a plug-in registers. */
public interface IBankService {
    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
